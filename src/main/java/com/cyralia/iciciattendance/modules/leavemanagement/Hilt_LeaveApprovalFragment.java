/*
 * Base fragment that connects LeaveApprovalFragment to Hilt injection. Attaching through either
 * onAttach overload wraps the host context in a component-aware ContextWrapper and then calls
 * inject(). inject() reads the fragment component from the lazily created FragmentComponentManager
 * and hands the concrete fragment to LeaveApprovalFragment_GeneratedInjector. getContext, the
 * cloned layout inflater and the wrapped default ViewModel factory all resolve against that same
 * component. The wrapper is created once per instance, and attaching to a second, different
 * activity fails the state check.
 */
package com.cyralia.iciciattendance.modules.leavemanagement;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LeaveApprovalFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread reading it outside the lock in lazyComponentManager sees a completely
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  /**
   * Taken from the host context when the wrapper is first made. When true, getContext keeps
   * handing out the cached wrapper after the base context becomes null.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Runs only while no wrapper exists, so later attaches keep the first one;
      // onAttach(Activity) therefore checks the activity before calling this.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A null base context means the fragment is not attached; unless the fix is disabled, answer
    // null instead of an outdated wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh component-aware wrapper on each call lets views inflated here look up this
    // fragment's Hilt component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Passes when no wrapper exists yet or the wrapper's activity is this one; a retained fragment
    // moving to a new activity throws here.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first makes inject() idempotent across repeated attaches and across both
      // onAttach overloads.
      injected = true;
      ((LeaveApprovalFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectLeaveApprovalFragment(((LeaveApprovalFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  private boolean injected = false;

  public Hilt_LeaveApprovalFragment() {
    super();
  }

  public Hilt_LeaveApprovalFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public FragmentComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Creates the component manager once, using double-checked locking.
   */
  public final FragmentComponentManager lazyComponentManager() {
    // First check avoids the lock after creation; the second, inside the lock, keeps racing
    // threads from building two managers.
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
