package app.monitor

import J5.AppListAdapter
import android.view.View

/**
 * The harmful-app rules' alert lists while the alert is on screen (1081: apps by signature, 1082:
 * apps by APK hash), which their scans keep current, and the view shown once a list empties.
 */
object ScanScreen {
    var signatureListAdapter: AppListAdapter? = null
    var hashListAdapter: AppListAdapter? = null
    var emptyStateView: View? = null
}
