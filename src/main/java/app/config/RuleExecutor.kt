/*
 * Sends one Rule to the check chosen by its numeric ruleid, with every branch inside one try/catch
 * that logs an Exception with the rule id instead of rethrowing it. Some branches run their check
 * inline on the calling coroutine. Some post work to the activity's UI thread, some start
 * fire-and-forget coroutines (mostly GlobalScope on Dispatchers.IO), and a few register broadcast
 * receivers on the passed Context. Rules 1037, 1077, 1039, 1040 and 1041 share
 * AppBlackListingUtils.packageMap, which is built the first time any of them runs. Ids with no
 * branch of their own go to ReflectionCache.run, and exceptions thrown inside launched coroutines
 * never reach this catch.
 */
package app.config

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import app.zentator.AdbRuleRunner
import J5.AppBlackListingUtils
import app.checks.ActivityScanTask
import app.scan.AppListCollector
import app.scan.FridaLoadedCheck
import app.detect.PathChecker
import app.detect.PathScanTask
import app.detect.RuleRunTask
import app.checks.RuleScanner
import app.scan.ActivityHooker
import app.scan.ApkFileScanner
import app.scan.DataHelper
import app.scan.FridaDetectJob
import app.detect.InstalledAppScanTask
import app.scan.InstalledPackageLoader
import app.detect.IntegrityChecks
import app.detect.KmdDetector
import app.detect.NonProdCheckTask
import app.scan.PackageScanTask3
import app.scan.PeriodicRuleRescanJob
import app.detect.RuleSyncTask
import app.detect.RuleTimer
import app.detect.ScreenStateTask
import app.detect.SecurityChecks
import app.detect.WindowHook
import app.config.MockLocationCheck
import app.config2.AppProtectLauncher
import app.scan.ScanCore
import app.scan.adbSettingsCheckCoroutine
import app.logging.SecurityHelper
import app.model.DisplayRule
import app.model.Rule
import app.rules.AppBlackListHelper
import app.scan2.DetectorFactory
import app.scan2.RuleDispatcher
import app.screenshare.OverlayScreenProbe
import app.screenshare.ScreenMirroringDetector
import app.screenshare.ScreenShareDetector
import signing.AppSignatureVerifier
import app.state.AppEnvironment
import app.config2.AppState
import klo.yui.bnm.NativeInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A Kotlin object, so there is one shared instance with no fields of its own; every call goes
 * through executeRule.
 */
object RuleExecutor {
    /**
     * Returns the object itself, so RuleExecutor.instance and RuleExecutor refer to the same
     * singleton.
     */
    val instance: RuleExecutor
        get() = this

