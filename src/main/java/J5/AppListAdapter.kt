package J5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.DisplayRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SDK's list of app packages on its alert screens: one row (app_list_alert_item_view) each.
 * For a rule's list ([state] carries its code) each row then shows the app's label and icon, and
 * a tap opens the app's settings; an app that is gone leaves the list.
 */
class AppListAdapter(
    val context: Context,
    val items: MutableList<String>,
    val state: DisplayRule = DisplayRule(null, null, null)
) : RecyclerView.Adapter<AppViewHolder>() {

    /** Loads each row's app details off the UI thread. */
    val loader = AppInfoLoader(context)
    private val clicks = AppClickHandler()
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val layout = context.resources.getIdentifier("app_list_alert_item_view", "layout", context.packageName)
        return AppViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item
        if (state.vulnerabilityCode != null) {
            scope.launch { with(AppInfoUpdater(this@AppListAdapter, item, holder)) { update() } }
        }
    }

    override fun getItemCount(): Int = items.size

    /** Shows the app's label and icon on its row; a tap on the row opens its settings. */
    fun bindDetails(holder: AppViewHolder, details: model.AppDetails) {
        holder.textView.text = details.appIName
        details.appIcon?.let { holder.imageView.setImageDrawable(it) }
        clicks.bind(holder, details)
    }
}
