/*
 * Builds an affirmation request from device, session, installation and preference data, sends it
 * through ApiClient, and reacts to the server's reply. run assembles the ApiRequest and passes
 * handleResponse and handleError as Volley callbacks, so all follow-up work happens only after the
 * network call returns. On an "S" status, handleResponse stores session values, can force a rules
 * refresh when the server language list differs, and launches several IO coroutines for
 * blacklisting, response processing, keys, skip alerts and rule updates; any other non-null reply
 * shows a display rule. A 401 error starts re-authentication, and other errors can rerun run
 * through the bounded retryAffirmation.
 */
package app.rules

import app.api.AffirmationResponse
import app.api.ApiRequest
import app.config.AppConstants
import app.config.PreferenceStore
import app.config2.AppState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.logging.SecurityHelper
import app.model.DisplayRule
import app.protect.interactor.ThreatFlagResetCoroutine
import app.scan.ActivityHolder
import app.scan.RuleRegistry
import app.scan.RuleStore
import app.scan.ScanUtils
import klo.yui.bnm.NativeInteractor
import com.android.volley.Response
import com.android.volley.VolleyError
import org.json.JSONArray

/**
 * DoAffirmation — sends device info to server for affirmation and handles the response.
 */
class DoAffirmationCall(private val service: ConfigCaller, private val publicKey: String) {

    /**
     * The whole body sits in one try, so any exception, such as a failed !! or a non-numeric
     * version code, is only logged and no request is sent.
     */
    fun run() {
        try {
            // A one-element array lets handleResponse mark that the language check already
            // launched a rules refresh, so its later rule-update check does not launch a second
            // one.
            val isDateUpdated = BooleanArray(1)
            service.prepareAffirmation(publicKey)

            // The refresh runs before deviceDetails and installationDetails are read below, so the
            // request carries the refreshed values.
            DeviceInfo.getInstance()!!.refresh()

            var backupBio: String? = null
            var backupTime: String? = null

            // The last replayed entry has the form "<first>#<second>".
            val bioValues = AppState.ruleSubscription
                ?.replayCache?.lastOrNull() as String?
            val split = bioValues?.split("#")
            // An entry with fewer than two parts leaves both values null, which disables the pbid
            // override here and the blacklisting launch after a reply; with "a#Y#z" the first part
            // is "a", the second is "Y" and "z" is ignored.
            if (split != null && split.size >= 2) {
                backupTime = split[0]
                backupBio = split[1]
            }

            val requestBody = ApiRequest()

            val deviceDetails = DeviceInfo.getInstance()!!.deviceDetails
            // With second part "N", the first part replaces the pbid; with "Y", handleResponse
            // instead passes the first part to a blacklisting call.
            if (backupBio == "N" && backupTime != null) {
                deviceDetails.setPbid(backupTime)
            }
            requestBody.setDeviceDetails(deviceDetails)

            if (DeviceInfo.getInstance() != null) {
                requestBody.setRequestInfo(DeviceInfo.requestInfo())
            } else {
                requestBody.setRequestInfo(null)
            }

            requestBody.setClientInfoHandshake(AppState.channelInfo)
            // channelId and appVersionName are asserted with !!, so a missing channelInfo throws
            // into the outer catch and no request is sent.
            requestBody.setChannelId(AppState.channelInfo?.channelId!!)
            // The stored value goes through its string form, so anything non-numeric throws
            // NumberFormatException and aborts the request.
            requestBody.setAppVersionCode(
                PreferenceStore.getInstance()!!
                    .get(13, "app_protectt_appversioncode").toString()
                    .toInt()
            )

            // handleResponse appends a matching "|Do-R" marker on success, so the trace shows the
            // request and its reply in order.
            AppState.flowTrace = AppState.flowTrace + "|Do-C" + RuleStore.traceStamp()
            PreferenceStore.getInstance()!!.pendingFlag = ""

            // The same "online" flag is written again by handleResponse after a successful reply.
            PreferenceStore.getInstance()!!.put(
                "online", "app_protectt_threatDetectedFlag"
            )
            PreferenceStore.getInstance()!!.put(
                "this is online flow",
                "app_protectt_threatDetectedReasion"
            )
            requestBody.setMobileSessionDetails(RuleStore.mobileSessionDetails())
            // Falls back to an empty string when no timestamp is stored; handleResponse can
            // overwrite this key when the language lists differ.
            requestBody.setLastRuleModify(
                PreferenceStore.getInstance()
                    ?.get("", "app_protectt_dateTimeForRuleConfigAPI")?.toString() ?: ""
            )
            // The build metadata below is constant text, identical on every request.
            requestBody.setLastCommit(
                "262f623d23bf56a0a70f29d12cdf474677161326"
            )
            requestBody.setBuildTime(
                "2026-07-14 14:06:46"
            )
            requestBody.setSdkVersion("4.23(5)")

            requestBody.setHashTrust(DeviceInfo.hashTrust)
            requestBody.setInstallationDetails(DeviceInfo.getInstance()!!.installationDetails)
            requestBody.setTestTrust(DeviceInfo.testTrust)
            requestBody.setAppVersion(
                AppState.channelInfo?.appVersionName!!
            )
            requestBody.setArchitecture(
                AppConstants.architectureHolder.value
            )
            requestBody.setVbsFlag(ScanUtils.getVbsFlag())
            // Falls back to an empty string when unset, like the rule-modify timestamp above.
            requestBody.setHarmfulListLastRuleModify(
                PreferenceStore.getInstance()?.get("", "app_protectt_harmfulListLastRuleModify")?.toString() ?: ""
            )

            // The callbacks capture backupBio, backupTime and the isDateUpdated array, so the
            // reply is handled with the values read when the request was built.
            ApiClient.requestAffirmation(
                requestBody,
                Response.Listener { affResp ->
                    DoAffirmationCall.handleResponse(
                        service,
                        requestBody,
                        isDateUpdated,
                        backupBio,
                        backupTime,
                        affResp
                    )
                },
                Response.ErrorListener { err ->
                    DoAffirmationCall.handleError(
                        service,
                        publicKey,
                        err
                    )
                }
            )

        } catch (e: Exception) {
            SecurityHelper.logError(
                service.tag,
                "DoAffirmation ===>>>: $e",
                e
            )
        }
    }