    /**
     * Must be called from a coroutine. Branches that launch coroutines or use runOnUiThread can
     * return before that work runs, so when executeRule returns, the rule's check may not be
     * finished.
     */
    suspend fun executeRule(context: Context,activity: Activity,rule: Rule){
        try {
            // Several ids share a handler: 226 and 1026 both run RuleSyncTask; 1031 and 1074 run
            // InstalledPackageLoader; 1032 and 1075 run PackageScanTask3; 1033 and 1076 run
            // InstalledAppScanTask; 1028, 1049 and 1088 run KmdDetector.launchRuleScan; 1044 and
            // 1066 run MockLocationCheck; 220 and 1118 run checkRule220.
            when (rule.ruleid) {
                1002 -> SecurityChecks.checkRule1002(rule)
                46 -> AdbRuleRunner.dispatch(rule)
                248 -> IntegrityChecks.checkRule248(rule)
                213 -> SecurityChecks.checkRule213()
                // These five ids share one lazily built map of app info. It is built on the
                // calling thread before any background work starts, so the launched 1037 and 1077
                // jobs run only after it exists, even though neither reads it here.
                1037, 1077, 1039, 1040, 1041 -> {
                    // The map is built only when the field is null, so later rules reuse it. If
                    // the build leaves it null, the next rule in this group tries again.
                    if (AppBlackListingUtils.packageMap == null) {
                        AppBlackListingUtils.packageMap =
                            AppBlackListingUtils.buildAppInfoMap(
                                context
                            )
                    }
                    // The inner when checks ruleid again, so this group's shared setup runs once
                    // and each id then does its own step.
                    when (rule.ruleid) {
                        1037 -> GlobalScope.launch(Dispatchers.IO) {
                            MappingRegion.run(rule)
                        }
                        1077 -> GlobalScope.launch(Dispatchers.IO) {
                            RuleCacheSaver(rule).save()
                        }

                        1039 -> {
                            // The shared property is copied to a local val. That lets the null
                            // check smart-cast, and the value cannot change between the check and
                            // the call. A null map makes this branch do nothing, with no log.
                            val localPackageMap1 = AppBlackListingUtils.packageMap
                            if (localPackageMap1 != null) {
                                AppBlackListingUtils.updateSmsNoConfirmRule(localPackageMap1,rule)
                            }
                        }
                        1040 -> {
                            val localPackageMap2 = AppBlackListingUtils.packageMap
                            if (localPackageMap2 != null) {
                                AppBlackListingUtils.updateBroadcastSmsRule(localPackageMap2,rule)
                            }
                        }
                        1041 -> {
                            val localPackageMap3 = AppBlackListingUtils.packageMap
                            if (localPackageMap3 != null) {
                                AppBlackListingUtils.updateCallPhoneRule(localPackageMap3,rule)
                            }
                        }
                    }
                }
                31 -> SecurityChecks.checkRule31(context,rule)
                // runOnUiThread runs the check at once if the caller is already on the UI thread;
                // otherwise it queues the check and returns right away.
                27 -> activity.runOnUiThread { IntegrityChecks.checkRule27() }
                204 -> SecurityChecks.checkRule204(rule)
                41 -> IntegrityChecks.checkRule41(context,rule)
                // Order here: the rule id is recorded first, then the background FridaDetectJob is
                // started, then checkRule250 runs inline without waiting for that job.
                250 -> {
                    DataHelper.record(rule.ruleid)
                    GlobalScope.launch(Dispatchers.IO) {
                        FridaDetectJob(rule).invoke()
                    }
                    IntegrityChecks.checkRule250(rule)
                }
                1081 -> {
                    // launch without a dispatcher argument runs on Dispatchers.Default, unlike
                    // most branches, which pass Dispatchers.IO.
                    GlobalScope.launch {
                        ScanCore.run(rule, context)
                    }
                }
                // Same default dispatcher as 1081, but this branch calls runDeferred instead of
                // run.
                1082 -> {
                    GlobalScope.launch {
                        ScanCore.runDeferred(rule, context)
                    }
                }
                44 -> IntegrityChecks.checkRule44(context,rule)
                43 -> {
                    // Registers the shared receiver from SecurityChecks for Wi-Fi network state
                    // changes on the given context. The receiver then gets broadcasts after this
                    // rule returns, not during it.
                    val networkFilter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    context.registerReceiver(
                        SecurityChecks.getWifiReceiver(),
                        networkFilter
                    )
                }
                1100 -> SecurityChecks.checkRule1100(rule)
                1019 -> IntegrityChecks.checkRule1019(rule)
                1106 -> IntegrityChecks.checkRule1106(rule)
                1024 -> SecurityChecks.checkRule1024()
                234 -> IntegrityChecks.checkRule234(context,rule)
                237 -> IntegrityChecks.checkRule237(rule)
                1026 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        RuleSyncTask.run(rule)
                    }
                }
                47 -> IntegrityChecks.checkRule47(rule)
                17 -> IntegrityChecks.checkRule17(rule)
                1054 -> IntegrityChecks.checkRule1054(rule)
                225 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        ScreenStateTask.run(rule, activity, context)
                    }
                }
                1095 -> IntegrityChecks.checkRule1095(rule)
                1103 -> IntegrityChecks.checkRule1103(rule)
                1034 -> SecurityChecks.checkRule1034(context,rule)
                239 -> IntegrityChecks.checkRule239(rule)
                1049 -> KmdDetector.launchRuleScan(context, rule)
                1117 -> IntegrityChecks.checkRule1117(context,rule)
                249 -> {
                    // The Job handle is stored in IntegrityChecks.rescanJob. Running rule 249
                    // again replaces the handle with the new job; this assignment does not cancel
                    // the earlier one.
                    IntegrityChecks.rescanJob = GlobalScope.launch(Dispatchers.IO) {
                        PeriodicRuleRescanJob(rule, context).run()
                    }
                }
                1009 -> IntegrityChecks.checkRule1009(context,rule)
                1108 -> IntegrityChecks.checkRule1108(rule,context)
                1036 -> IntegrityChecks.checkRule1036(rule)
                240 ->{
                    GlobalScope.launch(Dispatchers.IO) {
                        ScanCoreLambda.run(rule)
                    }
                }
                1063 -> SecurityChecks.checkRule1063(context,rule)
                1 -> SecurityChecks.checkRule1(rule)
                1066 -> MockLocationCheck(rule, activity, context).check()
                1072 -> PathChecker.dispatchRule(context,rule)
                10 -> {
                    // Uses a new CoroutineScope instead of GlobalScope. The scope is not kept
                    // anywhere, so the job cannot be cancelled through it from this code and acts
                    // as fire-and-forget.
                    CoroutineScope(Dispatchers.IO).launch {
                        RuleTimer.run(rule, context)
                    }
                }
                1031 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        InstalledPackageLoader.run(rule)
                    }
                }
                1062 -> IntegrityChecks.checkRule1062(rule)
                1093 -> IntegrityChecks.checkRule1093(rule)
                1123 -> SecurityChecks.checkRule1123(rule)
                1085 -> IntegrityChecks.checkRule1085(context,rule)
                1045 -> IntegrityChecks.checkRule1045(rule)
                1084 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        AppProtectLauncher.run(rule)
                    }
                }
                1065 -> {
                    // checkRule1065 runs only when resolveState, given the current AppState state,
                    // returns non-null; otherwise the rule is skipped with no report.
                    if (SecurityChecks.resolveState(AppState.getCurrentState()) != null) {
                        IntegrityChecks.checkRule1065(rule)
                    }
                }
                226 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        RuleSyncTask.run(rule)
                    }
                }
                235 -> IntegrityChecks.checkRule235(rule)
                49 -> IntegrityChecks.checkRule49(rule)
                1120 -> activity.runOnUiThread { SecurityChecks.checkRule1120(rule) }
                5 -> SecurityChecks.checkRule5(context,rule)
                228 -> IntegrityChecks.checkRule228(context,rule)
                1115 -> IntegrityChecks.checkRule1115(rule)
                1080 -> IntegrityChecks.checkRule1080(context,rule)
                1064 -> IntegrityChecks.checkRule1064(rule)
                1051-> SecurityChecks.checkRule1051(context,rule)
                1056 -> IntegrityChecks.checkRule1056(rule)
                220 -> SecurityChecks.checkRule220(rule)
                1121 -> SecurityChecks.checkRule1121(rule)
                1092 -> IntegrityChecks.checkRule1092(rule,context)
                246 -> IntegrityChecks.checkRule246(rule)
                19 -> SecurityChecks.checkRule19(context,rule)
                1060 -> IntegrityChecks.checkRule1060(activity,rule)
                1028 -> KmdDetector.launchRuleScan(context, rule)
                1044 -> MockLocationCheck(rule, activity, context).check()
                207 -> IntegrityChecks.checkRule207(rule)
                214 -> IntegrityChecks.checkRule214(context,rule)
                1032 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        PackageScanTask3(rule).run()
                    }
                }
                242 -> IntegrityChecks.checkRule242(context,rule)
                35 -> IntegrityChecks.checkRule35(context,rule)
                1107 -> IntegrityChecks.checkRule1107(rule)
                1018 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        BannerUpdater.updateBanner(rule)
                    }
                }
                // Starts the overlay probe on the calling thread, not on the UI thread or in a
                // launched coroutine.
                12 ->                     OverlayScreenProbe().startScreenSharingPrevention(rule)


                1116 -> IntegrityChecks.checkRule1116(rule)
                1068 -> IntegrityChecks.checkRule1068(rule)
                215 -> {
                    // The active task is cast to AppBlackListHelper without a type check. If it is
                    // another type, the ClassCastException goes to the outer catch and the
                    // detector step below is skipped. If the task is null, only the detector step
                    // runs.
                    val module8Task = AppState.getActiveTask()
                    if (module8Task != null) {
                        (module8Task as AppBlackListHelper).prepare()
                    }
                    val detector = DetectorFactory.getDetector(context)
                    if (detector != null) {
                        detector.process(rule)
                    }
                }
                // Posts to the UI thread, which then launches a Main-dispatcher coroutine, so
                // detectForRule always runs on the main thread and can suspend without blocking
                // it.
                1007 -> activity.runOnUiThread { GlobalScope.launch(Dispatchers.Main) { ScreenMirroringDetector().detectForRule(context, rule) } }
                1013 -> IntegrityChecks.checkRule1013(rule)
                1004 -> {
                    // A null provider, a null result and an empty result all take the log branch.
                    // Only a non-empty value is passed to sendLocalInfo.
                    val info = LocalInfoProvider.instance?.localInfo()

                    if(!info.isNullOrEmpty()){
                        IntegrityChecks.sendLocalInfo(info)
                    }else{
                        SecurityHelper.log("ExCuter", "localInfo info empty")

                    }
                }
                1014 -> RuleScanner.scan(context, rule)
                1053 -> IntegrityChecks.checkRule1053(rule)
                216 -> SecurityChecks.checkRule216(rule)
                1075 -> GlobalScope.launch(Dispatchers.IO) {
                    PackageScanTask3(rule).run()
                }
                1017 -> IntegrityChecks.checkRule1017(rule)
                223 -> SecurityChecks.checkRule223(rule)
                1076 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        InstalledAppScanTask.run(rule)
                    }
                }
                1096 -> SecurityChecks.checkRule1096(rule)
                1090 -> IntegrityChecks.checkRule1090(rule)
                1067 -> IntegrityChecks.checkRule1067(rule)
                1091 ->{
                    SecurityChecks.checkRule1091(context,rule)
                }
                1033 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        InstalledAppScanTask.run(rule)
                    }
                }

                1089 -> {
                    ScreenShareDetector.runCheck(context , rule)
                }
                1020 -> IntegrityChecks.checkRule1020(rule)
                1087 -> IntegrityChecks.checkRule1087(rule)
                1071 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        AppListCollector(rule).collect()
                    }
                }
                1042 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        ApkFileScanner(rule, activity, context).run()
                    }
                }
                // Runs only when isCheckEnabled is true. It listens for power connected, power
                // disconnected and the USB state action, and delivers them to the AdbRuleRunner
                // instance.
                45 -> {
                    if(SecurityChecks.isCheckEnabled()) {
                        val usbPowerFilter = IntentFilter()
                        usbPowerFilter.addAction(Intent.ACTION_POWER_CONNECTED)
                        usbPowerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
                        usbPowerFilter.addAction("android.hardware.usb.action.USB_STATE")
                        // IntentFilter(usbPowerFilter) passes a copy of the filter built above,
                        // with the same three actions.
                        context.registerReceiver(
                            AdbRuleRunner.getInstance(),
                            IntentFilter(usbPowerFilter)
                        )
                    }
                }
                48 -> {
                    IntegrityChecks.checkRule48(rule)
                }
                1112 ->{

                    // Rules 1111, 1112 and 1113 each start their background task only when
                    // NativeInteractor.gVrQlx() returns true; otherwise they do nothing and report
                    // nothing.
                    if(NativeInteractor.gVrQlx()) {
                        GlobalScope.launch(Dispatchers.IO) {
                            PathScanTask(rule, context).run()
                        }
                    }
                }
                1118 ->{
                    SecurityChecks.checkRule220(rule)
                }
                1113 ->{
                    if(NativeInteractor.gVrQlx()) {
                        GlobalScope.launch(Dispatchers.IO) {
                            RuleRunTask(rule).run()
                        }
                    }
                }
                1094 -> IntegrityChecks.checkRule1094(rule,context)
                1119 -> SecurityChecks.checkRule1119(rule)
                1111 ->{
                    if(NativeInteractor.gVrQlx()) {
                        GlobalScope.launch(Dispatchers.IO) {
                            // FridaLoadedCheck is invoked as a function and given the launched
                            // coroutine's own CoroutineScope as its argument.
                            FridaLoadedCheck(rule)(this)
                        }
                    }
                }
               1061 -> IntegrityChecks.checkRule1061(context,rule)
                23 -> activity.runOnUiThread{ SecurityChecks.checkRule23(rule) }
                1022 -> {
                    val networkStateFilter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    context.registerReceiver(
                        SecurityChecks.getWifiStateReceiver(),
                        networkStateFilter
                    )
                }
                29 -> {
                    // Depends on AppState readiness. When not ready, the activity is handled
                    // inline and WindowHook also starts in the background; when ready, only
                    // onActivityReady runs.
                    if (!AppState.isReady()) {
                        SecurityChecks.onActivityNotReady(activity)
                        GlobalScope.launch(Dispatchers.IO) { WindowHook.run(activity) }
                    } else {
                        SecurityChecks.onActivityReady(activity)
                    }
                }

                1105 -> ActivityHooker.hookWindow(activity,rule)


                221 ->{
                    SecurityChecks.checkRule221(rule)
                }

                1059 ->{
                    IntegrityChecks.checkRule1059(rule)
                }
                // Three outcomes. Check enabled and ADB service running starts the background
                // settings check with the activity's local class name. Enabled but not running
                // reports the rule, and so does check disabled.
                34 ->{
                    if(SecurityChecks.isCheckEnabled()){
                            if(SecurityChecks.isAdbServiceRunning(context)) {
                               GlobalScope.launch(Dispatchers.IO) {
                                   adbSettingsCheckCoroutine(rule, activity.localClassName)
                               }
                            }else{
                                SecurityChecks.reportRule(rule.ruleid,rule)
                            }
                    }else{
                        SecurityChecks.reportRule(rule.ruleid,rule)
                    }
                }
                1109 -> IntegrityChecks.checkRule1109(rule)
                217 -> SecurityChecks.checkRule217(context,rule)
                219 -> IntegrityChecks.checkRule219(rule)
                // This branch has its own try/catch, so its failures are logged as e.toString(),
                // without the rule id or stack trace, and never reach the outer catch.
                224 -> {
                    try{
                        DataHelper.record(rule.ruleid)
                        val localInfo = IntegrityChecks.getLocalTrust()
                        // An empty local trust value posts an ERROR DisplayRule instead of running
                        // the signature check. If AppState.instance is null, that result is not
                        // posted at all.
                        if(localInfo.length>0) {
                            AppSignatureVerifier().runLocalTrustCheck(rule, localInfo)
                        }
                        else{
                            val result = DisplayRule(rule.ruleid,"ERROR",rule.title,"Local Trust is empty")
                            AppState.instance?.postResult(result)
                        }
                    }
                    catch (e:Exception){
                        SecurityHelper.log("ExCuter",e.toString())
                    }
                }
                229 -> IntegrityChecks.checkRule229(context,rule)
                1005 -> IntegrityChecks.checkRule1005(rule)
                1012 -> IntegrityChecks.checkRule1012(rule)
                1021 -> IntegrityChecks.checkRule1021(rule)
                1023 -> activity.runOnUiThread { SecurityChecks.checkRule1023(rule) }
                // 1025 uses ReflectionCache.resolve, while unmatched ids go to
                // ReflectionCache.run.
                1025 -> ReflectionCache.resolve(rule, context)
                1027 -> {
                    val result = SecurityChecks.checkRule1027(rule)
                    // Reports only a non-empty result other than "FAILURE". For example, "" and
                    // "FAILURE" send nothing, and any other text is passed to reportResult.
                    if (result.length > 0 && result != "FAILURE") {
                        SecurityChecks.reportResult(rule, result)
                    }
                }
                1038 -> IntegrityChecks.checkRule1038(context,rule)
                1046 -> IntegrityChecks.checkRule1046(activity,rule)
                1048 -> IntegrityChecks.checkRule1048(context,rule)
                1050 -> IntegrityChecks.checkRule1050(rule)
                1057 -> IntegrityChecks.checkRule1057(rule)
                1070 -> {
                    // Compared without regard to case, so "nonprod" or "NonProd" starts
                    // NonProdCheckTask, while any other environment name skips this rule.
                    if (AppEnvironment.current.getEnvironment().equals("nonprod", ignoreCase = true)) {
                        GlobalScope.launch(Dispatchers.IO) {
                            NonProdCheckTask.run()
                        }
                    }
                }
                1073 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        ActivityScanTask.run(activity, rule)
                    }
                }
                1074 -> {
                    GlobalScope.launch(Dispatchers.IO) {
                        InstalledPackageLoader.run(rule)
                    }
                }
                1083 -> SecurityChecks.checkRule1083(context,rule)
                1086 -> RuleDispatcher.dispatch(context,rule)
                1088 -> KmdDetector.launchRuleScan(context, rule)
                1114 -> IntegrityChecks.checkRule1114(rule)
                1122 -> SecurityChecks.checkRule1122(rule)

                 else -> ReflectionCache.run(
                            context,
                            rule
                        )
            }
        }
        catch (e:Exception){
            // Catches Exception but not Error. CancellationException is a subclass of Exception,
            // so cancelling a suspending check inside executeRule is also caught and logged here.
            SecurityHelper.log("ExCuter","Rule id "+rule.ruleid,e)
        }
    }


}
