/*
 * Binds the attendance history layout. A static table maps 23 view ids to slots 1 to 23, and the
 * base class fills a 24-slot array from the inflated tree. The private constructor casts each slot
 * into the matching field of ActivityAttendanceHistoryBinding. The layout has no variables or
 * observed fields, so the remaining methods only track whether a rebind is pending: invalidateAll
 * sets a flag and requests a rebind, hasPendingBindings reads the flag, and executeBindings clears
 * it without touching any view.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public class ActivityAttendanceHistoryBindingImpl extends ActivityAttendanceHistoryBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to merge.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the bindings array. Slot 0 is kept for the root view, so
        // the ids start at 1, and the highest slot, 23, sets the array size at 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.img_logout, 2);
        sViewsWithIds.put(R.id.lbl_title, 3);
        sViewsWithIds.put(R.id.view_spnr_month, 4);
        sViewsWithIds.put(R.id.spinner_month, 5);
        sViewsWithIds.put(R.id.img_month, 6);
        sViewsWithIds.put(R.id.view_spnr_year, 7);
        sViewsWithIds.put(R.id.spinner_year, 8);
        sViewsWithIds.put(R.id.img_year, 9);
        sViewsWithIds.put(R.id.btn_view, 10);
        sViewsWithIds.put(R.id.calendarView, 11);
        sViewsWithIds.put(R.id.lbl_date, 12);
        sViewsWithIds.put(R.id.lbl_time_in, 13);
        sViewsWithIds.put(R.id.lbl_time_out, 14);
        sViewsWithIds.put(R.id.lbl_working_hours, 15);
        sViewsWithIds.put(R.id.rv_attendance_history, 16);
        sViewsWithIds.put(R.id.group_rv_attendance_history, 17);
        sViewsWithIds.put(R.id.guideline_vr_33, 18);
        sViewsWithIds.put(R.id.guideline_hr_50, 19);
        sViewsWithIds.put(R.id.guideline_vr_66, 20);
        sViewsWithIds.put(R.id.guideline_vr_25, 21);
        sViewsWithIds.put(R.id.guideline_vr_50, 22);
        sViewsWithIds.put(R.id.guideline_vr_75, 23);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is kept here because the parent type has no
     * field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAttendanceHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns 24 slots, one per table entry plus
        // the root, so this count must change whenever the table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, ActivityAttendanceHistoryBindingImpl.sIncludes, ActivityAttendanceHistoryBindingImpl.sViewsWithIds));
    }
    private ActivityAttendanceHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 10
        // (btn_view) comes first, then slot 11 (calendarView), then slot 17.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as set and the value is not
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so no observed change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the flag, and
        // hasPendingBindings stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