    companion object {
        fun handleResponse(
            service: ConfigCaller,
            requestBody: ApiRequest,
            isDateUpdated: BooleanArray,
            backupBio: String?,
            backupTime: String?,
            affResp: AffirmationResponse?
        ) {
            // Set before the status check, so it is true after any reply, including a failed or
            // null one.
            AppState.affirmationStarted = true
            // Only status "S" counts as success; a null status goes to the else branch because
            // "S".equals(null) is false.
            if (affResp != null && "S".equals(affResp.getStatus())) {
                AppState.flowTrace = AppState.flowTrace + "|Do-R" + RuleStore.traceStamp()
                NativeInteractor.setGetNetworkAddress(affResp.getNetworkAddress())
                PreferenceStore.getInstance()!!.saveList(mutableListOf())
                PreferenceStore.getInstance()!!.pendingFlag = ""
                PreferenceStore.getInstance()!!.put(
                    "online", "app_protectt_threatDetectedFlag"
                )
                // A null session id throws here, out of handleResponse, before any of the later
                // steps run.
                NativeInteractor.setSessionToken(affResp.getSessionId()!!)
                AppState.serverTimestamp = affResp.getServerCurrentTimestamp()

                // Handle cloudProjectNum & deviceRecognitionVerdict
                val isDeviceValidationRetryRequired: Boolean
                // This block has its own catch, so a failure here still lets the language check
                // and the later launches run.
                try {
                    isDeviceValidationRetryRequired = affResp.getValidateDeviceRetryRequired()
                    AppState.validateDeviceRetryRequired = isDeviceValidationRetryRequired

                    // Without an active rule the lookup is skipped, ruleId1004 stays null and all
                    // verdict handling below is skipped.
                    val ruleId1004 = if (AppState.activeRule != null)
                        ActivityHolder.find(1004)
                    else null

                    val cloudProjectNum = affResp.getCloudProjectNum()
                    // Needs both a non-empty cloud project number and rule 1004; then a retry
                    // request clears the stored info, a present verdict fills it, and a missing
                    // verdict clears it and reports status 2.
                    if (cloudProjectNum.length > 0 && ruleId1004 != null) {
                        AppState.cloudProjectNum = cloudProjectNum
                        val deviceRecognitionVerdict = affResp.getDeviceRecognitionVerdict()
                        PreferenceStore.getInstance()?.put(
                            affResp.getValidateDeviceRetryRequired(),
                            "device_validation_retry"
                        )
                        // A retry request takes priority over any verdict; saving "" overwrites
                        // the key, because only "[]" is skipped by saveDeviceInfo.
                        if (affResp.getValidateDeviceRetryRequired()) {
                            saveDeviceInfo("")
                        } else if (deviceRecognitionVerdict != null && !deviceRecognitionVerdict.isEmpty()) {
                            val storedVal = PreferenceStore.getInstance()
                                ?.get("", "app_protectt_Device_Info")?.toString()
                            // The verdict is written only when nothing is stored yet, so a stored
                            // value stays until a retry or missing-verdict reply clears it.
                            if (storedVal.isNullOrEmpty() && affResp.getDeviceRecognitionVerdict() != null) {
                                val verdict = affResp.getDeviceRecognitionVerdict()
                                // Example: basic " a ", device "b", strong null gives ["a", "b"],
                                // saved as "[a, b]"; if all three are empty or null the list
                                // prints as "[]" and nothing is saved.
                                val verdictList = ArrayList<String>()
                                val basicIntegrity = verdict?.getBasicIntegrity()
                                if (!basicIntegrity.isNullOrEmpty()) {
                                    verdictList.add(basicIntegrity.trim())
                                }
                                val deviceIntegrity = verdict?.getDeviceIntegrity()
                                if (!deviceIntegrity.isNullOrEmpty()) {
                                    verdictList.add(deviceIntegrity.trim())
                                }
                                val strongIntegrity = verdict?.getStrongIntegrity()
                                if (!strongIntegrity.isNullOrEmpty()) {
                                    verdictList.add(strongIntegrity.trim())
                                }
                                saveDeviceInfo(verdictList.toString())
                            }
                            PreferenceStore.getInstance()
                                ?.get("", "app_protectt_Device_Info")?.toString()
                        } else {
                            // Reached when the cloud project number is set but the verdict is null
                            // or empty.
                            saveDeviceInfo("")
                            ScanUtils.reportVerdictStatus(2)
                        }
                    }
                } catch (e: Exception) {
                    SecurityHelper.logError(service.tag, e.toString(), e)
                }

                // Language list comparison
                try {
                    // Invalid JSON in either list throws JSONException into this block's catch,
                    // which only logs, so no refresh starts.
                    val serverLanguageList = affResp.getLangCode()
                    checkNotNull(requestBody.getDeviceDetails())

                    val localLanguageList = PreferenceStore.getInstance()
                        ?.get("", "app_protectt_Language_List")?.toString() ?: ""
                    val serverLanguages = parseJsonArray(serverLanguageList)
                    val localLanguages = parseJsonArray(localLanguageList)
                    // Order and duplicates are ignored: ["en","hi"] and ["hi","en","en"] compare
                    // equal and change nothing, and an empty server list never triggers a refresh.
                    if (serverLanguages.toSet() != localLanguages.toSet() && serverLanguages.isNotEmpty()) {
                        // Replaces the stored timestamp that run sends as lastRuleModify with a
                        // fixed value, before the rules call below runs.
                        PreferenceStore.getInstance()?.put(
                            "27-02-1970 12:00:00",
                            "app_protectt_dateTimeForRuleConfigAPI"
                        )
                        PreferenceStore.getInstance()?.put(
                            serverLanguageList, "app_protectt_Language_List"
                        )
                        // Makes the rule-update check below take its else branch, so
                        // RulesConfigCall is not launched twice from this reply.
                        isDateUpdated[0] = true
                        GlobalScope.launch(
                            Dispatchers.IO
                        ) {
                            RulesConfigCall(service).execute()
                        }
                    }
                } catch (e: Exception) {
                    SecurityHelper.log(
                        "MLanaguage",
                        "Failed to compare language lists: ${e.message}"
                    )
                }

                // Blacklisting + harmful list
                if ("Y" == backupBio && backupTime != null) {
                    // Reached only when the replayed entry's second part was "Y"; its first part
                    // is handed to the blacklisting call.
                    GlobalScope.launch(
                        Dispatchers.IO
                    ) {
                        BlackListingCallAction(service, backupTime).run()
                    }
                }

                // The ProcessResponseCall instance is passed as the coroutine body itself.
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = ProcessResponseCall(service, requestBody, affResp)
                )
                // Compared with true, so a null flag skips the harmful-list fetch.
                if (affResp.getHarmfulListLastRuleModify() == true) {
                    GlobalScope.launch(
                        Dispatchers.IO
                    ) {
                        HarmfulConfigFetcher(service)()
                    }
                }
                // These IO launches run concurrently, with no ordering among them or with the
                // rules refresh below.
                GlobalScope.launch(
                    Dispatchers.IO
                ) {
                    KeyGenerationTask(service)()
                }
                try {
                    GlobalScope.launch(
                        Dispatchers.IO
                    ) {
                        AffirmationLambda(service).affirm()
                    }
                    GlobalScope.launch(
                        Dispatchers.IO
                    ) {
                        SkipAlertSender(service).send()
                    }

                    // Runs on the callback thread before the rule-update flag is read.
                    service.state.reloadRules()

                    // A null flag throws into the outer catch at this point, after the affirmation
                    // and skip-alert coroutines were already launched.
                    RuleRegistry.ruleUpdateFlag = affResp.getRuleUpdateFlag()!!
                    try {
                        // Exactly one of the two launches happens: with the flag true and no
                        // language refresh, rules are fetched; with a language refresh already
                        // launched, or with the flag false, threat flags are reset instead.
                        if (affResp.getRuleUpdateFlag()!! && !isDateUpdated[0]) {
                            GlobalScope.launch(
                                Dispatchers.IO
                            ) {
                                RulesConfigCall(service).execute()
                            }
                        } else {
                            GlobalScope.launch(
                                Dispatchers.IO
                            ) {
                                ThreatFlagResetCoroutine(service.state).run { execute() }
                            }
                        }
                    } catch (e: Exception) {
                        SecurityHelper.logError(service.tag, e.toString(), e)
                    }
                } catch (e: Exception) {
                    SecurityHelper.logError(
                        service.tag,
                        "Error: callDoAffirmation==>> ${e.message}",
                        e
                    )
                }
            } else if (affResp != null) {
                // A null reply skips this branch, so its only effect is setting
                // affirmationStarted.
                service.state.showDisplayRule(
                    DisplayRule(
                        -8,
                        affResp.getStatus(),
                        "callDoAffirmation Trust else${affResp.getStatusDesc()} --- Error code: 503"
                    )
                )
            }
        }

