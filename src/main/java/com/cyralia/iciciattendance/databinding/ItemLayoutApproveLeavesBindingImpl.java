/*
 * Binds the views of one row in a leave-approval list. The constructor has
 * ViewDataBinding.mapBindings collect twenty views by id, passes them to the parent class as typed
 * fields, and then marks the binding dirty. A leave detail can be set by id or by setter, but
 * executeBindings copies none of it into the views. mDirtyFlags is shared by invalidateAll,
 * hasPendingBindings and executeBindings, and each of them touches it under the instance lock.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public class ItemLayoutApproveLeavesBindingImpl extends ItemLayoutApproveLeavesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root layout, so the ids take slots 1 to 19; for example, tvName lands in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chekbox, 1);
        sViewsWithIds.put(R.id.guideline_vr_50, 2);
        sViewsWithIds.put(R.id.lblUserId, 3);
        sViewsWithIds.put(R.id.tvUserId, 4);
        sViewsWithIds.put(R.id.lblName, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.lblFrom, 7);
        sViewsWithIds.put(R.id.tvFrom, 8);
        sViewsWithIds.put(R.id.lblTo, 9);
        sViewsWithIds.put(R.id.tvTo, 10);
        sViewsWithIds.put(R.id.lblNoofDays, 11);
        sViewsWithIds.put(R.id.tvNoofdays, 12);
        sViewsWithIds.put(R.id.lblLeaveType, 13);
        sViewsWithIds.put(R.id.tvLeaveType, 14);
        sViewsWithIds.put(R.id.lblReason, 15);
        sViewsWithIds.put(R.id.lblColan, 16);
        sViewsWithIds.put(R.id.tvReason, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.imgTag, 19);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemLayoutApproveLeavesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the array size, one more than the highest slot in sViewsWithIds, so slots 0 to
        // 19 all exist.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ItemLayoutApproveLeavesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by slot in the parent's parameter order, not in slot order: chekbox is
        // slot 1 and goes first, while divider is slot 18 and goes second. A local field count of
        // 0 means no observable fields are watched, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatCheckBox) bindings[1],
                (android.view.View) bindings[18], (androidx.constraintlayout.widget.Guideline) bindings[2],
                (android.widget.ImageView) bindings[19], (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[13],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[17],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[4]);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so that the rebind it schedules finds every view field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // True only for id 2; any other id changes nothing and reports false. A value of the wrong
        // type for id 2 throws ClassCastException at the cast, while null is accepted.
        boolean variableSet = true;
        // 2 is the variable id of leaveDetail
        if (2 == variableId) {
            setLeaveDetail((com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveApplicationDetailsforApprover) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLeaveDetail(@Nullable com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveApplicationDetailsforApprover LeaveDetail) {
        this.mLeaveDetail = LeaveDetail;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears all flags without reading mLeaveDetail, so hasPendingBindings turns false and
            // the views keep their layout content.
            mDirtyFlags = 0;
        }
    }
}
