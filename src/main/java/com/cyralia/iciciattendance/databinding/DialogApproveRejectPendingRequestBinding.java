/*
 * Exposes the views of the dialog_approve_reject_pending_request layout as final fields: an
 * approve and a reject text view, a remarks label and edit field, a cancel image and a guideline.
 * The short inflate and bind overloads fill in DataBindingUtil's default component and forward to
 * the deprecated overloads that take it explicitly. Those hand this layout's id to
 * ViewDataBinding.inflateInternal or bind, which build the concrete binding registered for that
 * id. Each cast assumes that binding is a subclass of this type, such as
 * DialogApproveRejectPendingRequestBindingImpl.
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

public abstract class DialogApproveRejectPendingRequestBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView btnApprove;

  @NonNull
  public final AppCompatTextView btnReject;

  @NonNull
  public final AppCompatEditText edtRemarks;

  @NonNull
  public final Guideline guidelineVr50;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatTextView lblEnterRemarks;

  /**
   * Used only by subclasses, which pass views they have already found in the inflated tree
   * together with their count of observable fields.
   */
  public DialogApproveRejectPendingRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnApprove, AppCompatTextView btnReject,
      AppCompatEditText edtRemarks, Guideline guidelineVr50, AppCompatImageView imgCancel,
      AppCompatTextView lblEnterRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.edtRemarks = edtRemarks;
    this.guidelineVr50 = guidelineVr50;
    this.imgCancel = imgCancel;
    this.lblEnterRemarks = lblEnterRemarks;
  }

  @NonNull
  public static DialogApproveRejectPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has effect only when root is non-null; the layout root is returned either way
    // by the library's inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogApproveRejectPendingRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so adding getRoot to a container is left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogApproveRejectPendingRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApproveRejectPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding the library creates, so it must match the
    // layout this class describes.
    return ((DialogApproveRejectPendingRequestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_approve_reject_pending_request, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static DialogApproveRejectPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((DialogApproveRejectPendingRequestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_approve_reject_pending_request, null, false, component));
  }

  @Deprecated
  @NonNull
  public static DialogApproveRejectPendingRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of a dialog_approve_reject_pending_request tree, since the
    // library binds it using this layout's id.
    return (DialogApproveRejectPendingRequestBinding)bind(component, view, R.layout.dialog_approve_reject_pending_request);
  }
}
