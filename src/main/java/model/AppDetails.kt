package model

import android.graphics.drawable.Drawable

/** One app of an alert's list: its label, icon, package and the kind of permission it was found for. */
class AppDetails {
    var appIName: String? = null
    var appIcon: Drawable? = null
    var appPackageName: String? = null
    var typeOfPermission: String? = null
}
