/*
 * Wraps one WorkGenerationalId; StartStopTokenStore keeps one token per id.
 */
package work.storage

import androidx.work.impl.model.WorkGenerationalId

class StartStopToken(val workId: WorkGenerationalId)
