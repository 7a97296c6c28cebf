package com.cyralia.iciciattendance.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralia.iciciattendance.R;
import com.cyralia.iciciattendance.modules.custom.calendar.CustomCalendar;
import com.zues.searchable_spinner.SearchableSpinner;

/**
 * Holds a reference to each view with an id in R.layout.activity_monthly_attendance, including the
 * CustomCalendar and the SearchableSpinner for the month. No layout variables are declared.
 */
@SuppressLint("RestrictedApi")
public abstract class ActivityMonthlyAttendanceBinding extends ViewDataBinding {

    @NonNull
    public final CustomCalendar customCalendar;

    @NonNull
    public final Guideline guidelineVr50;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final AppCompatImageView imgLogout;

    @NonNull
    public final AppCompatImageView imgNotification;

    @NonNull
    public final AppCompatTextView lblDate;

    @NonNull
    public final AppCompatTextView lblOccasion;

    @NonNull
    public final AppCompatTextView lblTitle;

    @NonNull
    public final RecyclerView rvHolidays;

    @NonNull
    public final SearchableSpinner viewSpnrMonth;

    /**
     * Parameter order must match the order in which the subclass reads its bindings array. For
     * example, customCalendar comes first but reads slot 6. Reordering silently swaps views of the
     * same type, such as the three image views or the three text labels.
     */
    public ActivityMonthlyAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               CustomCalendar customCalendar, Guideline guidelineVr50,
                                               AppCompatImageView imgLogo, AppCompatImageView imgLogout,
                                               AppCompatImageView imgNotification, AppCompatTextView lblDate,
                                               AppCompatTextView lblOccasion, AppCompatTextView lblTitle,
                                               RecyclerView rvHolidays, SearchableSpinner viewSpnrMonth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customCalendar = customCalendar;
        this.guidelineVr50 = guidelineVr50;
        this.imgLogo = imgLogo;
        this.imgLogout = imgLogout;
        this.imgNotification = imgNotification;
        this.lblDate = lblDate;
        this.lblOccasion = lblOccasion;
        this.lblTitle = lblTitle;
        this.rvHolidays = rvHolidays;
        this.viewSpnrMonth = viewSpnrMonth;
    }

    /**
     * Uses the default DataBindingComponent, which is null unless one was installed through
     * DataBindingUtil.
     */
    @NonNull
    public static ActivityMonthlyAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root's layout_ attributes are not applied and the caller must
     * attach the view.
     */
    @NonNull
    public static ActivityMonthlyAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives LayoutInflater, parent and attachToRoot as parameters to inflate xml.
     *
     * @param inflater     is a LayoutInflater object which is needed to inflate the xml.
     * @param root         is the parent view to hold layout.
     * @param attachToRoot is boolean parameter. true means attach it to parent view immediately and vice
     *                     versa.
     * @param component    represent an instance of DataBindingComponent.
     * @return an instance of {@link ActivityMonthlyAttendanceBinding}
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @Deprecated
    @SuppressLint("RestrictedApi")
    @NonNull
    @SuppressWarnings("deprecation")
    public static ActivityMonthlyAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_monthly_attendance, root, attachToRoot, component);
    }

    /**
     * This method receives LayoutInflater as parameter and inflate layout.
     *
     * @return an instance of {@link ActivityMonthlyAttendanceBinding}
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @Deprecated
    @SuppressLint("RestrictedApi")
    @NonNull
    @SuppressWarnings("deprecation")
    public static ActivityMonthlyAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_monthly_attendance, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_monthly_attendance layout.
     */
    public static ActivityMonthlyAttendanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives View as a parameter to bind layout.
     *
     * @param view      View
     * @param component represent an instance of DataBindingComponent
     * @return an instance of {@link ActivityMonthlyAttendanceBinding}
     * @deprecated use {@link #bind(View)} instead
     */
    @Deprecated
    @SuppressWarnings("deprecation")
    public static ActivityMonthlyAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from activity_monthly_attendance.
        return (ActivityMonthlyAttendanceBinding) bind(component, view, R.layout.activity_monthly_attendance);
    }
}
