/*
 * Declares the typed handle for the mark-attendance screen layout: one final field per view that
 * has an id, plus static factories that either inflate R.layout.activity_mark_attendance or attach
 * to a view already inflated from it. Each factory without a component argument forwards to its
 * deprecated twin, passing DataBindingUtil's default component. Those twins hand the real work to
 * ViewDataBinding's inflateInternal or bind. The class is abstract, so a concrete subclass locates
 * the views and hands them to the constructor, which stores each one once; after that, callers
 * read the fields directly.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyralia.iciciattendance.R;
import com.cyralia.iciciattendance.modules.markattendance.CustomSpinner;

/**
 * Abstract so that a subclass decides how the views are found; this type fixes only their names,
 * types and order.
 */
public abstract class ActivityMarkAttendanceBinding extends ViewDataBinding {

  /**
   * Container for the sign-in and sign-out summary rows; the subclass fills it from slot 15 of its
   * mapped views.
   */
  @NonNull
  public final ConstraintLayout clyAttendanceSummary;

  /**
   * Guidelines are ConstraintLayout anchors that other views position against; they show no
   * content but are still exposed because they carry ids.
   */
  @NonNull
  public final Guideline guidelineHr20;

  @NonNull
  public final Guideline guidelineVr50;

  @NonNull
  public final Guideline guidelineVr50AttendanceSummary;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgLogout;

  @NonNull
  public final AppCompatImageView imgMenu;

  @NonNull
  public final AppCompatImageView imgNotification;

  @NonNull
  public final AppCompatImageView imgTimeIn;

  @NonNull
  public final AppCompatImageView imgTimeOut;

  @NonNull
  public final AppCompatTextView lblMarkAttendance;

  @NonNull
  public final AppCompatTextView lblSignInDate;

  @NonNull
  public final AppCompatTextView lblSignInLocation;

  @NonNull
  public final AppCompatTextView lblSignInTime;

  @NonNull
  public final AppCompatTextView lblSignOutDate;

  @NonNull
  public final AppCompatTextView lblSignOutLocation;

  @NonNull
  public final AppCompatTextView lblSignOutTime;

  @NonNull
  public final MaterialCardView markAttendanceView;

  /**
   * Typed as the app's own CustomSpinner rather than a platform spinner, so callers can use its
   * methods without a cast.
   */
  @NonNull
  public final CustomSpinner spinnerOfficeAddressTimeIn;

  @NonNull
  public final CustomSpinner spinnerOfficeAddressTimeOut;

  @NonNull
  public final AppCompatTextView tvCurrentAddress;

  @NonNull
  public final AppCompatTextView tvSignInDate;

  @NonNull
  public final AppCompatTextView tvSignInDateColan;

  @NonNull
  public final AppCompatTextView tvSignInLocation;

  @NonNull
  public final AppCompatTextView tvSignInLocationColan;

  @NonNull
  public final AppCompatTextView tvSignInTime;

  @NonNull
  public final AppCompatTextView tvSignInTimeColan;

  @NonNull
  public final AppCompatTextView tvSignOutDate;

  @NonNull
  public final AppCompatTextView tvSignOutDateColan;

  @NonNull
  public final AppCompatTextView tvSignOutLocation;

  @NonNull
  public final AppCompatTextView tvSignOutLocationColan;

  @NonNull
  public final AppCompatTextView tvSignOutTime;

  @NonNull
  public final AppCompatTextView tvSignOutTimeColan;

  @NonNull
  public final AppCompatTextView tvTimeIn;

  @NonNull
  public final AppCompatTextView tvTimeOut;

  @NonNull
  public final AppCompatTextView tvTodayDate;