        /**
         * Stores the device integrity info, unless it is an empty list.
         */
        private fun saveDeviceInfo(devInfo: String) {
            // Without a store instance nothing is saved.
            val store = PreferenceStore.getInstance() ?: return
            // An empty string is still written, which is how the callers clear the key.
            if (devInfo != "[]") {
                store.put(devInfo, "app_protectt_Device_Info")
            }
        }

        private fun parseJsonArray(jsonString: String): List<String> {
            // An empty string gives an empty list without parsing; text that is not a JSON array
            // throws JSONException to the caller.
            if (jsonString.isEmpty()) return emptyList()
            val jsonArray = JSONArray(jsonString)
            val result = mutableListOf<String>()
            for (i in 0 until jsonArray.length()) {
                result.add(jsonArray.getString(i))
            }
            return result
        }

        /**
         * Handle Volley error: re-authenticates on 401, otherwise schedules a retry
         * and shows a display rule with the error details.
         */
        fun handleError(
            service: ConfigCaller,
            publicKey: String,
            error: VolleyError?
        ) {
            // Only 401 gets special handling; every other mapped code takes the retry and display
            // path.
            val errorCode = ErrorCodes.fromError(error)

            if (errorCode == 401) {
                // With skipRetry set, a 401 ends here without a retry or a display rule.
                if (!RuleStore.skipRetry) {
                    val publicKeyCallback = PublicKeyCallback(service, publicKey)
                    // AuthTokenJob is the coroutine body and receives the error code, a fixed tag
                    // and a callback holding the service and key.
                    GlobalScope.launch(
                        Dispatchers.IO,
                        block = AuthTokenJob(errorCode, "ID9", publicKeyCallback)
                    )
                }
            } else {
                // For a null error the message stays empty, no retry is scheduled and the display
                // text says "error msg is null".
                var errorMsg = ""
                if (error != null) {
                    val errMsg = error.message
                    val localizedMsg = error.localizedMessage
                    val localizedMsgStr = localizedMsg?.toString()
                    val statusCode = if (error.networkResponse != null)
                        error.networkResponse.statusCode.toString() else null
                    // Example: a 500 reply gives "<error>|<message>|<localized>|500"; without a
                    // network response the last part reads "null".
                    errorMsg = "$error|$errMsg|$localizedMsgStr|$statusCode"
                    ScanUtils.retryOnError(
                        { retryAffirmation(service, publicKey) },
                        error
                    )
                }

                // Shown for every non-401 error, whether or not a retry was scheduled.
                service.state.showDisplayRule(
                    DisplayRule(
                        -9,
                        "F",
                        "callDoAffirmation errorcode else  Error code: $errorCode||${errorMsg.ifEmpty { "error msg is null" }}"
                    )
                )
            }
        }

        /**
         * Retries affirmation while the retry count is below 2.
         */
        fun retryAffirmation(service: ConfigCaller, publicKey: String) {
            // retryCount lives in AppConstants and is not reset here, so across all calls it goes
            // 0 to 1 to 2 and then no further retry is launched.
            if (AppConstants.retryCount < 2) {
                AppConstants.retryCount++
                GlobalScope.launch(
                    Dispatchers.IO
                ) {
                    // A new instance rebuilds the whole request, including the device refresh and
                    // backup parsing.
                    DoAffirmationCall(service, publicKey).run()
                }
            }
        }
    }
}
