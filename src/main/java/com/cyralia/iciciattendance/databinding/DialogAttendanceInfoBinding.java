/*
 * Exposes the views of the dialog_attendance_info layout as final fields: four label and value
 * text pairs for date, sign-in time, sign-out time and working hours, an OK text view and a
 * guideline. The overloads without a component look up DataBindingUtil's default component and
 * forward to the deprecated overloads. Those pass the dialog_attendance_info layout id to
 * ViewDataBinding.inflateInternal or bind. The library creates the concrete binding for that id,
 * and the casts rely on it being a subclass of this type, as DialogAttendanceInfoBindingImpl is.
 * The lbl fields hold the captions and the tv fields the values shown beside them.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class DialogAttendanceInfoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final Guideline guidelineVr50AttendanceSummary;

  @NonNull
  public final AppCompatTextView lblDate;

  @NonNull
  public final AppCompatTextView lblSignInTime;

  @NonNull
  public final AppCompatTextView lblSignOutTime;

  @NonNull
  public final AppCompatTextView lblWorkingHours;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvSignInTime;

  @NonNull
  public final AppCompatTextView tvSignOutTime;

  @NonNull
  public final AppCompatTextView tvWorkingHours;

  /**
   * Only subclasses call this, passing the ten views already found in the inflated tree in this
   * parameter order and their count of observable fields.
   */
  public DialogAttendanceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnOk, Guideline guidelineVr50AttendanceSummary,
      AppCompatTextView lblDate, AppCompatTextView lblSignInTime, AppCompatTextView lblSignOutTime,
      AppCompatTextView lblWorkingHours, AppCompatTextView tvDate, AppCompatTextView tvSignInTime,
      AppCompatTextView tvSignOutTime, AppCompatTextView tvWorkingHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.guidelineVr50AttendanceSummary = guidelineVr50AttendanceSummary;
    this.lblDate = lblDate;
    this.lblSignInTime = lblSignInTime;
    this.lblSignOutTime = lblSignOutTime;
    this.lblWorkingHours = lblWorkingHours;
    this.tvDate = tvDate;
    this.tvSignInTime = tvSignInTime;
    this.tvSignOutTime = tvSignOutTime;
    this.tvWorkingHours = tvWorkingHours;
  }

  @NonNull
  public static DialogAttendanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the layout is inflated detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAttendanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must attach getRoot to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAttendanceInfoBinding bind(@NonNull View view) {
    // Uses the default component, so it behaves like bind(view,
    // DataBindingUtil.getDefaultComponent()).
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAttendanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the library builds, so it must stay
    // dialog_attendance_info for the cast to hold.
    return ((DialogAttendanceInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_attendance_info, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static DialogAttendanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((DialogAttendanceInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_attendance_info, null, false, component));
  }

  @Deprecated
  @NonNull
  public static DialogAttendanceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a dialog_attendance_info tree, since the library binds it by this
    // layout's id.
    return (DialogAttendanceInfoBinding)bind(component, view, R.layout.dialog_attendance_info);
  }
}
