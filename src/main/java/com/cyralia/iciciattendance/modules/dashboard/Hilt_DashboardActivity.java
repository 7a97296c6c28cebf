package com.cyralia.iciciattendance.modules.dashboard;

import A4.a_2;
import A4.g_2;

import D4.b_2;
import D4.d_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyralia.iciciattendance.modules.base.BaseActivity;

/**
 * Injects DashboardActivity fields when the context becomes available and creates the component
 * manager lazily.
 */
public abstract class Hilt_DashboardActivity extends BaseActivity implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private g_2 savedStateHandleHolder;

  public Hilt_DashboardActivity() {
    super();
    // Registering the listener in the constructor makes injection run before onCreate, so subclass
    // onCreate sees injected fields.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new p.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Runs only after super.onCreate(). c() receives the default creation extras only when b() is
    // true.
    savedStateHandleHolder = componentManagerInternal().b();
    if (savedStateHandleHolder.b()) {
      savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public b_2 componentManager() {
    return componentManagerInternal();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to z4.a_2.a, and its result is the factory actually used.
    return z4.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public a_2 createComponentManager() {
    return new a_2(this);
  }

  public final a_2 componentManagerInternal() {
    // Double-checked locking on a volatile field: createComponentManager runs at most once, even
    // with concurrent first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag makes every later inject() call a no-op, so fields are assigned only once.
    if (!injected) {
      injected = true;
      ((DashboardActivity_GeneratedInjector) generatedComponent()).injectDashboardActivity((DashboardActivity) d_2.a(this));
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
    // Stays null if onCreate never reached initSavedStateHandleHolder; a() is skipped then.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
