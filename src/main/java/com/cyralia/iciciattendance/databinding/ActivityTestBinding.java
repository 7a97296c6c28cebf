/*
 * Gives typed access to the activity_test layout through the data-binding runtime; its only view
 * field is the MaterialCalendarView found in that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_test. The
 * overloads that take no component argument pass DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one. The object returned is the concrete subclass the
 * runtime creates for that layout id, which locates the calendar and passes it to this
 * constructor.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class ActivityTestBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCalendarView calendarView;

  /**
   * Subclasses call this after locating the views; calendarView is final and marked non-null, so
   * the subclass must pass the view it found in the layout.
   */
  public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCalendarView calendarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and false mean the inflated root has no parent, so the caller must attach it.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The layout id tells the data-binding runtime which binding to create for the view.
    return (ActivityTestBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_test);
  }
}
