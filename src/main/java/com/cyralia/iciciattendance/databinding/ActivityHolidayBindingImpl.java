/*
 * Concrete binding for activity_holiday. The static table gives each view id a slot, and
 * mapBindings walks the inflated tree once to fill a 14-slot array. The private constructor then
 * hands those slots to the parent's fields. Slot 0 holds the root ConstraintLayout, which has no
 * entry in the table. The layout declares no variables and no observed fields, so the dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears a flag and never
 * touches a view.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.View;

import com.cyralia.iciciattendance.R;

public class ActivityHolidayBindingImpl extends ActivityHolidayBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 13 with no gaps. Each slot number must match the index the
        // constructor reads for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.img_notification, 2);
        sViewsWithIds.put(R.id.img_logout, 3);
        sViewsWithIds.put(R.id.lbl_holidays, 4);
        sViewsWithIds.put(R.id.img_prev, 5);
        sViewsWithIds.put(R.id.tv_current_month, 6);
        sViewsWithIds.put(R.id.img_next, 7);
        sViewsWithIds.put(R.id.compactcalendar_view, 8);
        sViewsWithIds.put(R.id.robot_calendar_view, 9);
        sViewsWithIds.put(R.id.lbl_date, 10);
        sViewsWithIds.put(R.id.lbl_occasion, 11);
        sViewsWithIds.put(R.id.rv_holidays, 12);
        sViewsWithIds.put(R.id.guideline_vr_50, 13);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHolidayBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 14 is the root in slot 0 plus the 13 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHolidayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // compactcalendarView is the first view argument but reads bindings[8], because
        // compactcalendar_view was put at 8 above. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (com.github.sundeepk.compactcalendarview.CompactCalendarView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.cyralia.iciciattendance.modules.custom.calendar.RobotoCalendarView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then links this binding to the root view so the
        // binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value, including the all-ones start value, with the
                // single bit 0x1. The lock keeps this write consistent with the read in
                // hasPendingBindings and the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because mDirtyFlags starts
            // as all ones and invalidateAll then sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can require a rebind, so this returns
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            // Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
