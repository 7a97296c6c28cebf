/*
 * Connects MonthlyAttendanceActivity to an activity-level component and injects its members. Its
 * constructor adds a listener that calls inject() once a context is available. inject() gets the
 * component through a lazily built ActivityComponentManager and invokes the injector hook at most
 * once. onCreate afterwards takes the SavedStateHandleHolder from that manager, and onDestroy
 * clears it. The default view-model factory is replaced so view models are resolved through the
 * component.
 */
package com.cyralia.iciciattendance.modules.attendancehistory;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyralia.iciciattendance.modules.base.BaseActivity;

public abstract class Hilt_MonthlyAttendanceActivity extends BaseActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile, so that lazyComponentManager's double-checked creation hands other threads a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first inject() call, so any later call leaves the injector hook alone.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_MonthlyAttendanceActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Depends on the component manager, which lazyComponentManager creates here if inject() has
    // not already built it.
    savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();

    // Hands the default creation extras to the holder when it asks for them
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager lazyComponentManager() {
    // Double-checked locking. The outer test skips synchronization once the manager is set. The
    // inner test, under the lock, keeps two threads that race here from both creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager componentManager() {
    return lazyComponentManager();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models come from the component, with the superclass
    // factory passed in for the wrapper to use.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set ahead of the injector call, so re-entering inject() during injection does
      // not inject a second time.
      injected = true;
      ((MonthlyAttendanceActivity_GeneratedInjector) generatedComponent())
            .injectMonthlyAttendanceActivity((MonthlyAttendanceActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The field is still null if initSavedStateHandleHolder never ran, and this guard keeps
    // onDestroy from throwing then.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
