/*
 * Declares the fourteen view references of the apply-leave fragment layout and the static
 * factories that inflate or bind that layout through data binding. Each field is final and is set
 * once by the constructor from whatever a concrete subclass passes in. The non-deprecated inflate
 * and bind overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those overloads take an explicit component and call ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_apply_leave.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class FragmentApplyLeaveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatTextView btnModify;

  @NonNull
  public final AppCompatEditText edtNoOfDays;

  @NonNull
  public final AppCompatEditText edtReason;

  @NonNull
  public final AppCompatImageView imgMonth;

  @NonNull
  public final AppCompatTextView lblFromDate;

  @NonNull
  public final AppCompatTextView lblLeaveType;

  @NonNull
  public final AppCompatTextView lblNoOfDays;

  @NonNull
  public final AppCompatTextView lblReason;

  @NonNull
  public final AppCompatTextView lblToDate;

  @NonNull
  public final AppCompatSpinner spinnerLeaveType;

  @NonNull
  public final AppCompatTextView tvFromDate;

  @NonNull
  public final AppCompatTextView tvToDate;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View viewSpnrMonth;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The views are
   * stored in the order given, so swapping two same-typed arguments, for example lblReason and
   * lblToDate, wires the wrong view without any error.
   */
  public FragmentApplyLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnApply, AppCompatTextView btnModify, AppCompatEditText edtNoOfDays,
      AppCompatEditText edtReason, AppCompatImageView imgMonth, AppCompatTextView lblFromDate,
      AppCompatTextView lblLeaveType, AppCompatTextView lblNoOfDays, AppCompatTextView lblReason,
      AppCompatTextView lblToDate, AppCompatSpinner spinnerLeaveType, AppCompatTextView tvFromDate,
      AppCompatTextView tvToDate, View viewSpnrMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnModify = btnModify;
    this.edtNoOfDays = edtNoOfDays;
    this.edtReason = edtReason;
    this.imgMonth = imgMonth;
    this.lblFromDate = lblFromDate;
    this.lblLeaveType = lblLeaveType;
    this.lblNoOfDays = lblNoOfDays;
    this.lblReason = lblReason;
    this.lblToDate = lblToDate;
    this.spinnerLeaveType = spinnerLeaveType;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
    this.viewSpnrMonth = viewSpnrMonth;
  }

  @NonNull
  public static FragmentApplyLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and then takes the deprecated overload's path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated tree gets no layout params from a parent.
    return ViewDataBinding.<FragmentApplyLeaveBinding>inflateInternal(inflater, R.layout.fragment_apply_leave, null, false, component);
  }

  @NonNull
  public static FragmentApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplyLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is created; the type parameter makes the result a
    // FragmentApplyLeaveBinding.
    return ViewDataBinding.<FragmentApplyLeaveBinding>inflateInternal(inflater, R.layout.fragment_apply_leave, root, attachToRoot, component);
  }

  public static FragmentApplyLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplyLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout id; the cast holds only when view
    // was inflated from fragment_apply_leave.
    return (FragmentApplyLeaveBinding)bind(component, view, R.layout.fragment_apply_leave);
  }
}
