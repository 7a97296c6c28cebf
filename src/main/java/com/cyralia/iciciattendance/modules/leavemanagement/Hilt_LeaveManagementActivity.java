/*
 * Base activity that connects LeaveManagementActivity to Hilt on top of BaseActivity. The
 * constructor registers a context-available listener, so inject() runs as soon as the activity has
 * a context. inject() reads the activity component from the lazily created
 * ActivityComponentManager and passes the concrete activity to
 * LeaveManagementActivity_GeneratedInjector. After super.onCreate, the SavedStateHandleHolder is
 * taken from the same manager and given default ViewModel creation extras if it is invalid, and
 * onDestroy clears it. The default ViewModel factory is wrapped so that Hilt view models resolve
 * from this component.
 */
package com.cyralia.iciciattendance.modules.leavemanagement;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cyralia.iciciattendance.modules.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LeaveManagementActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in lazyComponentManager never sees a half-built manager from
   * another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  /**
   * Creates the component manager once, using double-checked locking.
   */
  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager componentManager() {
    return lazyComponentManager();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so further calls to inject() do nothing.
      injected = true;
      ((LeaveManagementActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectLeaveManagementActivity(((LeaveManagementActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_LeaveManagementActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is tied to context availability, not onCreate, so fields are filled before
    // subclass code in onCreate uses them.
    addOnContextAvailableListener(
    new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_LeaveManagementActivity.this.inject();
      }
    });
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The holder is fetched only after super.onCreate, once the manager and creation extras are
    // available.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Read into a local and null-checked because the field stays null if
    // initSavedStateHandleHolder never ran.
    SavedStateHandleHolder holder = savedStateHandleHolder;
    if(holder != null) {
      holder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the default creation extras; a valid one keeps what it
    // already holds.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }
}
