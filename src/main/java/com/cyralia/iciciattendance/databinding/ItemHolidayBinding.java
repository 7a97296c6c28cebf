/*
 * Gives typed access to the holiday row layout: two text views and a vertical guideline as public
 * final fields, plus one HolidayDetails variable. Callers build an instance through inflate or
 * bind, and every path ends in a ViewDataBinding helper keyed by R.layout.item_holiday. The
 * variable is written only through the abstract setter, which the subclass implements, and read
 * back with getHolidayDetails.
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
import com.cyralia.iciciattendance.modules.holiday.HolidayDetails;

public abstract class ItemHolidayBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Guideline guidelineVr50;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvOccasion;
    // variables
    @Nullable
    protected HolidayDetails mHolidayDetails;
    public ItemHolidayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guidelineVr50
        , AppCompatTextView tvDate
        , AppCompatTextView tvOccasion
    ) {
        // The superclass must be set up before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineVr50 = guidelineVr50;
        this.tvDate = tvDate;
        this.tvOccasion = tvOccasion;
    }
    //getters and abstract setters for variables and values
    public abstract void setHolidayDetails(@Nullable HolidayDetails HolidayDetails);
    @Nullable
    public HolidayDetails getHolidayDetails() {
        // Returns whatever the setter last stored, or null if nothing was set yet.
        return mHolidayDetails;
    }
    @NonNull
    public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and shares the four-argument inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_holiday, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place the root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_holiday, null, false, component);
    }
    @NonNull
    public static ItemHolidayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHolidayBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view. The cast holds only for views inflated from item_holiday.
        return (ItemHolidayBinding)ViewDataBinding.bind(component, view, R.layout.item_holiday);
    }


}
