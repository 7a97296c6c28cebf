package com.cyralia.iciciattendance.modules.attendancehistory.forgotsigninout;

import D4.b_2;
import D4.d_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyralia.iciciattendance.modules.base.BaseActivity;

public abstract class Hilt_ModifyActivity extends BaseActivity implements b_2 {
  private volatile A4.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private A4.g_2 savedStateHandleHolder;

  public Hilt_ModifyActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering in the constructor makes injection run once a context is attached, before
    // subclass onCreate code reads injected fields.
    addOnContextAvailableListener(new p.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManagerInternal().b();
    if (savedStateHandleHolder.b()) {
    	savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
    }
  }

  public b_2 componentManager() {
    return componentManagerInternal();
  }

  public A4.a_2 createComponentManager() {
    return new A4.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return z4.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag keeps injection to a single run even if inject() is called again.
    if (!injected) {
      injected = true;
      ((ModifyActivity_GeneratedInjector) generatedComponent()).injectModifyActivity((ModifyActivity) d_2.a(this));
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
    // Null when onCreate never set the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  public final A4.a_2 componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so concurrent first calls create only one manager; volatile
        // publishes the assignment to other threads.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
