package app.monitor

import J5.AppListAdapter
import android.view.View

/** The SDK's panel card on the current screen (made by AdapterHolder when a panel rule is found). */
object ScanViewHelper {
    @get:JvmName("cardLayoutValue")
    @set:JvmName("cardLayoutValue")
    var cardLayout: View? = null

    /** The app list of the send-SMS rule's alert while it is shown. */
    fun getBlockList(): AppListAdapter? = AdapterHolder.sendSmsAdapter

    val contentView: View
        get() = getCardLayout()

    /** The panel card; it exists once a panel rule was shown. */
    fun getCardLayout(): View = cardLayout!!
}
