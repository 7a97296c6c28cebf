package app.prefs.store

import app.model.Rule
import kotlinx.coroutines.CoroutineScope

/** Saves the merged rules as the rule cache. */
class SaveMapTask(
    private val map: HashMap<Int, Rule>,
    private val state: CacheState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.save(map)
    }
}
