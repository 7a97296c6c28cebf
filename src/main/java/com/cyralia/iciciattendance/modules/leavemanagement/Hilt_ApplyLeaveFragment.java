/*
 * Base fragment that connects ApplyLeaveFragment to Hilt injection. On attach, either onAttach
 * overload wraps the host context in a component-aware ContextWrapper and calls inject(). inject()
 * gets the fragment component from the lazily built FragmentComponentManager and passes the
 * concrete fragment to ApplyLeaveFragment_GeneratedInjector. getContext, the layout inflater and
 * the default ViewModel factory all go through the same component, so later views and view models
 * can reach Hilt bindings. The wrapper is built once per instance, and a reattach to a different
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

public abstract class Hilt_ApplyLeaveFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in lazyComponentManager sees a fully built manager that
   * another thread published.
   */
  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is first built. When true, getContext keeps
   * returning the cached wrapper even after the base context is gone.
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
      // Only the first call builds the wrapper and later attaches reuse it, which is why
      // onAttach(Activity) compares activities before this runs.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach the base context is null; unless the fix flag is disabled,
    // return null rather than a stale wrapper.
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
    // Clones the inflater over a component-aware wrapper so views this fragment inflates can reach
    // its Hilt component.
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
    // An existing wrapper must belong to the same activity; a retained fragment reattaching to a
    // new activity would otherwise keep a component bound to the old one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so repeated attaches, or both onAttach overloads running
      // in one attach, inject only once.
      injected = true;
      ((ApplyLeaveFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectApplyLeaveFragment(((ApplyLeaveFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  private boolean injected = false;

  public Hilt_ApplyLeaveFragment() {
    super();
  }

  public Hilt_ApplyLeaveFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public FragmentComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Creates the component manager once, using double-checked locking.
   */
  public final FragmentComponentManager lazyComponentManager() {
    // The outer check skips locking once the manager exists, and the inner check stops two racing
    // threads from each creating one.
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
