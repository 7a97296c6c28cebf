package com.cyralia.iciciattendance.modules.signstatus;

import D4.b_2;
import D4.d_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import A4.a_2;
import A4.g_2;

import com.cyralia.iciciattendance.modules.base.BaseActivity;

/**
 * Base for SignInStatusByManagerIdActivity that ties member injection to the activity lifecycle.
 * inject() casts this object to that class, so any other subclass fails with ClassCastException.
 */
public abstract class Hilt_SignInStatusByManagerIdActivity extends BaseActivity implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private g_2 savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_SignInStatusByManagerIdActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs once a context is available, not in the constructor itself.
    addOnContextAvailableListener(new p.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = ((lazyComponentManager()).b());
    if (savedStateHandleHolder.b()) {
      savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
    }
  }

  public b_2 componentManager() {
    return lazyComponentManager();
  }

  public a_2 createComponentManager() {
    return new a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return z4.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes repeat callbacks a no-op, so members are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((SignInStatusByManagerIdActivity_GeneratedInjector) generatedComponent()).injectSignInStatusByManagerIdActivity((SignInStatusByManagerIdActivity) d_2.a(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. The creation extras are applied only when b() reports true.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null if the activity is destroyed before onCreate reached initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  // Double-checked lazy creation of the component manager.
  public final a_2 lazyComponentManager() {
    // The volatile field and a second check under the lock make concurrent first calls create
    // exactly one manager.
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
