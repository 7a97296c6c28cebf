/*
 * Dialog-dismiss callback that does nothing when the dialog closes.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import com.cyralia.iciciattendance.modules.base.IBaseView

class EmptyDismiss : IBaseView.DialogDismiss {
    override fun onDismiss() { }
}
