/*
 * Exposes the views of the dialog_approve_leaves layout as final fields set once by the
 * constructor: a remarks label and edit field, accept and reject text views, a cancel image and a
 * guideline. The factories without a component argument fetch DataBindingUtil's default component
 * and forward to the deprecated overloads. Those pass this layout's id to
 * ViewDataBinding.inflateInternal or bind, and the library builds the concrete binding for that
 * id. The casts assume that binding extends this type, as DialogApproveLeavesBindingImpl does.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class DialogApproveLeavesBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView btnAccept;

  @NonNull
  public final AppCompatTextView btnReject;

  @NonNull
  public final AppCompatEditText edtRemarks;

  @NonNull
  public final Guideline guidelineVr50;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatTextView lblRemarks;

  /**
   * Called only by subclasses with views already located in the inflated tree; _localFieldCount is
   * how many observable fields the subclass tracks.
   */
  public DialogApproveLeavesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAccept, AppCompatTextView btnReject, AppCompatEditText edtRemarks,
      Guideline guidelineVr50, AppCompatImageView imgCancel, AppCompatTextView lblRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.edtRemarks = edtRemarks;
    this.guidelineVr50 = guidelineVr50;
    this.imgCancel = imgCancel;
    this.lblRemarks = lblRemarks;
  }

  @NonNull
  public static DialogApproveLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; with a null root the layout is inflated on
    // its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogApproveLeavesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogApproveLeavesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApproveLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what the library uses to pick the concrete binding class, so it must match
    // the layout this type describes.
    return ((DialogApproveLeavesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_approve_leaves, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static DialogApproveLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((DialogApproveLeavesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_approve_leaves, null, false, component));
  }

  @Deprecated
  @NonNull
  public static DialogApproveLeavesBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with this layout's id; view is expected to be the root of a dialog_approve_leaves
    // tree.
    return (DialogApproveLeavesBinding)bind(component, view, R.layout.dialog_approve_leaves);
  }
}
