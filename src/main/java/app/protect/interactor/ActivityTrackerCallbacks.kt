/*
 * Keeps track of which activity counts as current. Each resumed activity is handed to the setter.
 * When the current activity is about to be destroyed, the latest still-live entry in the shared
 * list takes its place. Both handlers skip any activity whose toString contains the integrity
 * checker's non-empty cached result, and log that result instead. The list is only read here;
 * adding and removing entries is left to whoever passed it in.
 */
package app.protect.interactor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.logging.ApkIntegrityChecker
import app.logging.SecurityHelper

/**
 * Implementation of [Application.ActivityLifecycleCallbacks] used for lifecycle tracking.
 */
class ActivityTrackerCallbacks(
  private val getCurrentActivity: () -> Activity?,
  private val setCurrentActivity: (Activity?) -> Unit,
  private val addRunningActivity: MutableList<Activity>
) : Application.ActivityLifecycleCallbacks {

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // Intentionally empty
  }

  override fun onActivityStarted(activity: Activity) {
    // Intentionally empty
  }

  override fun onActivityResumed(activity: Activity) {
    // Intentionally empty
  }

  override fun onActivityPaused(activity: Activity) {
    // Intentionally empty
  }

  override fun onActivityPreDestroyed(activity: Activity) {
    val integrityChecker = ApkIntegrityChecker.instance
    // Because the match is on the activity's string form, it fires whenever the cached text
    // appears anywhere in it; an empty cached result turns the check off.
    if (integrityChecker.getCachedResult().isNotEmpty() &&
      activity.toString().contains(integrityChecker.getCachedResult())) {
      SecurityHelper.instance.log(tag = "ActivityCallback", message = integrityChecker.getCachedResult())
      return
    }
    // Only the current activity's destruction changes anything. findLast scans from the end, so
    // with [A, B, C] and C going away, B is picked if it is neither finishing nor destroyed; if no
    // entry qualifies, the current activity becomes null.
    if (getCurrentActivity() == activity) {
      val newActivity = addRunningActivity.findLast {
        it != activity && !it.isFinishing && !it.isDestroyed
      }
      setCurrentActivity(newActivity)
    }
  }

  override fun onActivityStopped(activity: Activity) {
    // Intentionally empty
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    // Intentionally empty
  }

  override fun onActivityDestroyed(activity: Activity) {
    // Intentionally empty
  }

  /**
   * This runs after onResume has finished, so the current activity is the last one to complete
   * resuming.
   */
  override fun onActivityPostResumed(activity: Activity) {
    val integrityChecker = ApkIntegrityChecker.instance
    if (integrityChecker.getCachedResult().isNotEmpty() &&
      activity.toString().contains(integrityChecker.getCachedResult())) {
      SecurityHelper.instance.log(tag = "ActivityCallback", message = integrityChecker.getCachedResult())
      return
    }
    setCurrentActivity(activity)
  }
}
