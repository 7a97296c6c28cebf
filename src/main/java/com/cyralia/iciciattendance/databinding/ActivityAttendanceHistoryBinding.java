package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralia.iciciattendance.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Exposes the views of activity_attendance_history that have an ID. No variables are bound.
 */
public abstract class ActivityAttendanceHistoryBinding extends ViewDataBinding {

    public final AppCompatTextView btnView;

    public final MaterialCalendarView calendarView;

    public final Group groupRvAttendanceHistory;

    public final Guideline guidelineHr50;

    public final Guideline guidelineVr25;

    public final Guideline guidelineVr33;

    public final Guideline guidelineVr50;

    public final Guideline guidelineVr66;

    public final Guideline guidelineVr75;

    public final AppCompatImageView imgLogo;

    public final AppCompatImageView imgLogout;

    public final AppCompatImageView imgMonth;

    public final AppCompatImageView imgYear;

    public final AppCompatTextView lblDate;

    public final AppCompatTextView lblTimeIn;

    public final AppCompatTextView lblTimeOut;

    public final AppCompatTextView lblTitle;

    public final AppCompatTextView lblWorkingHours;

    public final RecyclerView rvAttendanceHistory;

    public final AppCompatSpinner spinnerMonth;

    public final AppCompatSpinner spinnerYear;

    public final View viewSpnrMonth;

    public final View viewSpnrYear;

    /**
     * Parameters are in alphabetical order of field name, the order the subclass passes its slots
     * in.
     */
    public ActivityAttendanceHistoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView btnView, MaterialCalendarView calendarView,
            Group groupRvAttendanceHistory, Guideline guidelineHr50, Guideline guidelineVr25,
            Guideline guidelineVr33, Guideline guidelineVr50, Guideline guidelineVr66,
            Guideline guidelineVr75, AppCompatImageView imgLogo, AppCompatImageView imgLogout,
            AppCompatImageView imgMonth, AppCompatImageView imgYear, AppCompatTextView lblDate,
            AppCompatTextView lblTimeIn, AppCompatTextView lblTimeOut, AppCompatTextView lblTitle,
            AppCompatTextView lblWorkingHours, RecyclerView rvAttendanceHistory,
            AppCompatSpinner spinnerMonth, AppCompatSpinner spinnerYear, View viewSpnrMonth,
            View viewSpnrYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnView = btnView;
        this.calendarView = calendarView;
        this.groupRvAttendanceHistory = groupRvAttendanceHistory;
        this.guidelineHr50 = guidelineHr50;
        this.guidelineVr25 = guidelineVr25;
        this.guidelineVr33 = guidelineVr33;
        this.guidelineVr50 = guidelineVr50;
        this.guidelineVr66 = guidelineVr66;
        this.guidelineVr75 = guidelineVr75;
        this.imgLogo = imgLogo;
        this.imgLogout = imgLogout;
        this.imgMonth = imgMonth;
        this.imgYear = imgYear;
        this.lblDate = lblDate;
        this.lblTimeIn = lblTimeIn;
        this.lblTimeOut = lblTimeOut;
        this.lblTitle = lblTitle;
        this.lblWorkingHours = lblWorkingHours;
        this.rvAttendanceHistory = rvAttendanceHistory;
        this.spinnerMonth = spinnerMonth;
        this.spinnerYear = spinnerYear;
        this.viewSpnrMonth = viewSpnrMonth;
        this.viewSpnrYear = viewSpnrYear;
    }


    public static ActivityAttendanceHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAttendanceHistoryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityAttendanceHistoryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityAttendanceHistoryBinding>inflateInternal(inflater, R.layout.activity_attendance_history, root, attachToRoot, component);
    }


    @Deprecated
    public static ActivityAttendanceHistoryBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<ActivityAttendanceHistoryBinding>inflateInternal(inflater, R.layout.activity_attendance_history, null, false, component);
    }


    public static ActivityAttendanceHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityAttendanceHistoryBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from activity_attendance_history.
        return (ActivityAttendanceHistoryBinding)bind(component, view, R.layout.activity_attendance_history);
    }
}
