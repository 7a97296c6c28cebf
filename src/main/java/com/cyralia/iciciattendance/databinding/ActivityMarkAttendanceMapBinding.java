package com.cyralia.iciciattendance.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

@SuppressLint("UnknownIdInLayout")
public abstract class ActivityMarkAttendanceMapBinding extends ViewDataBinding {

  /**
   * Although named as a button, this is an AppCompatTextView, and the layout must declare that
   * type for the cast in the implementation to hold.
   */
  @NonNull
  public final AppCompatTextView btnMarkAttendance;

  /**
   * The layout's top ConstraintLayout, taken from bindings slot 0, the inflated root itself. In
   * the implementation's constructor a parameter also named root hides this field, so the field is
   * reached as this.root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvLocationInfo;

  /**
   * Parameters follow field name order; the implementation passes views by position to match.
   */
  public ActivityMarkAttendanceMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnMarkAttendance, ConstraintLayout root,
      AppCompatTextView tvLocationInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMarkAttendance = btnMarkAttendance;
    this.root = root;
    this.tvLocationInfo = tvLocationInfo;
  }

  @NonNull
  public static ActivityMarkAttendanceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one has been set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives LayoutInflater, root, attachToRoot and component as param
   *
   * @param inflater inflater is a system service that offers the ability to
   * transform XML files to views
   * @param root A root View is the top level View for any View hierarchy
   * @param attachToRoot whether the inflated view is attached to root
   * @return It Returns ActivityMarkAttendanceMapBinding after inflating
   */
  @Deprecated
  @NonNull
  public static ActivityMarkAttendanceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the views are not added to root; root only supplies the layout
    // params.
    return ViewDataBinding.<ActivityMarkAttendanceMapBinding>inflateInternal(inflater, R.layout.activity_mark_attendance_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarkAttendanceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method inflates the layout without a root view
   *
   * @param inflater inflater is a system service that offers the ability to
   * transform XML files to views
   * @return It Returns ActivityMarkAttendanceMapBinding after inflating
   */
  @Deprecated
  @NonNull
  public static ActivityMarkAttendanceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_ attributes on the top element are not applied.
    return ViewDataBinding.<ActivityMarkAttendanceMapBinding>inflateInternal(inflater, R.layout.activity_mark_attendance_map, null, false, component);
  }

  public static ActivityMarkAttendanceMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view the root view of the layout to bind
   */
  @Deprecated
  public static ActivityMarkAttendanceMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the top of an activity_mark_attendance_map hierarchy for the cast to hold.
    return (ActivityMarkAttendanceMapBinding)bind(component, view, R.layout.activity_mark_attendance_map);
  }
}
