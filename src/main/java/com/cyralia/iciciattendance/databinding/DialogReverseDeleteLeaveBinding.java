/*
 * Holds typed references to the views of the dialog_reverse_delete_leave layout: a remarks input
 * with its label, two text actions, an image view and a Guideline. Callers get an instance from
 * the static inflate and bind methods, which go through ViewDataBinding and cast the result. The
 * non-deprecated methods add DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class DialogReverseDeleteLeaveBinding extends ViewDataBinding {

  public final AppCompatTextView btnCancle;

  public final AppCompatTextView btnOk;

  public final AppCompatEditText edtRemarks;

  public final Guideline guidelineVr50;

  public final AppCompatImageView imgCancel;

  public final AppCompatTextView lblRemarks;

  /**
   * The view parameters follow the alphabetical order of the field names, so a subclass must pass
   * them in this order, starting with btnCancle.
   */
  public DialogReverseDeleteLeaveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCancle, AppCompatTextView btnOk,
      AppCompatEditText edtRemarks, Guideline guidelineVr50, AppCompatImageView imgCancel,
      AppCompatTextView lblRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.edtRemarks = edtRemarks;
    this.guidelineVr50 = guidelineVr50;
    this.imgCancel = imgCancel;
    this.lblRemarks = lblRemarks;
  }

  public static DialogReverseDeleteLeaveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReverseDeleteLeaveBinding inflate(LayoutInflater inflater,
      Object unused) {
    // A null parent and attachToParent false give a root view that is not attached anywhere.
    return (DialogReverseDeleteLeaveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reverse_delete_leave, null, false, unused);
  }

  public static DialogReverseDeleteLeaveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReverseDeleteLeaveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object unused) {
    // When a parent is given, the root's layout parameters come from it even if attachToParent is
    // false.
    return (DialogReverseDeleteLeaveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reverse_delete_leave, parent, attachToParent, unused);
  }

  public static DialogReverseDeleteLeaveBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReverseDeleteLeaveBinding bind(View view, Object unused) {
    // The layout id tells ViewDataBinding which binding to create for an already inflated view.
    return (DialogReverseDeleteLeaveBinding)bind(unused, view, R.layout.dialog_reverse_delete_leave);
  }
}
