/*
 * Runs the load for one row's package and applies the result. It builds AppDetails on
 * Dispatchers.Default, then either binds it to the holder or drops the row. When nothing is built,
 * the row is removed under the same condition ItemRemover uses. Once the list is empty, the rule's
 * code is reported to RuleStore with null.
 */
package J5

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.SecurityHelper
import app.scan.RuleStore

/**
 * Loads app details and applies them to the view holder.
 */
class AppInfoUpdater(
        private val adapter: AppListAdapter,
        private val packageName: String,
        private val holder: AppViewHolder,
) {
        /**
         * Resolves [packageName] info and updates [holder] within [this].
         */
        suspend fun CoroutineScope.update() {
                try {
                        val loader = adapter.loader
                        val permission = adapter.state
                        val remover = ItemRemover(adapter)
                        val builder = loader.run {
                                AppInfoBuilder(this, packageName, remover, permission)
                        }
                        // After build() returns, the code resumes in the caller's context, where
                        // the list changes and notify calls run.
                        val details = withContext(Dispatchers.Default) { builder.build() }
                        if (details == null) {
                                // After an empty label the builder has already removed the row, so
                                // indexOf gives -1 and this is skipped; after an exception the row
                                // is still present and is removed here.
                                val pos = adapter.items.indexOf(packageName)
                                // A code of 215 or null keeps the row even without details.
                                if (pos != -1 && adapter.state.vulnerabilityCode != null && adapter.state.vulnerabilityCode != 215) {
                                        adapter.items.removeAt(pos)
                                        adapter.notifyItemRemoved(pos)
                                }
                                // This check runs even when nothing was removed, so a list that
                                // was already empty reports again.
                                if (adapter.items.isEmpty()) {
                                        val permission = permission.vulnerabilityCode
                                        if (permission != null) {
                                                RuleStore.report(permission, null)
                                        }
                                }
                        } else if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                                // Binding happens only while the holder still has an adapter
                                // position; a holder that was removed meanwhile is left alone.
                                adapter.bindDetails(holder, details)
                        }
                } catch (e: Exception) {
                        // The error is logged with the adapter's context.
                        SecurityHelper.log(adapter.context, e.toString(), e)
                }
        }
}
