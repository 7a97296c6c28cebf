package com.cyralia.iciciattendance.modules.login;

import components.GeneratedComponentSource;
import components.SelfCastHelper;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyralia.iciciattendance.modules.base.BaseActivity;

import contextaware.ContextAvailableListener;
import managers.ComponentManager;
import managers.SavedStateHandleHolder;
import viewmodelfactories.ViewModelFactoryWrapper;

/** Generated Hilt base class for {@link LoginActivity}. */
public abstract class Hilt_LoginActivity extends BaseActivity implements GeneratedComponentSource {
  /**
   * Volatile so the double-checked creation in lazyComponentManager shows a fully built manager to
   * other threads.
   */
  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so a repeated context-available callback does not inject the fields twice.
   */
  private boolean injected = false;

  public Hilt_LoginActivity() {
    // Injection waits for a context to become available instead of running in the constructor.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new ContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }


  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
    // A retained holder keeps its original extras; only a new holder receives the current ones.
    if (savedStateHandleHolder.isNew()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public GeneratedComponentSource componentManager() {
    return lazyComponentManager();
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryWrapper.wrap(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Set before injecting, so a reentrant call during injection returns without injecting again.
    if (!injected) {
      injected = true;
      ((LoginActivity_GeneratedInjector) generatedComponent()).injectLoginActivity((LoginActivity) SelfCastHelper.cast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate; if it never runs, the holder stays null and onDestroy skips
    // release.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.release();
    }
  }

  public final ComponentManager lazyComponentManager() {
    // The unlocked check skips locking once the manager exists; the locked recheck lets only one
    // thread create it.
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
