/*
 * Abstract binding for a sign-in status row that exposes four text views, for user id, user name,
 * sign-in location and sign-in time, as final public fields set once by the constructor. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * item_sign_in_status layout id. The overloads without a component pass DataBindingUtil's default
 * component.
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

public abstract class ItemSignInStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSignInLocation;

  @NonNull
  public final AppCompatTextView tvSignInTime;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  public ItemSignInStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvSignInLocation, AppCompatTextView tvSignInTime,
      AppCompatTextView tvUserId, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSignInLocation = tvSignInLocation;
    this.tvSignInTime = tvSignInTime;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  /**
   * When attachToRoot is true the row is added to root; when false, root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemSignInStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignInStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSignInStatusBinding>inflateInternal(inflater, R.layout.item_sign_in_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignInStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSignInStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ItemSignInStatusBinding>inflateInternal(inflater, R.layout.item_sign_in_status, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_sign_in_status instead of inflating a new one.
   */
  public static ItemSignInStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignInStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from this layout.
    return (ItemSignInStatusBinding)bind(component, view, R.layout.item_sign_in_status);
  }
}
