/*
 * Builds a bracketed, pipe-separated text from three NativeInteractor properties, each formatted
 * by ScanUtils.describeValue, for example [a|b|c]; invoking the object returns the same text.
 */
package app.scan

import klo.yui.bnm.NativeInteractor

object InteractorInfoProvider : () -> String {
    override fun invoke(): String {
        return describeInteractor()
    }

    fun describeInteractor(): String {
        val utils = ScanUtils
        val interactor = NativeInteractor
        val first = ScanUtils.describeValue(interactor.prop1())
        val second = ScanUtils.describeValue(interactor.prop2())
        val third = ScanUtils.describeValue(interactor.prop3())
        val ownValue = "[$first|$second|$third]"
        return ownValue
    }
}
