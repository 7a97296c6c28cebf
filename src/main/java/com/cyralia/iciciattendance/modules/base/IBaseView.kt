/*
 * Declares the message-dialog and error-dialog operations that a screen provides.
 */
package com.cyralia.iciciattendance.modules.base

interface IBaseView {

    fun showMessageDialog(
        message: String,
        positiveButton: String="",
        positiveListener: DialogDismiss?=null,
        negativeButton: String="",
        negativeListener: DialogDismiss?=null
    )

    fun dismissMessageDialog()

    fun showErrorDialog(
        message: String,
        dismissListener: DialogDismiss?=null
    )

    fun dismissErrorDialog()

    /**
     * As a fun interface, a lambda can be passed as any dismiss listener.
     */
    fun interface DialogDismiss {
        fun onDismiss()
    }
}
