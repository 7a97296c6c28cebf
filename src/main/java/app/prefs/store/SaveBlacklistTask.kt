package app.prefs.store

import app.model.AppHashes
import kotlinx.coroutines.CoroutineScope

/** Saves one app's record (label, version, hashes) in the block-list store. */
class SaveBlacklistTask(
    private val record: AppHashes,
    private val store: BlackListPrefsHolder,
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.saveAppInfo(key, record)
    }
}
