/*
 * Adds Hilt field injection to a map activity that extends BaseActivity. A context-available
 * listener registered in the constructor triggers inject. inject asks the component for
 * MarkAttendanceMapActivity_GeneratedInjector and fills the MarkAttendanceMapActivity's fields a
 * single time. The activity component is reached through one lazily created manager, which is
 * shared by generatedComponent and componentManager. The same manager supplies the
 * SavedStateHandleHolder that onCreate stores and onDestroy clears.
 */
package com.cyralia.iciciattendance.modules.markattendance.map;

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

/** Generated Hilt base class for {@link MarkAttendanceMapActivity}. */
public abstract class Hilt_MarkAttendanceMapActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the lock-free first read in lazyComponentManager cannot observe a partly
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject from injecting twice; after the first call it stays true.
   */
  private boolean injected = false;

  public Hilt_MarkAttendanceMapActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The callback fires before onCreate, which means the injected fields exist by the time the
    // subclass's onCreate code runs.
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
    // Only an invalid holder receives the default creation extras; a valid holder keeps its
    // existing ones.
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
    // Hands the superclass factory to Hilt's activity factory as its default, so Hilt view models
    // are created from the component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a reentrant or repeated call returns early;
      // the cast assumes this is a MarkAttendanceMapActivity.
      injected = true;
      ((MarkAttendanceMapActivity_GeneratedInjector) generatedComponent()).injectMarkAttendanceMapActivity((MarkAttendanceMapActivity) UnsafeCasts.unsafeCast(this));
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
    // Guards against a holder that onCreate never assigned, which happens if onCreate did not get
    // as far as initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager lazyComponentManager() {
    // The outer null check avoids the lock after initialization; the inner check under the lock
    // stops a second manager from replacing the first.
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
