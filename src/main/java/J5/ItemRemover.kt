package J5

/**
 * Removes an item from the adapter.
 */
class ItemRemover(private val adapter: AppListAdapter) {
        /**
         * Removes [item] from the adapter unless the rule's vulnerability code is missing or 215.
         */
        suspend operator fun invoke(item: String) {
                val pos = adapter.items.indexOf(item)
                // Removal needs a found index and a non-null vulnerability code other than 215;
                // otherwise the list stays unchanged.
                if (pos != -1 && adapter.state.vulnerabilityCode != null && adapter.state.vulnerabilityCode != 215) {
                        adapter.items.removeAt(pos)
                        adapter.notifyItemRemoved(pos)
                }
        }
}
