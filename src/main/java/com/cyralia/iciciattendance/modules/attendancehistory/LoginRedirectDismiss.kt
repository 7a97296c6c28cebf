/*
 * When the dialog is dismissed, sends the user on through the activity's goToLoginActivity.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import com.cyralia.iciciattendance.modules.base.IBaseView

class LoginRedirectDismiss (private val activity: MonthlyAttendanceActivity) : IBaseView.DialogDismiss {

    override fun onDismiss() {
        activity.goToLoginActivity()
    }
}
