/*
 * Holds typed references to the views of the dialog_sign_in_out_time_summary layout. These are a
 * date line, then sign-in, sign-out and working-hours rows that each have a label, a colon view
 * and a value view, plus two action views and a Guideline. There is no editable view; every text
 * field is an AppCompatTextView. Instances come from the static inflate and bind methods, whose
 * non-deprecated forms pass DataBindingUtil.getDefaultComponent() to the deprecated forms that
 * call ViewDataBinding.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class DialogSignInOutTimeSummaryBinding extends ViewDataBinding {

  public final AppCompatTextView btnCancel;

  public final AppCompatTextView btnModify;

  public final Guideline guidelineVr50;

  public final AppCompatTextView lblColonSignInTime;

  public final AppCompatTextView lblColonSignOutTime;

  public final AppCompatTextView lblColonWorkingHours;

  public final AppCompatTextView lblSignInTime;

  public final AppCompatTextView lblSignOutTime;

  public final AppCompatTextView lblWorkingHours;

  public final AppCompatTextView tvSignInOutDate;

  public final AppCompatTextView tvSignInTime;

  public final AppCompatTextView tvSignOutTime;

  public final AppCompatTextView tvWorkingHours;

  /**
   * The thirteen view parameters are in alphabetical order of field name, and a subclass must pass
   * them in that order. Each one is stored in a final field.
   */
  public DialogSignInOutTimeSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCancel, AppCompatTextView btnModify,
      Guideline guidelineVr50, AppCompatTextView lblColonSignInTime,
      AppCompatTextView lblColonSignOutTime, AppCompatTextView lblColonWorkingHours,
      AppCompatTextView lblSignInTime, AppCompatTextView lblSignOutTime,
      AppCompatTextView lblWorkingHours, AppCompatTextView tvSignInOutDate,
      AppCompatTextView tvSignInTime, AppCompatTextView tvSignOutTime,
      AppCompatTextView tvWorkingHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnModify = btnModify;
    this.guidelineVr50 = guidelineVr50;
    this.lblColonSignInTime = lblColonSignInTime;
    this.lblColonSignOutTime = lblColonSignOutTime;
    this.lblColonWorkingHours = lblColonWorkingHours;
    this.lblSignInTime = lblSignInTime;
    this.lblSignOutTime = lblSignOutTime;
    this.lblWorkingHours = lblWorkingHours;
    this.tvSignInOutDate = tvSignInOutDate;
    this.tvSignInTime = tvSignInTime;
    this.tvSignOutTime = tvSignOutTime;
    this.tvWorkingHours = tvWorkingHours;
  }

  /**
   * Creates a detached root, which the caller must add to a window or parent itself.
   */
  public static DialogSignInOutTimeSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignInOutTimeSummaryBinding inflate(LayoutInflater inflater,
      Object unused) {
    return (DialogSignInOutTimeSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sign_in_out_time_summary, null, false, unused);
  }

  public static DialogSignInOutTimeSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only this overload and the parentless deprecated one actually inflate. Both cast the
   * ViewDataBinding result to this type.
   */
  @Deprecated
  public static DialogSignInOutTimeSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object unused) {
    return (DialogSignInOutTimeSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sign_in_out_time_summary, parent, attachToParent, unused);
  }

  /**
   * Builds the binding over a view that already exists instead of inflating one.
   */
  public static DialogSignInOutTimeSummaryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignInOutTimeSummaryBinding bind(View view, Object unused) {
    return (DialogSignInOutTimeSummaryBinding)bind(unused, view, R.layout.dialog_sign_in_out_time_summary);
  }
}
