/*
 * Drives startup of the protection layer. The first successful pass stores the context, creates
 * the shared preference and probe singletons, loads libraries, saves a new session id and launches
 * background jobs on the IO dispatcher. Later calls only restart services and the context and
 * report tasks. The initStarted flag guards the one-time block, and any failure clears it so that
 * a retry through the same function can run. setUpProtection is deferred through runAfterInit and
 * builds the network request queue only when protection is enabled and a session token exists.
 */
package app.protect.interactor

import android.util.Log
import app.config.InternetChecker
import app.config.PreferenceStore
import app.config2.AppState
import app.config2.contextInitTask
import app.loader.LibraryLoader
import app.logging.SecurityHelper
import app.monitor.IntegrityBaseline
import app.monitor.ProbeSource
import app.prefs.store.CacheState
import app.prefs.store.SkipShareStore
import app.prefs.store.VulnerabilityPrefs
import app.rules.ApiClient
import app.rules.NetworkCallSingleton
import app.rules.NetworkMonitor
import app.scan.BaselinePropsAction
import app.scan.RuleStore
import app.scan.ScanUtils
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Set when a retry coroutine is queued and cleared after a call that completes without throwing;
 * while it is set, further failures launch no new retry.
 */
@Volatile
private var initRetryPending = false

internal suspend fun AppState.initializeLambda() {
  try {
    // The flag is set before any work, so a repeat call skips this block; the catch below clears
    // it again.
    if (!AppState.initStarted) {
      AppState.initStarted = true
      val context = this.context
      AppState.appContext = context
      if (PreferenceStore.instance == null) {
        PreferenceStore.instance = PreferenceStore(context)
      }
      if (ProbeSource.instance == null) {
        // The SupervisorJob keeps one failing child coroutine from cancelling the others in this
        // scope.
        val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // double-checked creation of the shared probe source
        val probeSource = ProbeSource.instance ?: synchronized(ProbeSource) {
          ProbeSource.instance ?: ProbeSource(appScope).also { ProbeSource.instance = it }
        }
        // If the constructor left cycleTracker null, the !! throws and control moves to the retry
        // path in the catch.
        probeSource.cycleTracker!!.startCycle()
      }
      LibraryLoader.load()
      AppState.prepare(this)
      val uuid = RuleStore.generateSessionId()
      val preferenceStore = PreferenceStore.instance!!
      // cachedValue is cleared and the freshly generated session id is stored; a null id throws at
      // the !! and ends in the catch.
      preferenceStore.cachedValue = ""
      preferenceStore.putString(uuid!!, "app_protectt_uniqueMobileSessionID")
      if (AppState.protectionEnabled && AppState.sessionToken != null) {
        // touching the lazy instance creates it here
        VulnerabilityPrefs.instance
      }
      val runnable = Runnable {
        setUpProtection()
      }
      // IntegrityBaseline is constructed only when the status code differs from 4001, and the
      // instance is not kept here.
      if (AppState.statusCode != 4001) {
        IntegrityBaseline()
      }
      GlobalScope.launch(Dispatchers.IO) { protectionStartLambda() }
      this.runAfterInit(true, runnable)
      // A device id is generated and saved only when the stored value is missing or empty, so an
      // existing id survives later initializations.
      val deviceId = PreferenceStore.instance?.getString("", "app_protectt_d_id")?.toString()
      if (deviceId.isNullOrEmpty()) {
        PreferenceStore.instance?.putString(ScanUtils.deviceId(AppState.appContext), "app_protectt_d_id")
      }
      if (AppState.protectionEnabled) {
        if (AppState.sessionToken != null) {
          CacheState.load()
        }
        if (AppState.sessionToken != null) {
          SkipShareStore.getInstance(AppState.appContext)
        }
      }
      GlobalScope.launch(Dispatchers.IO) { stashTask() }
      // A failure while registering connectivity callbacks is logged and swallowed, so it neither
      // aborts startup nor triggers the retry.
      try {
        InternetChecker.registerCallbacks()
      } catch (e: Exception) {
        SecurityHelper.instance.logError("AppProtecttInteractor", e.message.toString(), e)
      }
      GlobalScope.launch(Dispatchers.IO) { CycleSettings.run() }
    }
    // These lines run on every call, including calls made after the one-time block has already
    // completed.
    this.startServices()
    GlobalScope.launch(Dispatchers.IO) { contextInitTask() }
    GlobalScope.launch(Dispatchers.IO) { remoteReportTask(this@initializeLambda) }
    initRetryPending = false
  } catch (e: Exception) {
    SecurityHelper.instance.logError("AppProtecttInteractor", ">>>>>>>>>>>> init Error: $e", e)
    Log.e("AppProtecttInteractor", "initializeAppProtectt: Init Error", e)
    // Each failure resets the flag; a single further full attempt is scheduled until a call succeeds.
    AppState.initStarted = false
    if (!initRetryPending) {
      initRetryPending = true
      // The retry re-enters with initStarted false, so it repeats the whole one-time block.
      GlobalScope.launch(Dispatchers.IO) { this@initializeLambda.initializeLambda() }
    }
  }
}

/**
 * Preferences are reinitialized and the baseline-properties job is launched on every call; the
 * request queue, ApiClient and NetworkMonitor are set up only when protection is enabled and a
 * session token exists.
 */
internal fun AppState.setUpProtection() {
  PreferenceStore.instance?.initialize(context)
  ScanUtils.SCOPE.launch { BaselinePropsAction().run() }
  if (AppState.protectionEnabled && (AppState.sessionToken != null)) {
    val application = context
    try {
      // If any of the listed certificate, keystore or TLS exceptions is thrown, it is logged and
      // the assignment is skipped, so the null check below may find no queue.
      NetworkCallSingleton.requestQueue = NetworkCallSingleton.createRequestQueue(application)
    } catch (exception: CertificateException) {
      SecurityHelper.instance.logError("NetworkCallSingleton", exception.toString(), exception)
    } catch (exception: IOException) {
      SecurityHelper.instance.logError("NetworkCallSingleton", exception.toString(), exception)
    } catch (exception: NoSuchAlgorithmException) {
      SecurityHelper.instance.logError("NetworkCallSingleton", exception.toString(), exception)
    } catch (exception: KeyStoreException) {
      SecurityHelper.instance.logError("NetworkCallSingleton", exception.toString(), exception)
    } catch (exception: KeyManagementException) {
      SecurityHelper.instance.logError("NetworkCallSingleton", exception.toString(), exception)
    }
    val requestQueue = NetworkCallSingleton.requestQueue
    if (requestQueue != null) {
      ApiClient.context = application
      // The queue's cache is cleared before ApiClient receives the queue, so its first requests
      // start with an empty cache.
      requestQueue.cache.clear()
      ApiClient.requestQueue = requestQueue
    }
    // NetworkMonitor is replaced even when no request queue could be created.
    NetworkMonitor.instance = NetworkMonitor(application)
  }
}
