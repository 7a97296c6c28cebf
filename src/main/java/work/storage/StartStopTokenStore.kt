/*
 * Keeps at most one StartStopToken per WorkGenerationalId, with every access under one lock so
 * lookups, creation and removal do not interleave. getOrCreate returns the stored token or stores
 * a new one. Removal works for a single id, or for every generation of a work spec id.
 */
package work.storage

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

class StartStopTokenStore {
    private val lock = Any()
    private val tokens = mutableMapOf<WorkGenerationalId, StartStopToken>()

    operator fun contains(id: WorkGenerationalId): Boolean = synchronized(lock) {
        id in tokens
    }

    fun remove(id: WorkGenerationalId): StartStopToken? {
        synchronized(lock) {
            return tokens.remove(id)
        }
    }

    fun removeByWorkSpecId(workSpecId: String): List<StartStopToken> {
        return synchronized(lock) {
            // Matching entries are copied out first, so the map is not changed while it is being
            // filtered. Example: generations 0 and 1 of spec "a" are both removed and both
            // returned.
            val filtered = tokens.filterKeys { it.workSpecId == workSpecId }
            filtered.keys.forEach { tokens.remove(it) }
            filtered.values.toList()
        }
    }

    fun getOrCreate(id: WorkGenerationalId): StartStopToken {
        synchronized(lock) {
            return tokens[id] ?: StartStopToken(id).also {
                tokens[id] = it
            }
        }
    }

    fun getOrCreateBySpec(spec: WorkSpec): StartStopToken {
        return getOrCreate(spec.generationalId())
    }
}
