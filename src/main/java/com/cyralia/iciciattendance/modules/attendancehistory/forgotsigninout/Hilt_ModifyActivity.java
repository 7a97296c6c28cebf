/*
 * Wires Hilt dependency injection into ModifyActivity. The constructor registers a listener so
 * that inject() runs once a context is available. inject() lazily builds one
 * ActivityComponentManager and asks its component to inject the activity. onCreate then takes the
 * saved-state holder from that same manager, and onDestroy clears it.
 */
package com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyralia.iciciattendance.modules.base.BaseActivity;

public abstract class Hilt_ModifyActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Set at most once under componentManagerLock; volatile so that the double-checked read in
   * componentManagerInternal sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_ModifyActivity() {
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
    savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
    // Only an invalid holder is given the default view-model creation extras.
    if (savedStateHandleHolder.isInvalid()) {
    	savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public ActivityComponentManager componentManager() {
    return componentManagerInternal();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory with Hilt's activity factory so that view models can be created
    // through the component.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Repeated onContextAvailable callbacks reach this check, but only the first one performs
    // injection.
    if (!injected) {
      injected = true;
      ((ModifyActivity_GeneratedInjector) generatedComponent()).injectModifyActivity((ModifyActivity) UnsafeCasts.unsafeCast(this));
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
    // The holder is assigned only in onCreate, so it may still be null here.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final ActivityComponentManager componentManagerInternal() {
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
