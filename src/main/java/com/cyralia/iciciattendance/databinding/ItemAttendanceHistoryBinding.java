/*
 * Declares the views of one attendance-history row, three Guideline references and four text
 * views, plus a bindable MonthlyView variable. It also provides the static factories that inflate
 * or bind R.layout.item_attendance_history. Writing the variable goes through the abstract
 * setMonthlyView, and reading goes through getMonthlyView, which returns the protected field as it
 * stands. The non-deprecated inflate and bind overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;
import com.cyralia.iciciattendance.modules.attendancehistory.MonthlyView;

public abstract class ItemAttendanceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineVr25;

  @NonNull
  public final Guideline guidelineVr50;

  @NonNull
  public final Guideline guidelineVr75;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvTimeIn;

  @NonNull
  public final AppCompatTextView tvTimeOut;

  @NonNull
  public final AppCompatTextView tvWorkingHours;

  /**
   * Protected so the class implementing setMonthlyView can store the value here; it is null by
   * default.
   */
  @Bindable
  protected MonthlyView mMonthlyView;

  /**
   * Guidelines and text views are stored in the order given; nothing here sets mMonthlyView.
   */
  public ItemAttendanceHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineVr25, Guideline guidelineVr50, Guideline guidelineVr75,
      AppCompatTextView tvDate, AppCompatTextView tvTimeIn, AppCompatTextView tvTimeOut,
      AppCompatTextView tvWorkingHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineVr25 = guidelineVr25;
    this.guidelineVr50 = guidelineVr50;
    this.guidelineVr75 = guidelineVr75;
    this.tvDate = tvDate;
    this.tvTimeIn = tvTimeIn;
    this.tvTimeOut = tvTimeOut;
    this.tvWorkingHours = tvWorkingHours;
  }

  /**
   * Callers pass the row's MonthlyView here, and null is accepted.
   */
  public abstract void setMonthlyView(@Nullable MonthlyView monthlyView);

  @Nullable
  public MonthlyView getMonthlyView() {
    // Returns the field directly, or null if no value has been stored.
    return mMonthlyView;
  }

  @NonNull
  public static ItemAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row view gets no layout params from a parent; the three-argument
    // overload passes the parent instead.
    return ViewDataBinding.<ItemAttendanceHistoryBinding>inflateInternal(inflater, R.layout.item_attendance_history, null, false, component);
  }

  @NonNull
  public static ItemAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttendanceHistoryBinding>inflateInternal(inflater, R.layout.item_attendance_history, root, attachToRoot, component);
  }

  public static ItemAttendanceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttendanceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_attendance_history.
    return (ItemAttendanceHistoryBinding)bind(component, view, R.layout.item_attendance_history);
  }
}
