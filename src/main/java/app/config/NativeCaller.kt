package app.config

import klo.yui.bnm.NativeInteractor
import java.lang.reflect.Method

/**
 * Calls a member of the SDK's native bridge by its name (the names are held natively), with the
 * given arguments; one array argument is spread into the call. A name the bridge does not have
 * throws NoSuchMethodException.
 */
object NativeCaller {
    fun call(name: String, vararg args: Any?): Any? {
        val values: Array<out Any?> = if (args.size == 1 && args[0] is Array<*>) args[0] as Array<*> else args
        val method: Method = NativeInteractor::class.java.methods.firstOrNull { it.name == name && it.parameterTypes.size == values.size }
            ?: throw NoSuchMethodException("NativeInteractor.$name/${values.size}")
        return method.invoke(null, *values)
    }

    fun send(name: String, args: Array<Any?>) {
        call(name, args)
    }
}
