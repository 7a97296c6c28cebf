/*
 * Holds an audio monitor's state: the system AudioManager, start and monitoring flags, the current
 * job and rule, and callbacks for unsafe, safe and log events.
 */
package app.scan

import android.content.Context
import android.media.AudioManager
import app.model.Rule
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

internal class AudioSafetyMonitor(
    context: Context,
    val onUnsafe: ReportMessageAction,
    val onSafe: RuleResultCallback,
    val log: LogLambda
) {
    val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope's other children.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Default))
    val started = AtomicBoolean(false)
    private var job: Job? = null
    @Volatile var monitoring: Boolean = false
    @Volatile internal var currentRule: Rule? = null

}
