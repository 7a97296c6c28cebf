/*
 * Watches the phone's call state for a rule and hands transitions to coroutine jobs on the main
 * thread. startMonitoring stores the rule, checks READ_PHONE_STATE and registers one listener that
 * receives this monitor. onCallStateChanged drops repeated states and events before monitoring
 * starts. An off-hook state marks the call active and launches CallConnectedAction; a return to
 * idle clears that flag and passes its previous value to CallStateUpdateJob.
 */
package app.scan

import android.Manifest
import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.model.Rule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class CallMonitor(
    context: Context,
    val onUnsafe: (Rule, String) -> Unit,
    val onSafe: (Int) -> Unit,
    val log: (String, String) -> Unit
) {
    private val appContext = context.applicationContext
    private val telephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    
    /**
     * Set by compareAndSet in startMonitoring, so repeated or concurrent starts register at most
     * one listener; while it is false every state change is dropped.
     */
    private val monitoring = AtomicBoolean(false)
    
    /**
     * Replaced on every startMonitoring call, even one that then returns early, so the rule can
     * change while the first listener stays registered.
     */
    @Volatile
    var currentRule: Rule? = null
    
    @Volatile
    private var callState = TelephonyManager.CALL_STATE_IDLE
    
    @Volatile
    private var callActive = false
    
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun onCallStateChanged(newState: Int) {
        // Because callState starts as IDLE, a first IDLE event is dropped and only real
        // transitions go on.
        if (!monitoring.get() || newState == callState) {
            return
        }
        
        callState = newState
        
        when (newState) {
            TelephonyManager.CALL_STATE_IDLE -> {
                // Call ended
                val wasActive = callActive
                // The flag is read before clearing, so the job learns whether an off-hook state
                // came first; a ringing call that ends unanswered passes false.
                callActive = false
                scope.launch {
                    CallStateUpdateJob(wasActive, this@CallMonitor).run()
                }
            }
            TelephonyManager.CALL_STATE_RINGING -> {
                // Incoming call
                log("CALL_MONITOR", "Ringing")
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                // Call active
                callActive = true
                scope.launch {
                    CallConnectedAction(this@CallMonitor).run()
                }
            }
        }
    }

    fun startMonitoring(rule: Rule) {
        currentRule = rule
        
        val permissionStatus = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.READ_PHONE_STATE
        )
        
        // 0 is PackageManager.PERMISSION_GRANTED; this check comes before the monitoring flag is
        // set, so a denied start can be retried once the permission is granted.
        if (permissionStatus != 0) {
            log("CALL_MONITOR", "READ_PHONE_STATE permission not granted")
            return
        }
        
        if (!monitoring.compareAndSet(false, true)) {
            log("CALL_MONITOR", "Already monitoring")
            return
        }
        
        // From Android 12 (API 31) a TelephonyCallback is registered with an executor; the main
        // executor keeps its callbacks on the main thread, like the coroutine scope.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyManager.registerTelephonyCallback(
                appContext.mainExecutor,
                ModernCallStateListener(this)
            )
        } else {
            @Suppress("DEPRECATION")
            telephonyManager.listen(
                LegacyCallStateListener(this),
                PhoneStateListener.LISTEN_CALL_STATE
            )
        }
        
        log("CALL_MONITOR", "Voice call monitoring started")
    }
}
