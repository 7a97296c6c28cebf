/*
 * Runs Android key attestation and turns the result into app state. It creates an EC key in
 * AndroidKeyStore with an attestation challenge, verifies the certificate chain, parses the
 * attestation record, and maps the verified-boot data to a state code, a device-info level, a
 * stored result and a possible termination path. runAttestation tries several StrongBox/device-ID
 * combinations in turn through attestWithRetry, which calls generateAttestedKey. That method
 * chains createKeyPair, AuthListener.verify, AttestationRecord and checkCertificateChain, and
 * handleResult consumes the first outcome that succeeds. Failures travel as AttestationException
 * codes that decide whether to step down, retry or give up. The companion fields collect chain
 * findings and certificate info shared by all instances.
 */
package app.attest

import android.content.pm.PackageManager
import android.os.Build
import android.security.KeyStoreException
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.StrongBoxUnavailableException
import android.util.Log
import app.challenge.ChallengeEncoder
import app.config.PreferenceStore
import app.config2.AppState
import app.config2.ProtectionController
import app.kill.KillRunnable
import app.logging.SecurityHelper
import app.model.AttestationResult
import app.scan.RuleStore
import app.scan.ScanUtils
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.ProviderException
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.Date
import java.util.concurrent.CancellationException
import klo.yui.bnm.NativeInteractor
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Key attestation entry: generates an AndroidKeyStore key pair with an
 * attestation challenge, parses the attestation record, and emits the
 * resulting state/kill signals.
 */
internal class AttestationHelper {

    private val logTag = "AttestationHelper"

    // --- Device feature capabilities -------------------------------------

