/*
 * Evaluates one rule by running the numbered checks listed in its parameters, then either reports
 * a threat or marks the rule passed. The check list is read from the addpar1 of the last parameter
 * entry as '#'-separated integers. Each check that fires appends its finding text to items and
 * sets detected. If any check fires, the joined findings go to ThreatReportCoroutine on a
 * background IO coroutine; otherwise RuleStore records a pass. Any exception ends the scan with
 * only a log entry, so the rule is then neither reported nor passed.
 */
package app.scan

import app.attest.AttestationHelper
import app.config.ActivityLogger
import app.config2.AppState
import app.config2.ProtectionController
import app.model.AddParamRule
import app.model.Rule
import app.monitor.ThreatReportCoroutine
import com.google.gson.Gson
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

suspend fun scanRule(rule: Rule) {

    try {
        var items = ArrayList<String>()
        var cancelIDs = ArrayList<String>()
        var jsonData = ""
        val gson = Gson()
        var addparmsList: List<AddParamRule> = rule.addparmsList!!
        var jsonString = gson.toJson(addparmsList)
        var detected = false


        if (!addparmsList.isEmpty()) {
            // jsonData is overwritten on every pass, so only the last entry's addpar1 is used; a
            // null addpar1 throws and lands in the catch below.
            for (i in addparmsList.indices) {
                jsonData = addparmsList.get(i).addpar1!!

            }
        }

        // An empty parameter list or an empty addpar1 leaves detected false, so the rule is marked
        // passed.
        if (jsonData.length > 0) {

            val stringArray: List<String> = jsonData.split("#")
            stringArray.toString()
            for (item in stringArray) {
                var check = false
                // For addpar1 "1#3#8", checks 1, 3 and 8 run in that order. A token that is not an
                // integer throws and aborts the whole scan, while an integer with no branch adds
                // nothing.
                when (item.toInt()) {
                    1 -> {
                        if (ScanUtils.firstCheckFinding().length > 0) {
                            items.add(ScanUtils.firstCheckFinding().toString())
                            check = true
                        }

                    }
                    2 -> {
                        if (AttestationHelper.findings.isNotEmpty()) {
                            items.add(AttestationHelper.findings.toString())
                            check = true
                        }
                    }


                    3 -> {
                        if (ScanUtils.isThirdCheckDetected()
                        ) {
                            items.add(ScanUtils.thirdCheckFinding.value)
                            check = true

                        }

                    }


                    4 -> {

                        if (ScanUtils.fourthCheckFinding().length > 0) {
                            items.add(ScanUtils.fourthCheckFinding())
                            check = true
                        }

                    }
                    5 -> {
                        if (ScanUtils.fifthCheckFinding().length > 0) {
                            items.add(ScanUtils.fifthCheckFinding())
                            check = true
                        }


                    }


                    6 -> {

                        if (NativeInteractor.isMagiskMountPathIdentify()) {
                            items.add("MagiskMountPathIdentify")
                            check = true
                        }

                    }

                    // A stored boot result other than "SAFE" is a finding. An empty result runs
                    // the boot evaluation inline, then the result is read again. "SAFE" adds
                    // nothing.
                    7 -> {
                        if (AppState.bootScanResult.length > 0 && AppState.bootScanResult != "SAFE") {
                            items.add(AppState.bootScanResult)
                            check = true
                        } else if (AppState.bootScanResult.length == 0) {
                            val bootRule = AppState.ruleRepository!!.ruleById(47)
                            if (bootRule != null) {
                                ActivityLogger.evaluateRule(
                                    bootRule,
                                    ProtectionController.appContext,
                                    "BOOT"
                                )
                                // re-check after a fresh scan
                                if (AppState.bootScanResult.length > 0 && AppState.bootScanResult != "SAFE") {
                                    items.add(AppState.bootScanResult)
                                    check = true
                                }
                            }
                        }
                    }
                    8 -> {

                        val jitCount = NativeInteractor.getJitCount()
                        var arrayString =
                            ScanUtils.jitDetail()

                        // Fires unless the native count is zero and the detail is empty; a count
                        // of 2 with detail "x" adds "2|x".
                        if (jitCount == 0 && arrayString.length <= 0) {

                        } else {
                            items.add(jitCount.toString() + "|" + arrayString)
                            check = true
                        }

                    }
                    9 -> {
                        val countTD = NativeInteractor.getAFTD()
                        if (countTD != 0) {
                            items.add(countTD.toString())
                            check = true
                        }

                    }
                    10 -> {
                        // sessionVerify is called twice, so the text added comes from the second
                        // call.
                        if (NativeInteractor.sessionVerify() != "failed") {
                            items.add(NativeInteractor.sessionVerify())
                            check = true
                        }
                    }
                    11 -> {
                        val fridaSoLoadedFlag = NativeInteractor.getFridaSoLoadedFlag()
                        if (fridaSoLoadedFlag != "G") {
                            items.add(fridaSoLoadedFlag)
                            check = true
                        }
                    }

                    12 -> {
                        val controller = AppState.controller
                        var code = NativeInteractor.appInteg007(ProtectionController.appContext)
                        // A null result is added as "REF:-null".
                        if (code == null || code.toString().length == 0 || code.toString() == "null") {
                            items.add("REF:-" + code)
                            check = true
                        }
                    }





                    13 -> {
                        val decodedString = NativeInteractor.printServerLog()
                        if (decodedString.length > 0) {
                            items.add(decodedString)
                            check = true
                        }

                    }


                }

                if (check) {
                    detected = true
                }

            }
        }
        if (detected) {

            // ArrayList.toString joins the findings as "[a, b]", and that string is the details
            // text the report receives.
            var details = items.toString()

            //handlet threat
            GlobalScope.launch(
                Dispatchers.IO,
                block = ThreatReportCoroutine(rule, details)
            )
        } else {
            RuleStore.markRulePassed(rule.ruleid, rule)
        }


    } catch (e: java.lang.Exception) {
        // The exception is logged and swallowed, so callers never see the failure.
        app.logging.SecurityHelper.log("ScanCore", e.toString())
    }


}
