/*
 * Waits ScanCore.integrityDelay, then either replays a string stored in PreferenceStore under
 * "app_protectt_Device_Info" through ScanCore.processIntegrityResult, or requests a Play Integrity
 * token. The token request uses AppState.cloudProjectNumber and a nonce from
 * ScanCore.generateNonce. A successful response is passed to SuccessCallback. Failures go to
 * handleIntegrityError, which for retryable error codes lengthens the delay and schedules another
 * check. Exceptions and NoClassDefFoundError are logged instead of propagated.
 */
package app.scan

import app.config.AppConstants
import app.config2.AppState
import app.config2.ProtectionController
import app.logging.SecurityHelper
import app.config.DeviceInfoCollector
import app.config.PreferenceStore
import android.util.Log
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.delay

class IntegrityChecker(
    private val isDebug: Boolean,
    private val forceRetry: Boolean
) {

    suspend fun check() {
        // The delay is read on entry, so a check scheduled after handleIntegrityError raised it
        // waits longer.
        val waitTime: Long = ScanCore.integrityDelay
        delay(waitTime)
        try {
            if (isDebug) {
                // In debug mode the check stops here when integrity checking is disabled.
                if (!ScanCore.integrityEnabled) {
                    return
                }
                val storedValue = app.config.PreferenceStore.instance
                val devInfo = ""
                if (storedValue != null && devInfo != "[]") {
                    storedValue.put(devInfo, "app_protectt_Device_Info")
                }
            }
            val stored = app.config.PreferenceStore.instance
            val cached =
                stored?.get("", "app_protectt_Device_Info")?.toString()

            // A non-empty stored value takes the place of a network request.
            if (!cached.isNullOrEmpty()) {
                SecurityHelper.logDebug("ScanCore", "RestoredData success: $cached")
                ScanCore.processIntegrityResult(cached, null)
            } else {
                // The keys are loaded only when both native keys are empty.
                if (NativeInteractor.getIntegrityAESKey().isEmpty() && NativeInteractor.getIntegrityRsaKey()
                        .isEmpty()
                ) {
                    app.config.DeviceInfoCollector.loadIntegrityKeys()
                }
                // To proceed, the project number must be non-empty, and then debug mode,
                // forceRetry or AppState.retryEnabled must be set.
                var proceedWithIntegrityCheck = false
                if (app.config2.AppState.cloudProjectNumber.length > 0) {
                    if (isDebug) {
                        proceedWithIntegrityCheck = true
                    } else {
                        if (forceRetry == true) {
                            proceedWithIntegrityCheck = true
                        } else if (app.config2.AppState.retryEnabled == true) {
                            proceedWithIntegrityCheck = true
                        }
                    }
                }
                // Even then, the request needs retryCount below 3 and must not be blocked by
                // tempAllowsDebugMode. retryCount is read here but never changed.
                if (proceedWithIntegrityCheck &&
                    app.config2.AppState.retryCount < 3 &&
                    !app.config2.AppState.tempAllowsDebugMode
                ) {
                    // A non-numeric project number throws NumberFormatException, which the catch
                    // below logs.
                    val projectNumber: Long = app.config2.AppState.cloudProjectNumber.toLong()
                    val nonceForPlayIntegrity: String = ScanCore.generateNonce()
                    val context = ProtectionController.getAppContext()
                    val integrityManager = com.google.android.play.core.integrity.IntegrityManagerFactory.create(context)
                    val integrityRequest = com.google.android.play.core.integrity.IntegrityTokenRequest.builder()
                        ?.setCloudProjectNumber(projectNumber)
                        ?.setNonce(nonceForPlayIntegrity)
                        ?.build()
                    val successCallbackHandler = SuccessCallback
                    // The listeners fire asynchronously, so check returns before any token or
                    // error arrives.
                    val tokenTask = integrityManager.requestIntegrityToken(integrityRequest!!)
                    tokenTask.addOnSuccessListener { response: Any?
                        ->
                        invokeCallback(successCallbackHandler, response)
                    }
                    val debugFlag = isDebug
                    tokenTask.addOnFailureListener {error: Exception? -> handleIntegrityError(debugFlag, error) }
                } else {
                    SecurityHelper.logDebug(
                        "ScanCore",
                        "temporary allows is not empty  ${app.config2.AppState.cloudProjectNumber.isEmpty()}"
                    )
                }
            }
        } catch (e: Exception) {
            SecurityHelper.log("ScanCore", e.toString(), e)
        } catch (e: NoClassDefFoundError) {
            Log.e("ScanCore", e.toString())
        }
    }

    // =========================================================================
    // Helper methods
    // =========================================================================

    companion object {

        @JvmStatic
        fun invokeCallback(
            callback: Function1<Any?, Unit>,
            response: Any?
        ) {
            callback.invoke(response)
        }

        @JvmStatic
        fun handleIntegrityError(isDebug: Boolean, e: Exception?) {
            // A null error is ignored.
            if (e != null) {
                try {
                    if (e is com.google.android.play.core.integrity.IntegrityServiceException) {
                        val errorCode = e.errorCode
                        // Only error codes listed in AppConstants.retryableErrorCodes are retried.
                        if (app.config.AppConstants.retryableErrorCodes.contains(errorCode)) {
                            val delayTime = ScanCore.integrityDelay
                            // With a delay of 2000, the value grows to 4000, then 6000, then 8000
                            // as each retry is scheduled. At 8000 the delay exceeds 6000, so
                            // retries stop.
                            if (delayTime > 6000L) {
                            } else {
                                // In debug mode the thrown exception jumps to the catch below, so
                                // no retry is scheduled and the error-code log is skipped.
                                if (isDebug) {
                                    // Caught and logged by the handler below
                                    throw NullPointerException()
                                }
                                ScanCore.integrityDelay = delayTime + 2000L
                                ScanCore.scheduleIntegrityCheck(3)
                            }
                        }
                        // The error code is logged for every IntegrityServiceException, whether or
                        // not a retry was scheduled.
                        SecurityHelper.log("ScanCore", errorCode.toString(), e)
                    } else {
                        SecurityHelper.log("ScanCore", e.toString(), e)
                    }
                } catch (ex: Exception) {
                    SecurityHelper.log("ScanCore", ex.toString())
                }
            }
        }
    }

}
