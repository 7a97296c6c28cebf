/*
 * Gives typed access to the views of the activity_holiday layout through public final fields. An
 * inflate overload builds the view tree from R.layout.activity_holiday, and bind wraps a tree that
 * was already inflated from that layout. Both hand the work to the ViewDataBinding runtime and
 * cast what it returns to this type. The fields are set once in the constructor and keep pointing
 * at the same views for the life of the binding. Overloads that take no component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class ActivityHolidayBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.github.sundeepk.compactcalendarview.CompactCalendarView compactcalendarView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineVr50;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgLogo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgLogout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgNext;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgNotification;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgPrev;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblDate;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblHolidays;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblOccasion;

    @NonNull
    public final com.cyralia.iciciattendance.modules.custom.calendar.RobotoCalendarView robotCalendarView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHolidays;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCurrentMonth;

    /**
     * A subclass must pass the views in exactly this parameter order. Several share a type (five
     * AppCompatImageView and four AppCompatTextView), so swapping two of them would still compile
     * but would wire the wrong view to a field.
     */
    public ActivityHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.sundeepk.compactcalendarview.CompactCalendarView compactcalendarView
        , androidx.constraintlayout.widget.Guideline guidelineVr50
        , androidx.appcompat.widget.AppCompatImageView imgLogo
        , androidx.appcompat.widget.AppCompatImageView imgLogout
        , androidx.appcompat.widget.AppCompatImageView imgNext
        , androidx.appcompat.widget.AppCompatImageView imgNotification
        , androidx.appcompat.widget.AppCompatImageView imgPrev
        , androidx.appcompat.widget.AppCompatTextView lblDate
        , androidx.appcompat.widget.AppCompatTextView lblHolidays
        , androidx.appcompat.widget.AppCompatTextView lblOccasion
        , com.cyralia.iciciattendance.modules.custom.calendar.RobotoCalendarView robotCalendarView
        , androidx.recyclerview.widget.RecyclerView rvHolidays
        , androidx.appcompat.widget.AppCompatTextView tvCurrentMonth
    ) {
        // The base class stores the component, the root and the count of observed fields first;
        // the view fields are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.compactcalendarView = compactcalendarView;
        this.guidelineVr50 = guidelineVr50;
        this.imgLogo = imgLogo;
        this.imgLogout = imgLogout;
        this.imgNext = imgNext;
        this.imgNotification = imgNotification;
        this.imgPrev = imgPrev;
        this.lblDate = lblDate;
        this.lblHolidays = lblHolidays;
        this.lblOccasion = lblOccasion;
        this.robotCalendarView = robotCalendarView;
        this.rvHolidays = rvHolidays;
        this.tvCurrentMonth = tvCurrentMonth;
    }



    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root view to a parent itself.
     */
    @NonNull
    public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component. The cast relies on the runtime returning the binding
     * that belongs to R.layout.activity_holiday.
     */
    @NonNull
    @Deprecated
    public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHolidayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_holiday, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached to anything. Layout attributes of the
     * root that need a parent to resolve are not applied.
     */
    @NonNull
    public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so this only builds the tree. This is the same
        // as the three-argument overload called with no root.
        return (ActivityHolidayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_holiday, null, false, component);
    }

    /**
     * The view must be the root of an activity_holiday inflation, because the runtime matches it
     * against that layout id.
     */
    public static ActivityHolidayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHolidayBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the layout id. The cast fails if the runtime
        // yields a binding for a different layout.
        return (ActivityHolidayBinding)bind(component, view, R.layout.activity_holiday);
    }
}
