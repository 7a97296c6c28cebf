/*
 * Connects SignInStatusByManagerIdActivity to Hilt dependency injection. The constructor adds a
 * context-available listener that injects the activity's members once. A lazily and thread-safely
 * created component manager serves injection, generatedComponent and the saved-state holder.
 * onCreate takes a SavedStateHandleHolder from that manager and onDestroy clears it. The default
 * ViewModel factory is wrapped so Hilt-bound view models can be created.
 */
package com.cyralia.iciciattendance.modules.signstatus;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.cyralia.iciciattendance.modules.base.BaseActivity;

public abstract class Hilt_SignInStatusByManagerIdActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Ensures the injector runs at most once per instance, even if inject is called again after the
   * listener fires.
   */
  private boolean injected = false;

  public Hilt_SignInStatusByManagerIdActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      // Fires when the activity first gets a context, inside super.onCreate, so injected fields
      // are ready before subclass onCreate code runs.
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = ((lazyComponentManager()).getSavedStateHandleHolder());
    // An invalid holder is given the activity's default creation extras so view models can later
    // receive saved state.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  public ActivityComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Runs at most once per instance, from lazyComponentManager inside the lock; overriding it
   * changes the manager all other methods here share.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Puts Hilt's activity factory over the superclass factory, which remains the delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so a nested call during injection sees true and returns.
      injected = true;
      ((SignInStatusByManagerIdActivity_GeneratedInjector) generatedComponent()).injectSignInStatusByManagerIdActivity((SignInStatusByManagerIdActivity) UnsafeCasts.unsafeCast(this));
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
    // The holder is only assigned in onCreate; the check keeps onDestroy from failing if that
    // never happened.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  // Double-checked lazy creation of the component manager.
  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock stops two racing threads from each creating a manager;
        // volatile makes the unlocked first read see a completely built object.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
