/*
 * Base fragment that connects MyLeaveFragment to Hilt injection. Attaching through either onAttach
 * overload wraps the host context in a component-aware ContextWrapper and then calls inject().
 * inject() looks up the fragment component through the lazily built FragmentComponentManager and
 * passes the concrete fragment to MyLeaveFragment_GeneratedInjector. getContext, the layout
 * inflater and the default ViewModel factory are all routed through that component, so later views
 * and view models see Hilt bindings. The wrapper is kept for the life of the instance, and
 * attaching to a different activity fails the state check.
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

public abstract class Hilt_MyLeaveFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so an unlocked read in lazyComponentManager only ever sees a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  /**
   * Set from the host context along with the wrapper. When true, getContext returns the cached
   * wrapper even once the base context is null.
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
      // Guarded by the null check, so only the first attach builds the wrapper; this is why
      // onAttach(Activity) verifies the activity beforehand.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context the fragment is detached; unless the fix is disabled, return null
    // instead of the stale wrapper.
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
    // Cloning over a component-aware wrapper lets inflated views reach this fragment's Hilt
    // component.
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
    // A wrapper left from an earlier attach must point to this same activity, or a retained
    // fragment would keep the old activity's component.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Flag first, then inject: repeated attaches and both onAttach overloads together trigger
      // one injection.
      injected = true;
      ((MyLeaveFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectMyLeaveFragment(((MyLeaveFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  private boolean injected = false;

  public Hilt_MyLeaveFragment() {
    super();
  }

  public Hilt_MyLeaveFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public FragmentComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Creates the component manager once, using double-checked locking.
   */
  public final FragmentComponentManager lazyComponentManager() {
    // The lock is taken only while the manager is missing, and the second check stops racing
    // threads from creating two.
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
