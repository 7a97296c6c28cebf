/*
 * Sets up Hilt field injection for an activity built on BaseActivity. The constructor adds a
 * context-available listener that calls inject, and inject fills the MarkAttendanceActivity's
 * fields once through MarkAttendanceActivity_GeneratedInjector. The activity component comes from
 * a component manager that is created lazily with double-checked locking. That manager also backs
 * generatedComponent and componentManager. onCreate fetches the manager's SavedStateHandleHolder
 * after the superclass call, and onDestroy clears it.
 */
package com.cyralia.iciciattendance.modules.markattendance;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyralia.iciciattendance.modules.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Generated Hilt base class for {@link MarkAttendanceActivity}. */
public abstract class Hilt_MarkAttendanceActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that skips the lock still reads a completely constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the component injects this instance at most once.
   */
  private boolean injected = false;

  public Hilt_MarkAttendanceActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // androidx delivers this callback before onCreate, so the subclass can use its injected fields
    // from the start of its own onCreate.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }


  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
    // Extras are set only on an invalid holder, so a valid holder keeps the ones it already has.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public ActivityComponentManager componentManager() {
    return lazyComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's activity factory, which receives the superclass factory as its default
    // so Hilt view models are built from the component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first makes later calls no-ops; the unchecked cast relies on the runtime
      // class being MarkAttendanceActivity.
      injected = true;
      ((MarkAttendanceActivity_GeneratedInjector) generatedComponent()).injectMarkAttendanceActivity((MarkAttendanceActivity) UnsafeCasts.unsafeCast(this));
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
    // Skips clearing when onCreate did not reach initSavedStateHandleHolder, because the holder is
    // still null then.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager lazyComponentManager() {
    // The double check means only the first caller pays for the lock, and the lock ensures only
    // one manager is created even under contention.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }


}
