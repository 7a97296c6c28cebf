/*
 * Concrete binding for activity_monthly_attendance. A static table assigns slots 1 to 10 to the
 * views with ids. The public constructor has ViewDataBinding.mapBindings fill an 11-slot array
 * from the inflated tree, and the private constructor casts each slot into a field of
 * ActivityMonthlyAttendanceBinding, keeping slot 0 for the root ConstraintLayout. With no
 * variables or observed fields, the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.cyralia.iciciattendance.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public class ActivityMonthlyAttendanceBindingImpl extends ActivityMonthlyAttendanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every slot value must stay below the 11 passed to mapBindings. Slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.img_notification, 2);
        sViewsWithIds.put(R.id.img_logout, 3);
        sViewsWithIds.put(R.id.lbl_title, 4);
        sViewsWithIds.put(R.id.view_spnr_month, 5);
        sViewsWithIds.put(R.id.custom_calendar, 6);
        sViewsWithIds.put(R.id.lbl_date, 7);
        sViewsWithIds.put(R.id.lbl_occasion, 8);
        sViewsWithIds.put(R.id.rv_holidays, 9);
        sViewsWithIds.put(R.id.guideline_vr_50, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMonthlyAttendanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root in slot 0 plus the 10 ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ActivityMonthlyAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order of ActivityMonthlyAttendanceBinding, so customCalendar
        // comes first, from slot 6. The CustomCalendar and SearchableSpinner casts need those
        // views to have exactly those types in the layout.
        super(bindingComponent, root, 0
                , (com.cyralia.iciciattendance.modules.custom.calendar.CustomCalendar) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.zues.searchable_spinner.SearchableSpinner) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used while mapping. setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and value, stores nothing and returns true.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and every call returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending flag without setting any view values.
            mDirtyFlags = 0;
        }
    }
}
