/*
 * Builds an Android Bundle from key/value pairs, choosing the typed put method from each value's
 * runtime type. The checks run in the order written, so a value that matches several branches
 * takes the first one. A String goes to putCharSequence, and a Bundle is stored before the
 * Parcelable or Serializable tests are reached. Object arrays are routed by their array class
 * rather than by their elements. Any value that no branch accepts throws IllegalArgumentException
 * naming the key.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * The Bundle is sized to the pair count. A key that repeats overwrites the earlier value, so the
 * last pair wins.
 */
inline fun pairsToBundle(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            // A null value still creates the key, stored as a null String.
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)
            is Array<*> -> {
                // The component type comes from the array's runtime class, not from its contents.
                // An Array<Any> holding only Strings has component Object, which fails every check
                // below and throws.
                val componentType = value::class.java.componentType!!
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) ->
                        putParcelableArray(key, value as Array<Parcelable>)
                    String::class.java.isAssignableFrom(componentType) ->
                        putStringArray(key, value as Array<String>)
                    CharSequence::class.java.isAssignableFrom(componentType) ->
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    // Other Serializable component types, such as Array<Int> (Integer[]), are
                    // stored whole as a single Serializable value.
                    Serializable::class.java.isAssignableFrom(componentType) ->
                        putSerializable(key, value)
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
            }
            is Serializable -> putSerializable(key, value)
            is IBinder -> putBinder(key, value)
            is Size -> putSize(key, value)
            is SizeF -> putSizeF(key, value)
            else -> {
                // canonicalName is null for anonymous and local classes, so the message then reads
                // "null".
                val valueType = value::class.java.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
}
