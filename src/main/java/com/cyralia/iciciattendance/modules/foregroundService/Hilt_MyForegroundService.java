package com.cyralia.iciciattendance.modules.foregroundService;

import A4.h_2;

import D4.b_2;
import D4.d_2;

import androidx.lifecycle.LifecycleService;

/**
 * Injects MyForegroundService fields in onCreate; the component manager is created lazily on first
 * use.
 */
public abstract class Hilt_MyForegroundService extends LifecycleService implements b_2 {
  private volatile h_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public b_2 componentManager() {
    return componentManagerInternal();
  }

  public h_2 createComponentManager() {
    return new h_2(this);
  }

  public final h_2 componentManagerInternal() {
    // Double-checked locking on a volatile field: createComponentManager runs at most once.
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
    // The flag turns repeated inject() calls into no-ops.
    if (!injected) {
      injected = true;
      ((MyForegroundService_GeneratedInjector) generatedComponent()).injectMyForegroundService((MyForegroundService) d_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate() means fields are already set while the superclass onCreate
    // runs.
    inject();
    super.onCreate();
  }
}
