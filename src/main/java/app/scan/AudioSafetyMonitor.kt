package app.scan

import android.content.Context
import android.media.AudioManager
import app.model.Rule
import java.util.concurrent.atomic.AtomicBoolean
import N4.C0_2
import N4.N_2
import N4.O_2
import N4.W0_2
import N4.e0_2

internal class AudioSafetyMonitor(
    context: Context,
    private val onUnsafe: ReportMessageAction,
    private val onSafe: RuleResultCallback,
    private val log: LogLambda
) {
    /**
     * Only the application context is kept through audioManager.
     */
    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val scope: N_2 = O_2.a(W0_2.b(null, 1, null).plus(e0_2.a()))
    private val started = AtomicBoolean(false)
    private var job: C0_2? = null
    /**
     * Volatile, so a write on one thread is seen by readers on other threads without locking.
     */
    @Volatile private var monitoring: Boolean = false
    @Volatile internal var currentRule: Rule? = null

}
