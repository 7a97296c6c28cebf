package app.monitor

import J5.AppListAdapter
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppProtectLauncher
import app.config2.AppState
import app.logging.SecurityHelper
import app.model.DisplayRule
import app.scan.CloseAppLambda
import app.scan.RuleRegistry
import app.scan.RuleStore
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the SDK's rules on the current activity, the way each rule's action says: the alert
 * (the app's alert layout in a dialog, with the apps found, Block and Ignore and the
 * force-accept box), the close alert (Block only; the app closes after the rule's forceCloseTime),
 * the banner (a strip on top of the screen) and the panel (a card at the bottom listing the
 * rules found). Holds what is shown now. Call on the UI thread.
 */
object AdapterHolder {
    private const val TAG = "AdapterHolder"

    @JvmField
    val instance: AdapterHolder? = this

    /** The alert shown now, and the app list in it. */
    var dialog: AlertDialog? = null
    var adapter: AppListAdapter? = null

    /**
     * The app list of the permission rules' alert (1039 no-confirmation SMS, 1041 call, 1040
     * broadcast SMS, 1077 send SMS) while it is shown, which their scans keep current; and the view
     * shown in place of the panel once its list empties.
     */
    var noConfirmAdapter: AppListAdapter? = null
    var callPhoneAdapter: AppListAdapter? = null
    var broadcastSmsAdapter: AppListAdapter? = null
    var sendSmsAdapter: AppListAdapter? = null
    var placeholderView: View? = null
    val placeholder: View?
        get() = placeholderView
    val emptyView: View?
        get() = placeholderView
    val cardList: View?
        get() = ScanViewHelper.cardLayout

    /** The rule codes on the panel, and the codes whose alert was shown. */
    val activeCodes: MutableList<Int> = mutableListOf()
    val dismissedCodes: MutableList<Int> = mutableListOf()

    /** Alerts waiting until the one shown now is closed. */
    private val waiting = ArrayDeque<DisplayRule>()
    private val panelRules = LinkedHashMap<Int, DisplayRule>()
    private var bannerView: TextView? = null
    private var panelAdapter: AppListAdapter? = null

    /** Shows the rule as its action says: banner, panel, close alert, else the alert. */
    fun showRuleDialog(p: DisplayRule) {
        when (p.vulnerabilityActionRequired) {
            NativeInteractor.str36() -> showBanner(p)
            NativeInteractor.str37() -> showPanel(p)
            else -> showAlert(p)
        }
    }

    /** The rule's alert; while another alert is shown, it waits for that one to close. */
    fun showAlert(p: DisplayRule) {
        val activity = AppProtectLauncher.getCurrentActivity() ?: return
        if (RuleStore.alertShown) return
        if (dialog?.isShowing == true) {
            if (waiting.none { it.vulnerabilityCode == p.vulnerabilityCode }) waiting.addLast(p)
            return
        }
        try {
            val view = inflateAlert(activity)
            val closing = p.vulnerabilityActionRequired == NativeInteractor.str307()
            view.text("tv_sdk_title", p.vulnerabilityName)
            view.text("tv_sdk_description", p.vulnerabilityMessage)
            view.text("warning_info", p.vulnerabilityTitle)
            view.text("tv_sdk_nav", p.recommendation)
            val apps = appsOf(p.vulnerabilityKey)
            adapter = AppListAdapter(activity, apps, p)
            when (p.vulnerabilityCode) {
                1039 -> noConfirmAdapter = adapter
                1041 -> callPhoneAdapter = adapter
                1040 -> broadcastSmsAdapter = adapter
                1077 -> sendSmsAdapter = adapter
                1081 -> ScanScreen.signatureListAdapter = adapter
                1082 -> ScanScreen.hashListAdapter = adapter
            }
            view.find<RecyclerView>("RecyclerViewAppG")?.let {
                it.layoutManager = LinearLayoutManager(activity)
                it.adapter = adapter
                it.visibility = if (apps.isEmpty()) View.GONE else View.VISIBLE
            }
            val ignore = view.find<Button>("btn_sdk_btn_ignore")
            val block = view.find<Button>("btn_sdk_btn_block")
            val forceAccept = view.find<CheckBox>("force_accept")
            if (closing) {
                ignore?.visibility = View.GONE
            } else if (RuleRegistry.forceAcceptMap.containsKey(p.vulnerabilityCode)) {
                // The user must confirm the risk before the alert can be ignored.
                forceAccept?.visibility = View.VISIBLE
                ignore?.isEnabled = false
                forceAccept?.setOnCheckedChangeListener { _, checked -> ignore?.isEnabled = checked }
            }
            val shown = AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
            ignore?.setOnClickListener { ignore(p) }
            block?.setOnClickListener { block(p) }
            dialog = shown
            p.vulnerabilityAlert = shown
            p.vulnerabilityCode?.let { if (it !in dismissedCodes) dismissedCodes.add(it) }
            shown.show()
            if (closing) {
                RuleStore.alertShown = true
                val seconds = p.forceCloseTime?.trim()?.toLongOrNull() ?: 0L
                if (seconds > 0) GlobalScope.launch(Dispatchers.Main) {
                    delay(seconds * 1000)
                    block(p)
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log(TAG, "showAlert ${p.vulnerabilityCode}: $e", e)
        }
    }

    /** Ignore: the alert closes and the rule is not shown again in this session. */
    fun ignore(p: DisplayRule) {
        p.vulnerabilityCode?.let { if (it !in AppState.ignoredCodes) AppState.ignoredCodes.add(it) }
        dialog?.dismiss()
        dialog = null
        waiting.removeFirstOrNull()?.let { showAlert(it) }
    }

    /** Block: the app closes (after opening the rule's redirect address, when it has one). */
    fun block(p: DisplayRule) {
        dialog?.dismiss()
        dialog = null
        waiting.clear()
        GlobalScope.launch(Dispatchers.Main) { CloseAppLambda(p).close() }
    }

    /** A strip on top of the current screen with the rule's title and message; a tap removes it. */
    fun showBanner(p: DisplayRule) {
        val activity = AppProtectLauncher.getCurrentActivity() ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val banner = bannerView?.takeIf { it.parent === content } ?: TextView(activity).also { view ->
            view.setBackgroundColor(Color.rgb(0xB8, 0x4A, 0x00))
            view.setTextColor(Color.WHITE)
            view.setPadding(24, 16, 24, 16)
            view.setOnClickListener { (it.parent as? ViewGroup)?.removeView(it) }
            content.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
            bannerView = view
        }
        banner.text = listOfNotNull(p.vulnerabilityName, p.vulnerabilityMessage).joinToString(": ")
        banner.visibility = View.VISIBLE
    }

    /** Adds the rule to the panel and shows the panel. */
    fun showPanel(p: DisplayRule) {
        addRule(p)
        refreshView()
    }

    /** Puts the rule on the panel (once per code). */
    fun addRule(p: DisplayRule) {
        val code = p.vulnerabilityCode ?: return
        panelRules[code] = p
        if (code !in activeCodes) activeCodes.add(code)
    }

    fun refresh() = refreshView()

    /** Shows the panel's rules on the current activity; an empty panel is hidden. */
    fun refreshView() {
        val activity = AppProtectLauncher.getCurrentActivity() ?: return
        val card = panelOn(activity) ?: return
        panelRules.keys.retainAll(activeCodes.toSet())
        val rows = panelAdapter?.items ?: return
        rows.clear()
        panelRules.values.forEach { rows.add(listOfNotNull(it.vulnerabilityName, it.vulnerabilityMessage).joinToString(": ")) }
        panelAdapter?.notifyDataSetChanged()
        card.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The panel card at the bottom of the activity's screen, made on first use. */
    private fun panelOn(activity: Activity): View? {
        ScanViewHelper.cardLayout?.takeIf { it.context === activity && it.parent != null }?.let { return it }
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
        val list = RecyclerView(activity)
        panelAdapter = AppListAdapter(activity, mutableListOf())
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = panelAdapter
        val card = LinearLayout(activity)
        card.orientation = LinearLayout.VERTICAL
        card.setBackgroundColor(Color.WHITE)
        card.elevation = 8f
        card.addView(list)
        content.addView(card, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        ScanViewHelper.cardLayout = card
        return card
    }

    /** The package names in a rule's result before its "|-|" details (its alert lists them). */
    private fun appsOf(key: String?): MutableList<String> =
        key?.substringBefore("|-|")?.split(',', '|', ';', ' ', '[', ']', '{', '}', '=')
            ?.map { it.trim() }
            ?.filter { it.contains('.') && it.all { c -> c.isLetterOrDigit() || c == '.' || c == '_' } }
            ?.distinct()
            ?.toMutableList()
            ?: mutableListOf()

    private fun inflateAlert(activity: Activity): View {
        val layout = AppState.alertLayout.takeIf { it != 0 }
            ?: activity.resources.getIdentifier("alert_layout", "layout", activity.packageName)
        return LayoutInflater.from(activity).inflate(layout, null, false)
    }

    private fun <T : View> View.find(name: String): T? {
        val id = resources.getIdentifier(name, "id", context.packageName)
        return if (id == 0) null else findViewById(id)
    }

    private fun View.text(name: String, value: String?) {
        find<TextView>(name)?.text = value ?: ""
    }
}
