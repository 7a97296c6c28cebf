/*
 * Holds typed references to the views of the dialog_edit_sign_in_out_time layout, so callers reach
 * the sign-in and sign-out time rows, the reason input and the two action views without looking
 * them up by id. Callers get an instance from the static inflate and bind methods. Each
 * non-deprecated factory supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin, which calls ViewDataBinding and casts the result to this type.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class DialogEditSignInOutTimeBinding extends ViewDataBinding {

  public final AppCompatTextView btnCancel;

  public final AppCompatTextView btnModify;

  /**
   * The only editable view held here; every other field is a text view except the Guideline.
   */
  public final AppCompatEditText edtReason;

  public final Guideline guidelineVr50;

  public final AppCompatTextView lblColonReason;

  public final AppCompatTextView lblColonSignInTime;

  public final AppCompatTextView lblColonSignOutTime;

  public final AppCompatTextView lblReason;

  public final AppCompatTextView lblSignInDateNight;

  public final AppCompatTextView lblSignInTime;

  public final AppCompatTextView lblSignOutDateNight;

  public final AppCompatTextView lblSignOutTime;

  public final AppCompatTextView tvSignInDateNight;

  public final AppCompatTextView tvSignInTime;

  public final AppCompatTextView tvSignOutDateNight;

  public final AppCompatTextView tvSignOutTime;

  public final AppCompatTextView viewColonSignInDateNight;

  public final AppCompatTextView viewColonSignOutDateNight;

  /**
   * Each view reference is final, so it stays fixed for the life of the binding. The view
   * parameters follow the alphabetical order of the field names, not their position in the layout,
   * so a subclass must pass them in exactly this order. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public DialogEditSignInOutTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCancel, AppCompatTextView btnModify,
      AppCompatEditText edtReason, Guideline guidelineVr50, AppCompatTextView lblColonReason,
      AppCompatTextView lblColonSignInTime, AppCompatTextView lblColonSignOutTime,
      AppCompatTextView lblReason, AppCompatTextView lblSignInDateNight,
      AppCompatTextView lblSignInTime, AppCompatTextView lblSignOutDateNight,
      AppCompatTextView lblSignOutTime, AppCompatTextView tvSignInDateNight,
      AppCompatTextView tvSignInTime, AppCompatTextView tvSignOutDateNight,
      AppCompatTextView tvSignOutTime, AppCompatTextView viewColonSignInDateNight,
      AppCompatTextView viewColonSignOutDateNight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnModify = btnModify;
    this.edtReason = edtReason;
    this.guidelineVr50 = guidelineVr50;
    this.lblColonReason = lblColonReason;
    this.lblColonSignInTime = lblColonSignInTime;
    this.lblColonSignOutTime = lblColonSignOutTime;
    this.lblReason = lblReason;
    this.lblSignInDateNight = lblSignInDateNight;
    this.lblSignInTime = lblSignInTime;
    this.lblSignOutDateNight = lblSignOutDateNight;
    this.lblSignOutTime = lblSignOutTime;
    this.tvSignInDateNight = tvSignInDateNight;
    this.tvSignInTime = tvSignInTime;
    this.tvSignOutDateNight = tvSignOutDateNight;
    this.tvSignOutTime = tvSignOutTime;
    this.viewColonSignInDateNight = viewColonSignInDateNight;
    this.viewColonSignOutDateNight = viewColonSignOutDateNight;
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view group.
   */
  public static DialogEditSignInOutTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditSignInOutTimeBinding inflate(LayoutInflater inflater,
      Object unused) {
    // A null parent with attachToParent false creates the root view on its own, and the caller
    // must add it somewhere before it is shown.
    return (DialogEditSignInOutTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_sign_in_out_time, null, false, unused);
  }

  /**
   * Use this overload when a parent is available, so the root's layout parameters are taken from
   * that parent. Pass attachToParent true only if the parent should receive the view at once.
   */
  public static DialogEditSignInOutTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditSignInOutTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object unused) {
    return (DialogEditSignInOutTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_sign_in_out_time, parent, attachToParent, unused);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogEditSignInOutTimeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditSignInOutTimeBinding bind(View view, Object unused) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (DialogEditSignInOutTimeBinding)bind(unused, view, R.layout.dialog_edit_sign_in_out_time);
  }
}
