/*
 * Holds typed references to the five text views of the dialog_version layout, with no editable
 * field and no Guideline. The static inflate and bind methods return the binding by calling
 * ViewDataBinding with R.layout.dialog_version and casting the result. The non-deprecated forms
 * supply DataBindingUtil.getDefaultComponent() and delegate.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class DialogVersionBinding extends ViewDataBinding {

  public final AppCompatTextView btnOk;

  public final AppCompatTextView lblTitle;

  public final AppCompatTextView lblUpdate;

  public final AppCompatTextView lblWhatsNew;

  public final AppCompatTextView tvWhatsNew;

  /**
   * View parameters are ordered alphabetically by field name, btnOk, then lblTitle, lblUpdate,
   * lblWhatsNew and tvWhatsNew, and must be passed in that order.
   */
  public DialogVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnOk, AppCompatTextView lblTitle, AppCompatTextView lblUpdate,
      AppCompatTextView lblWhatsNew, AppCompatTextView tvWhatsNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.lblTitle = lblTitle;
    this.lblUpdate = lblUpdate;
    this.lblWhatsNew = lblWhatsNew;
    this.tvWhatsNew = tvWhatsNew;
  }

  public static DialogVersionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionBinding inflate(LayoutInflater inflater,
      Object unused) {
    // A null parent with attachToParent false returns a root that is not attached to any parent.
    return (DialogVersionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_version, null, false, unused);
  }

  public static DialogVersionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object unused) {
    // A non-null parent supplies the root's layout parameters, and attachToParent true also adds
    // the root to it.
    return (DialogVersionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_version, parent, attachToParent, unused);
  }

  public static DialogVersionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionBinding bind(View view, Object unused) {
    // The layout id tells ViewDataBinding which binding to build for an existing view.
    return (DialogVersionBinding)bind(unused, view, R.layout.dialog_version);
  }
}