    private val strongBoxSupported: Boolean by lazy {
        // Evaluated once, on first access, so ProtectionController must already hold an
        // application context by then.
        ProtectionController.getAppContext()
            .packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)
    }
    /**
     * Both this flag and strongBoxSupported must be true for runAttestation to request a
     * StrongBox-backed key.
     */
    private var strongBoxAllowed = true

    private val appAttestSupported: Boolean by lazy {
        // The && short-circuit keeps the feature query from running below API 31.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ProtectionController.getAppContext()
                .packageManager.hasSystemFeature(PackageManager.FEATURE_KEYSTORE_APP_ATTEST_KEY)
    }
    private var appAttestAllowed = true

    private val deviceIdAttestationSupported: Boolean by lazy {
        // Gates whether runAttestation asks for device properties in the attestation; it is only
        // queried on API 31+.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ProtectionController.getAppContext()
                .packageManager.hasSystemFeature(PackageManager.FEATURE_DEVICE_ID_ATTESTATION)
    }
    private var deviceIdAttestationAllowed = true

    // --- Reported device identity ----------------------------------------

    private var attestedBrand = ""
    /**
     * Filled by extractAttestedFields and copied into every AttestationResult built here; stays
     * empty if extraction never succeeds.
     */
    private var attestedModel = ""
    private var attestedDevice = ""

    // Keywords looked up in lower-cased certificate issuer names.
    private val firstIssuerKeyword: String by lazy {
        // Decoded once through native code and matched against lower-cased issuer text, so it only
        // matches if the decoded value is lower case.
        NativeInteractor.decodeCpp("Y2FsaWZvcm5pYQ==")
    }
    private val secondIssuerKeyword: String by lazy {
        NativeInteractor.decodeCpp("Y2hpdGVyb21hbg==")
    }

    private val keyStoreLazy: KeyStore by lazy {
        // AndroidKeyStore must be loaded before aliases can be read or deleted; load(null) runs
        // once, on first access.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    }

    private val keyStore: KeyStore get() = keyStoreLazy

    companion object {
        /**
         * Volatile so that the double-checked creation in ensureInstance publishes a fully
         * constructed object to other threads.
         */
        @Volatile var instance: AttestationHelper? = null

        /**
         * Appended to by checkCertificateChain with entries prefixed "AUN", "KnowID" or
         * "StartwithKnowID", or an exception string; nothing here clears it, so entries accumulate
         * across runs.
         */
        val findings: MutableList<String> = ArrayList()
        /**
         * Written only while empty, so it keeps the first matching issuer ever seen.
         */
        var issuerName = ""
            private set
        /**
         * Holds issuer-serial keys mapped to validity ranges, plus the OSV/VPL/BPL/VBK/VBH entries
         * added by handleResult.
         */
        private val certInfo = HashMap<String, String>()
        /**
         * Issuer of the first certificate of the most recently checked chain.
         */
        var certIssuer = ""
            private set
        var lastInfo = ""

        fun encodeBase64(input: ByteArray): String =
            Base64.getEncoder().encodeToString(input)

        /**
         * The outer check skips locking once the instance exists; the inner check stops two
         * threads that both passed the outer check from creating two objects.
         */
        fun ensureInstance() {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) instance = AttestationHelper()
                }
            }
        }

        /**
         * If rendering the map throws, the error is logged and the last recorded leaf issuer is
         * returned instead.
         */
        fun certInfoSummary(): String {
            return try {
                certInfo.toString()
            } catch (e: Exception) {
                SecurityHelper.instance.log("AttestationHelper", e.toString())
                certIssuer
            }
        }
    }

    /**
     * Decides whether a ProviderException maps to code 5. Below API 33 every ProviderException
     * reaching this point counts as transient. On 33+ it counts only when its cause is a
     * KeyStoreException that reports a transient failure. Any error during the check yields false.
     */
    private fun isTransientError(e: ProviderException): Boolean {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return true
            }
            val cause = e.cause
            return cause is KeyStoreException && cause.isTransientFailure
        } catch (_: Throwable) {
            return false
        }
    }

    /**
     * Suspends only for retry delays. Any failure other than cancellation ends in state S0, a kill
     * attempt and an ATTEST_FAILED result.
     */
    suspend fun runAttestation() {
        try {
            val wantStrongBox = strongBoxSupported && strongBoxAllowed
            val wantDeviceIds = deviceIdAttestationSupported && deviceIdAttestationAllowed

            // Build the fallback matrix: try the most protected combo first and
            // step down only if that key type cannot be produced.
            val plans = mutableListOf(Pair(wantStrongBox, wantDeviceIds))
            // Example: with StrongBox and device IDs both wanted, plans are (true,true),
            // (false,true), (false,false); with only device IDs, (false,true), (false,false); with
            // neither, just (false,false).
            if (wantStrongBox) plans.add(Pair(false, wantDeviceIds))
            if (wantDeviceIds) plans.add(Pair(false, false))

            var lastError: AttestationException? = null
            var outcome: AttestationOutcome? = null
            for ((strongBox, deviceIds) in plans) {
                // Only the latest failure is kept, so a thrown error describes the last attempt
                // made.
                outcome = attestWithRetry(strongBox, deviceIds) { lastError = it }
                if (outcome != null) break
            }

            if (outcome == null) {
                // Every null outcome follows at least one reported failure; the code-0 exception
                // only covers lastError still being null.
                throw lastError ?: AttestationException(0, null)
            }
            handleResult(outcome)
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than reported as a failed attestation.
            throw e
        } catch (e: Throwable) {
            // Calls triggerKill with false, so the kill path runs without the root/hook gate
            // unless the native session check reports "failed".
            emitState("S0")
            triggerKill(false)

            val reason = describeError(e)
            val result = AttestationResult(
                "ATTEST_FAILED", reason, attestedBrand, attestedModel, attestedDevice,
            )
            // The failure is always published to AppState but persisted only when nothing has been
            // stored yet, so an earlier stored result is kept.
            AppState.attestationResult = result
            if (PreferenceStore.instance!!.loadResult() == null) {
                PreferenceStore.instance?.saveResult(result)
            }
        }
    }

    /**
     * Replaces any current result outright; appendAttestationResult extends it instead.
     */
    private fun recordSuccess(info: String) {
        AppState.attestationResult = AttestationResult(
            "ATTEST_SUCCESS", info, attestedBrand, attestedModel, attestedDevice,
        )
    }

    private fun reportDeviceInfo(level: String) {
        // The level is both exposed in AppState and persisted under a fixed preference key.
        AppState.deviceInfoLevel = level
        PreferenceStore.instance?.saveString(
            level, "app_protectt_Device_Info_v2",
        )
    }

    /**
     * Nothing happens if the native session check returns "failed". With flag true, the kill runs
     * only if the root or hook check reports true. With flag false, it runs directly. The kill
     * logs the caller, starts KillRunnable on a daemon thread, clears RuleStore and calls
     * ndkProtect. Errors in the session or root/hook checks are logged and stop before any kill.
     */
    private fun triggerKill(flag: Boolean) {
        try {
            if (NativeInteractor.sessionVerifyV2() == "failed") return

            if (flag) {
                val shouldTerminate =
                    ScanUtils.isRootedCheck() || ScanUtils.isHookedCheck()
                if (!shouldTerminate) return

                try {
                    // Frame 0 of a freshly created Throwable is the place it was created, so the
                    // log names this method's own location.
                    val ks = Throwable("sx-caller-trace").stackTrace.firstOrNull()
                    Log.e("KillCore", "sx triggered to close from ${ks?.className}.${ks?.methodName}(${ks?.fileName}:${ks?.lineNumber})")
                    // A daemon thread does not keep the process alive on its own; a failure to
                    // start it is swallowed so the rule and native steps still run.
                    thread(isDaemon = true, block = KillRunnable.runnable)
                } catch (_: Throwable) {
                }

                // The gated branch finishes its own kill sequence and returns so the shared
                // sequence below does not run a second time.
                RuleStore.update("")
                NativeInteractor.ndkProtect(ProtectionController.getAppContext(), "")
                return
            }
        } catch (e: Exception) {
            SecurityHelper.instance.log(logTag, e.toString())
            return
        }

        // Reached only when flag is false and the session check did not report "failed".
        try {
            val ks = Throwable("sx-caller-trace").stackTrace.firstOrNull()
            Log.e("KillCore", "sx triggered to close from ${ks?.className}.${ks?.methodName}(${ks?.fileName}:${ks?.lineNumber})")
            thread(isDaemon = true, block = KillRunnable.runnable)
        } catch (_: Throwable) {
        }

        try {
            RuleStore.update("")
            NativeInteractor.ndkProtect(ProtectionController.getAppContext(), "")
        } catch (e: Exception) {
            SecurityHelper.instance.log(logTag, e.toString())
        }
    }

    /**
     * Mutates the existing result in place; for example, info "A" followed by "B" becomes "A|-|B".
     * With no current result it behaves like recordSuccess.
     */
    private fun appendAttestationResult(info: String) {
        val result = AppState.attestationResult
        if (result == null) {
            recordSuccess(info)
            return
        }
        result.attestationResInfo = result.attestationResInfo + "|-|" + info
        AppState.attestationResult = result
    }

    private suspend fun attestWithRetry(
        strongBoxBacked: Boolean,
        attachProperties: Boolean,
        onAttemptFailed: (AttestationException) -> Unit,
    ): AttestationOutcome? {
        // One alias per combination, for example "Key_true_false"; createKeyPair deletes it first,
        // so every attempt produces a fresh key and chain.
        val keyName = "Key_${strongBoxBacked}_$attachProperties"
        var attempt = 0
        // At most three attempts per plan.
        while (attempt < 3) {
            val outcome = runCatching {
                generateAttestedKey(keyName, strongBoxBacked, attachProperties)
            }

            // generateAttestedKey either returns or throws, so exactly one of onSuccess and
            // onFailure runs. These blocks are inline, so return and throw inside them leave
            // attestWithRetry itself.
            outcome.onSuccess { return it }
            outcome.onFailure {
                // Errors that are not AttestationException propagate straight to runAttestation's
                // failure handling.
                if (it !is AttestationException) throw it

                onAttemptFailed(it)
                when (it.errorCode) {
                    // Codes 3 and 4 end this plan so runAttestation moves to the next weaker one.
                    // Code 5 retries, waiting 200 ms after the first attempt and 400 ms after the
                    // second, and returns null after the third. Codes 0, 1 and 2 abort all plans.
                    3, 4 -> return null
                    5 -> if (attempt < 2) delayBeforeRetry(attempt)

                    else -> throw it
                }
            }

            attempt++
        }
        return null
    }

    // Renders up to eight links of the cause chain of error; never rethrows.
    // On API 33+ also emits numericErrorCode/transient diagnostics for KeyStoreException.
    private fun describeError(error: Throwable): String {
        // Produces text such as "STRONGBOX_UNAVAILABLE: AttestationException='…' <-
        // StrongBoxUnavailableException='…'", one segment per cause.
        val builder = StringBuilder()
        if (error is AttestationException) {
            builder.append(errorCodeName(error.errorCode)).append(": ")
        }
        var current: Throwable? = error
        var depth = 0
        // The depth cap limits the output to eight links however long the cause chain is.
        while (current != null && depth < 8) {
            if (depth > 0) builder.append(" <- ")
            try {
                builder.append(current::class.java.simpleName)
                    .append("='").append(current.message).append("'")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    current is KeyStoreException
                ) {
                    builder.append(" [numericErrorCode=").append(current.numericErrorCode)
                        .append(" transient=").append(current.isTransientFailure)
                        .append(" systemError=").append(current.isSystemError)
                        .append("]")
                }
            } catch (err: Throwable) {
                // An error while rendering one link is noted inline, and the walk still moves on
                // to the next cause.
                builder.append("<reason-error:").append(err::class.java.simpleName).append(">")
            }
            current = current.cause
            depth++
        }
        return builder.toString()
    }

    /**
     * Names the codes produced in generateAttestedKey and the fallback in runAttestation; any
     * other value prints as UNKNOWN(n).
     */
    private fun errorCodeName(code: Int): String {
        return when (code) {
            3 -> "STRONGBOX_UNAVAILABLE"
            4 -> "DEVICEIDS_UNAVAILABLE"
            1 -> "CERT_NOT_TRUSTED"
            2 -> "CANT_PARSE_RECORD"
            0 -> "NOT_SUPPORT"
            5 -> "TRANSIENT"
            else -> "UNKNOWN($code)"
        }
    }

    private fun extractAttestedFields(attestation: AttestationRecord) {
        try {
            // Each field prefers the hardware-enforced list, falls back to the software-enforced
            // one, and ends as "" when neither has it. On an exception the previous values are
            // left unchanged.
            val secure = extractFieldStrings(attestation.teeEnforced)
            val deviceOnly = extractFieldStrings(attestation.softwareEnforced)
            attestedBrand = secure[0] ?: deviceOnly[0] ?: ""
            attestedModel = secure[1] ?: deviceOnly[1] ?: ""
            attestedDevice = secure[2] ?: deviceOnly[2] ?: ""
        } catch (e: Exception) {
            SecurityHelper.instance.log(logTag, e.message.toString())
        }
    }

    // Translates a generated attestation into the SDK state and reports
    // device info / triggers a kill signal.
    private fun handleResult(success: AttestationOutcome) {
        try {
            val record = success.record
            extractAttestedFields(record)

            val teeEnforced: AttestedProperties? = record.teeEnforced
            val verifiedBoot: VerifiedBootInfo? = teeEnforced?.verifiedBoot
            val bootLocked: Boolean? = verifiedBoot?.bootLocked
            // True only when verified-boot info is present and its bootState equals 0; this
            // chooses between levels L1 and L2 below.
            val hardwareBacked = verifiedBoot != null &&
                verifiedBoot.bootState == 0

            try {
                // If any getter throws, the later entries are skipped, but the state decision
                // below still runs.
                certInfo["OSV"] = AttestedProperties.getOsVersion().toString()
                certInfo["VPL"] = AttestedProperties.getVendorPatchLevel().toString()
                certInfo["BPL"] = AttestedProperties.getBootPatchLevel().toString()
                certInfo["VBK"] = encodeBase64(VerifiedBootInfo.getVerifiedBootKey())
                certInfo["VBH"] = encodeBase64(VerifiedBootInfo.getVerifiedBootHash())
            } catch (e: Exception) {
                SecurityHelper.instance.log(logTag, e.toString())
            }

            when {
                // With no verified-boot info (or no TEE list), the branch appends its info rather
                // than replacing it, reports S3/L4 and kills without the root/hook gate. Unlocked
                // boot gives S2/L3 with the same ungated kill. Locked boot gives S1 in both
                // remaining cases: L2 when bootState is not 0 and L1 when it is, each killing only
                // if root or hooking is detected.
                bootLocked == null -> {
                    appendAttestationResult(NativeInteractor.str304())
                    emitState("S3")
                    reportDeviceInfo("L4")
                    triggerKill(false)
                }

                !bootLocked -> {
                    recordSuccess(NativeInteractor.str306())
                    emitState("S2")
                    reportDeviceInfo("L3")
                    triggerKill(false)
                }

                !hardwareBacked -> {
                    recordSuccess(NativeInteractor.str305())
                    emitState("S1")
                    reportDeviceInfo("L2")
                    triggerKill(true)
                }

                else -> {
                    recordSuccess(NativeInteractor.str305())
                    emitState("S1")
                    reportDeviceInfo("L1")
                    triggerKill(true)
                }
            }

            // Persists when nothing is stored or the stored info equals the str305 value. A stored
            // result from the S1 branches can therefore be overwritten by later runs, while other
            // stored results are kept.
            val saved = PreferenceStore.instance!!.loadResult()
            if (saved == null || saved.attestationResInfo == NativeInteractor.str305()) {
                PreferenceStore.instance?.saveResult(AppState.attestationResult)
            }
        } catch (e: Exception) {
            SecurityHelper.instance.log(logTag, "Error: $e", e)
        }
    }

    fun emitState(state: String) {
        // Fire-and-forget on the IO dispatcher; the call returns before emission, and separate
        // calls may reach the collector in any order.
        GlobalScope.launch(Dispatchers.IO) {
            AppState.stateCollector.emit(state)
        }
    }

    private suspend fun delayBeforeRetry(attempt: Int) {
        // Example: attempt 0 waits 200 ms, attempt 1 waits 400 ms.
        delay(200L * (attempt + 1))
    }

    // Records validity info for each certificate of the chain, notes issuers that
    // match the lookup keywords, and compares the first issuer with the stored trik key.
    private fun checkCertificateChain(certs: Array<X509Certificate>) {
        try {
            // Null entries in the array are skipped.
            for (certificate: X509Certificate? in certs) {
                if (certificate == null) continue
                val lower = certificate.issuerDN.toString().lowercase()
                if (issuerName.isEmpty() &&
                    (lower.contains(firstIssuerKeyword) || lower.contains(secondIssuerKeyword))
                ) {
                    issuerName = certificate.issuerDN.toString()
                }
                // Example: an issuer name "CN=X" with serial 255 gives the key "CN=X-ff".
                val fingerprint = certificate.serialNumber.toString(16)
                val key = certificate.issuerX500Principal.name + "-" + fingerprint
                val start = certificate.notBefore
                val end = certificate.notAfter
                certInfo.put(key, "$start|$end")
                // An issuer-serial key containing "Generated" adds an "AUN"-prefixed finding.
                if (key.contains("Generated")) {
                    findings.add("AUN$key")
                }
            }
            val saved: String? = PreferenceStore.instance
                ?.getString("", "app_protectt_trik_key")?.toString()
            // certs[0] is the leaf; an empty array throws here and is only logged by the generic
            // catch.
            val certIssuerDN = certs[0].issuerX500Principal.name
            certIssuer = certIssuerDN
            saved?.contains(certIssuerDN)
            if (saved != null) {
                if (saved.isNotEmpty() && certIssuerDN.isNotEmpty() && saved.contains(certIssuerDN)) {
                    findings.add("KnowID" + certIssuerDN)
                }
                // Each comma-separated part that starts with the serialNumber attribute OID and
                // appears in the saved string adds one finding, so one issuer can add several.
                if (certIssuerDN.contains(",")) {
                    val parts = certIssuerDN.split(",").toTypedArray()
                    for (part in parts) {
                        if (part.startsWith("2.5.4.5=")) {
                            if (saved.isNotEmpty() && part.isNotEmpty() && saved.contains(part)) {
                                findings.add("StartwithKnowID" + certIssuerDN)
                            }
                        }
                    }
                }
            }
        } catch (e: GeneralSecurityException) {
            // Security errors are recorded as findings as well as logged.
            findings.add(e.toString())
            SecurityHelper.instance.log(logTag, "Certificate is not trusted \n$e")
        } catch (e: Exception) {
            SecurityHelper.instance.log(logTag, e.toString())
        }
    }

    private fun extractFieldStrings(list: AttestedProperties): Array<String?> {
        // Each value is null when that list lacks it; the device string is trimmed.
        val brand = list.brandValues?.let { AttestedProperties.brandValuesToString(it) }
        val model = list.modelValues?.let { AttestedProperties.modelValuesToString(it) }
        val device = list.deviceInfo?.toString()?.trim()
        return arrayOf(brand, model, device)
    }

    /**
     * Generates an attested EC key in the Android KeyStore, then verifies and
     * parses its certificate chain. Failures are mapped to the error codes
     * named by [errorCodeName].
     */
    @Throws(AttestationException::class)
    private fun generateAttestedKey(
        alias: String,
        strongBoxBacked: Boolean,
        attachProperties: Boolean,
    ): AttestationOutcome {
        // Steps run in a fixed order: key creation, chain read, trust check, record parse, chain
        // inspection. Each failure is mapped to its own code.
        val chainArray: Array<X509Certificate>
        try {
            createKeyPair(alias, strongBoxBacked, attachProperties)
            val raw = keyStore.getCertificateChain(alias)
            // A missing chain or a non-X509 entry throws here and becomes code 0 through the
            // generic catch.
            chainArray = Array(raw.size) { idx -> raw[idx] as X509Certificate }
        } catch (e: ProviderException) {
            // StrongBoxUnavailableException is a ProviderException, so it is tested first. The
            // "device ids" message test comes before the transient test, so an error matching both
            // maps to 4.
            val code = when {
                e is StrongBoxUnavailableException -> 3
                e.cause?.message?.contains("device ids") == true -> 4
                isTransientError(e) -> 5
                else -> 0
            }
            throw AttestationException(code, e)
        } catch (e: Exception) {
            throw AttestationException(0, e)
        }

        var trusted: Boolean
        try {
            // Both a thrown security error and a false result map to code 1.
            trusted = AuthListener.verify(chainArray)
        } catch (e: GeneralSecurityException) {
            throw AttestationException(1, e)
        }
        if (!trusted) {
            throw AttestationException(1, null)
        }

        val parsed: AttestationRecord
        try {
            // The record is parsed from the leaf certificate; a parse failure maps to code 2.
            parsed = AttestationRecord(chainArray[0])
        } catch (e: CertificateParsingException) {
            throw AttestationException(2, e)
        }

        // Runs only after trust and parsing succeed; its own failures are logged and never thrown.
        checkCertificateChain(chainArray)
        return AttestationOutcome(strongBoxBacked, parsed, trusted)
    }

    private fun createKeyPair(
        alias: String,
        strongBoxBacked: Boolean,
        attachProperties: Boolean,
    ) {
        // Removing the alias first ensures the chain read afterwards belongs to the key made with
        // this attempt's challenge.
        keyStore.deleteEntry(alias)
        val keyPairGenerator = KeyPairGenerator.getInstance(
            /* algorithm = */ KeyProperties.KEY_ALGORITHM_EC,
            /* provider = */ "AndroidKeyStore",
        )
        // Example: origination ends at now + 1,000,000 ms (about 16.7 minutes), consumption at now
        // + 2,000,000 ms (about 33.3 minutes).
        val currentTime = Date()
        val challenge: String? = PreferenceStore.instance?.getChallenge()
        val parameterSpecBuilder = KeyGenParameterSpec.Builder(
            /* keystoreAlias = */ alias,
            /* purposes = */ KeyProperties.PURPOSE_SIGN,
        ).setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            .setKeyValidityStart(currentTime)
            .setKeyValidityForOriginationEnd(Date(currentTime.time + 1000000))
            .setKeyValidityForConsumptionEnd(Date(currentTime.time + 2000000))
            .setDigests(KeyProperties.DIGEST_NONE, KeyProperties.DIGEST_SHA256)
        // A stored challenge is encoded before use; without one, the bytes of the current date's
        // toString are used instead.
        if (challenge != null && challenge.isNotEmpty()) {
            // A null from the encoder throws here and reaches runAttestation as code 0 through
            // generateAttestedKey's generic catch.
            val encodedChallenge = ChallengeEncoder.encode(challenge)!!.toByteArray()
            parameterSpecBuilder.setAttestationChallenge(encodedChallenge)
        } else {
            parameterSpecBuilder.setAttestationChallenge(currentTime.toString().toByteArray())
        }
        // Device properties are requested only on API 31+ and only when the plan asks for them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && attachProperties) {
            parameterSpecBuilder.setDevicePropertiesAttestationIncluded(true)
        }
        if (strongBoxBacked) {
            // Hardware without StrongBox reports StrongBoxUnavailableException, which
            // generateAttestedKey maps to code 3.
            parameterSpecBuilder.setIsStrongBoxBacked(true)
        }
        keyPairGenerator.initialize(parameterSpecBuilder.build())
        // The generated pair is stored under the alias; generateAttestedKey reads its chain right
        // after this returns.
        keyPairGenerator.generateKeyPair()
    }
}
