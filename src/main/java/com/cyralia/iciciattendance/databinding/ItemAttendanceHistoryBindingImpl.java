/*
 * Connects the attendance-history row layout to Java fields and to one MonthlyView variable. The
 * public constructor has mapBindings walk the inflated tree once and fill an eight-slot array:
 * slot 0 is the root, and slots 1 to 7 come from the id table. The private constructor then casts
 * each slot and passes it to the superclass. Rebind state is a single dirty-flag long guarded by
 * this object's lock. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public class ItemAttendanceHistoryBindingImpl extends ItemAttendanceHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The size of eight given to mapBindings
     * must stay above the highest slot here, which is 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_time_in, 2);
        sViewsWithIds.put(R.id.tv_time_out, 3);
        sViewsWithIds.put(R.id.tv_working_hours, 4);
        sViewsWithIds.put(R.id.guideline_vr_25, 5);
        sViewsWithIds.put(R.id.guideline_vr_50, 6);
        sViewsWithIds.put(R.id.guideline_vr_75, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemAttendanceHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAttendanceHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in slot order: the guidelines in
        // slots 5 to 7 come first, then the text views in slots 1 to 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, so any nonzero value
                // still means a rebind is pending.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 4 is taken. Any other id returns false, which tells the caller the variable does
        // not belong to this layout.
        if (4 == variableId) {
            setMonthlyView((com.cyralia.iciciattendance.modules.attendancehistory.MonthlyView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMonthlyView(@Nullable com.cyralia.iciciattendance.modules.attendancehistory.MonthlyView MonthlyView) {
        // Only keeps the reference. No dirty bit is set, and executeBindings reads nothing from
        // it, so no view is written from this value here.
        this.mMonthlyView = MonthlyView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag without writing to any view. hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
