package com.cyralia.iciciattendance.modules.attendancehistory;

import A4.a_2;
import A4.g_2;

import D4.b_2;
import D4.d_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyralia.iciciattendance.modules.base.BaseActivity;

public abstract class Hilt_AttendanceHistoryActivity extends BaseActivity implements b_2 {

  /**
   * Volatile, so a manager published by one thread is seen fully built by threads that skip the
   * lock.
   */
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private g_2 savedStateHandleHolder;

  public Hilt_AttendanceHistoryActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so injection is tied to the context becoming available rather
    // than to onCreate.
    addOnContextAvailableListener(new p.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // This also creates the component manager if inject() has not already done so.
    savedStateHandleHolder = lazyComponentManager().b();

    // Hands the default creation extras to the holder when it asks for them
    if (savedStateHandleHolder.b()) {
      savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Double-checked locking: the second null test inside the lock stops two threads from each
   * creating a manager.
   */
  public final a_2 lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public b_2 componentManager() {
    return lazyComponentManager();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return z4.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call returns without injecting twice.
      injected = true;
      ((AttendanceHistoryActivity_GeneratedInjector) generatedComponent())
            .injectAttendanceHistoryActivity((AttendanceHistoryActivity) d_2.a(this));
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
    // Null when onCreate never reached initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
