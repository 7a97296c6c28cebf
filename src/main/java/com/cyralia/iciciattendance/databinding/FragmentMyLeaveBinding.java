/*
 * Holds the two views of the my-leave fragment layout, the ConstraintLayout root exposed as myid
 * and the RecyclerView. It also offers static factories that inflate or bind that layout. The
 * non-deprecated inflate and bind overloads supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones. Those pass R.layout.fragment_my_leave to
 * ViewDataBinding.inflateInternal or bind.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralia.iciciattendance.R;

public abstract class FragmentMyLeaveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout myid;

  @NonNull
  public final RecyclerView rvMyLeaves;

  /**
   * Each field is assigned once here; the Impl passes bindings[0], the root itself, as myid.
   */
  public FragmentMyLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout myid, RecyclerView rvMyLeaves) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myid = myid;
    this.rvMyLeaves = rvMyLeaves;
  }

  @NonNull
  public static FragmentMyLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentMyLeaveBinding>inflateInternal(inflater, R.layout.fragment_my_leave, null, false, component);
  }

  @NonNull
  public static FragmentMyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentMyLeaveBinding>inflateInternal(inflater, R.layout.fragment_my_leave, root, attachToRoot, component);
  }

  public static FragmentMyLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_my_leave.
    return (FragmentMyLeaveBinding)bind(component, view, R.layout.fragment_my_leave);
  }
}