  /**
   * Takes every view already found and cast; the argument order must match the order the subclass
   * passes them in, because many parameters share a type and a swap would still compile but wire
   * the wrong view.
   */
  public ActivityMarkAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clyAttendanceSummary, Guideline guidelineHr20, Guideline guidelineVr50,
      Guideline guidelineVr50AttendanceSummary, AppCompatImageView imgLogo,
      AppCompatImageView imgLogout, AppCompatImageView imgMenu, AppCompatImageView imgNotification,
      AppCompatImageView imgTimeIn, AppCompatImageView imgTimeOut,
      AppCompatTextView lblMarkAttendance, AppCompatTextView lblSignInDate,
      AppCompatTextView lblSignInLocation, AppCompatTextView lblSignInTime,
      AppCompatTextView lblSignOutDate, AppCompatTextView lblSignOutLocation,
      AppCompatTextView lblSignOutTime, MaterialCardView markAttendanceView,
      CustomSpinner spinnerOfficeAddressTimeIn, CustomSpinner spinnerOfficeAddressTimeOut,
      AppCompatTextView tvCurrentAddress, AppCompatTextView tvSignInDate,
      AppCompatTextView tvSignInDateColan, AppCompatTextView tvSignInLocation,
      AppCompatTextView tvSignInLocationColan, AppCompatTextView tvSignInTime,
      AppCompatTextView tvSignInTimeColan, AppCompatTextView tvSignOutDate,
      AppCompatTextView tvSignOutDateColan, AppCompatTextView tvSignOutLocation,
      AppCompatTextView tvSignOutLocationColan, AppCompatTextView tvSignOutTime,
      AppCompatTextView tvSignOutTimeColan, AppCompatTextView tvTimeIn, AppCompatTextView tvTimeOut,
      AppCompatTextView tvTodayDate) {
    // The base constructor must run first; _localFieldCount is the number of observable fields the
    // binding tracks, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once here; the fields are final, so a binding can never be pointed at
    // another view tree.
    this.clyAttendanceSummary = clyAttendanceSummary;
    this.guidelineHr20 = guidelineHr20;
    this.guidelineVr50 = guidelineVr50;
    this.guidelineVr50AttendanceSummary = guidelineVr50AttendanceSummary;
    this.imgLogo = imgLogo;
    this.imgLogout = imgLogout;
    this.imgMenu = imgMenu;
    this.imgNotification = imgNotification;
    this.imgTimeIn = imgTimeIn;
    this.imgTimeOut = imgTimeOut;
    this.lblMarkAttendance = lblMarkAttendance;
    this.lblSignInDate = lblSignInDate;
    this.lblSignInLocation = lblSignInLocation;
    this.lblSignInTime = lblSignInTime;
    this.lblSignOutDate = lblSignOutDate;
    this.lblSignOutLocation = lblSignOutLocation;
    this.lblSignOutTime = lblSignOutTime;
    this.markAttendanceView = markAttendanceView;
    this.spinnerOfficeAddressTimeIn = spinnerOfficeAddressTimeIn;
    this.spinnerOfficeAddressTimeOut = spinnerOfficeAddressTimeOut;
    this.tvCurrentAddress = tvCurrentAddress;
    this.tvSignInDate = tvSignInDate;
    this.tvSignInDateColan = tvSignInDateColan;
    this.tvSignInLocation = tvSignInLocation;
    this.tvSignInLocationColan = tvSignInLocationColan;
    this.tvSignInTime = tvSignInTime;
    this.tvSignInTimeColan = tvSignInTimeColan;
    this.tvSignOutDate = tvSignOutDate;
    this.tvSignOutDateColan = tvSignOutDateColan;
    this.tvSignOutLocation = tvSignOutLocation;
    this.tvSignOutLocationColan = tvSignOutLocationColan;
    this.tvSignOutTime = tvSignOutTime;
    this.tvSignOutTimeColan = tvSignOutTimeColan;
    this.tvTimeIn = tvTimeIn;
    this.tvTimeOut = tvTimeOut;
    this.tvTodayDate = tvTodayDate;
  }

  /**
   * Convenience overload that supplies whatever component is registered with DataBindingUtil, if
   * any.
   */
  @NonNull
  public static ActivityMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater, root, attachToRoot and component as param
   *
   * @param inflater inflater is a system service that offers the ability to
   * transform XML files to views
   * @param root A root View is the top level View for any View hierarchy
   * @param attachToRoot whether the inflated view is attached to root
   * @return It Returns ActivityMarkAttendanceBinding after inflating
   */
  @Deprecated
  @NonNull
  public static ActivityMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the given inflater and returns the binding for
    // its top view; with attachToRoot false, root only supplies layout parameters and the new view
    // stays detached.
    return ViewDataBinding.<ActivityMarkAttendanceBinding>inflateInternal(inflater, R.layout.activity_mark_attendance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method inflates the layout without a root view
   *
   * @param inflater inflater is a system service that offers the ability to
   * transform XML files to views
   * @return It Returns ActivityMarkAttendanceBinding after inflating
   */
  @Deprecated
  @NonNull
  public static ActivityMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means layout parameters declared on the top view are not
    // resolved against any parent until it is added somewhere.
    return ViewDataBinding.<ActivityMarkAttendanceBinding>inflateInternal(inflater, R.layout.activity_mark_attendance, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_mark_attendance instead of inflating a
   * new one.
   */
  public static ActivityMarkAttendanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view the root view of the layout to bind
   */
  @Deprecated
  public static ActivityMarkAttendanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the shared bind helper returns a general ViewDataBinding; the
    // layout id passed in decides which concrete binding is built.
    return (ActivityMarkAttendanceBinding)bind(component, view, R.layout.activity_mark_attendance);
  }
}
