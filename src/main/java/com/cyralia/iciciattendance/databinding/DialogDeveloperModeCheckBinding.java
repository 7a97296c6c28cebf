/*
 * Exposes the views of the dialog_developer_mode_check layout as final fields: two message text
 * views and an OK text view. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated overloads. Those give the layout id to
 * ViewDataBinding.inflateInternal or bind, so the library builds the concrete binding for that
 * layout. The casts assume that binding is a subclass of this type, such as
 * DialogDeveloperModeCheckBindingImpl.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class DialogDeveloperModeCheckBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatTextView lblMsg;

  @NonNull
  public final AppCompatTextView lblMsg2;

  /**
   * Subclasses pass the three views already found in the inflated tree and their count of
   * observable fields.
   */
  public DialogDeveloperModeCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnOk, AppCompatTextView lblMsg,
      AppCompatTextView lblMsg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.lblMsg = lblMsg;
    this.lblMsg2 = lblMsg2;
  }

  @NonNull
  public static DialogDeveloperModeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeveloperModeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, so the caller attaches getRoot itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeveloperModeCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeveloperModeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding, so it must match this class for the cast to
    // succeed.
    return ((DialogDeveloperModeCheckBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_developer_mode_check, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static DialogDeveloperModeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((DialogDeveloperModeCheckBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_developer_mode_check, null, false, component));
  }

  @Deprecated
  @NonNull
  public static DialogDeveloperModeCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of a dialog_developer_mode_check tree.
    return (DialogDeveloperModeCheckBinding)bind(component, view, R.layout.dialog_developer_mode_check);
  }
}
