/*
 * Concrete binding for a row of a user's own leaves. The constructor has mapBindings gather
 * seventeen views by id, passes sixteen of them to the parent as typed fields, keeps the root
 * ConstraintLayout and marks the binding dirty. A leave detail set through setVariable or
 * setLeaveDetail is stored, but executeBindings only clears mDirtyFlags. The three flag methods
 * share that state under the instance lock.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;
import com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveApplicationDetails;

public class ItemLayoutMyLeavesBindingImpl extends ItemLayoutMyLeavesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers run from 1 to 16 in layout order. Slot 0 goes to the root, which is why 17
        // is passed as the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_vr_50, 1);
        sViewsWithIds.put(R.id.lblTypeOfLeave, 2);
        sViewsWithIds.put(R.id.tvTypeOfLeave, 3);
        sViewsWithIds.put(R.id.lblApplicationDate, 4);
        sViewsWithIds.put(R.id.tvApplicationDate, 5);
        sViewsWithIds.put(R.id.lblFrom, 6);
        sViewsWithIds.put(R.id.tvFrom, 7);
        sViewsWithIds.put(R.id.lblTo, 8);
        sViewsWithIds.put(R.id.tvTo, 9);
        sViewsWithIds.put(R.id.lblReason, 10);
        sViewsWithIds.put(R.id.tvReason, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.btnModify, 13);
        sViewsWithIds.put(R.id.btnCancle, 14);
        sViewsWithIds.put(R.id.imgTag, 15);
        sViewsWithIds.put(R.id.btnReverse, 16);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemLayoutMyLeavesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemLayoutMyLeavesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order: btnCancle is slot
        // 14 and goes first, btnModify is slot 13 and goes second, and the guideline from slot 1
        // comes fifth.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[14],
                (androidx.appcompat.widget.AppCompatButton) bindings[13],
                (androidx.appcompat.widget.AppCompatButton) bindings[16],
                (android.view.View) bindings[12], (androidx.constraintlayout.widget.Guideline) bindings[1],
                (android.widget.ImageView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, where
        // DataBindingUtil.getBinding can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single flag bit and asks for a rebind; during construction this replaces the
            // starting value of -1.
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
        // Accepts only variable id 2, the leaveDetail id; any other id returns false without
        // touching the binding.
        boolean variableSet = true;
        // 2 is the variable id of leaveDetail
        if (2 == variableId) {
            setLeaveDetail((GetLeaveApplicationDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLeaveDetail(@Nullable GetLeaveApplicationDetails LeaveDetail) {
        // Stores the reference only; the flags and the views stay as they are.
        this.mLeaveDetail = LeaveDetail;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
