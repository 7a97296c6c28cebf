/*
 * Concrete binding for a row in the pending-approval list. mapBindings gathers thirteen views by
 * id; twelve go to the parent as typed fields, the root ConstraintLayout is kept here, and then
 * the binding is marked dirty. A pending approval can be stored through setVariable or its setter,
 * while executeBindings only clears mDirtyFlags, which every flag method reads or writes under the
 * instance lock.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;
import com.cyralia.iciciattendance.modules.approvals.GetModifyAttendance;

public class ItemPendingApprovalBindingImpl extends ItemPendingApprovalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 12 follow the layout's order. Slot 0 is the root, hence the array size of 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lbl_user_name, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.lbl_sign_in_time, 3);
        sViewsWithIds.put(R.id.tv_sign_in_time, 4);
        sViewsWithIds.put(R.id.lbl_sign_out_time, 5);
        sViewsWithIds.put(R.id.tv_sign_out_time, 6);
        sViewsWithIds.put(R.id.lbl_reason, 7);
        sViewsWithIds.put(R.id.colan, 8);
        sViewsWithIds.put(R.id.tv_reason, 9);
        sViewsWithIds.put(R.id.btn_action, 10);
        sViewsWithIds.put(R.id.chekbox, 11);
        sViewsWithIds.put(R.id.guideline_vr_35, 12);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A nonzero value means bindings are pending; -1 covers the time before invalidateAll sets
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemPendingApprovalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemPendingApprovalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Picks views by slot in the parent's alphabetical parameter order: btnAction from slot 10
        // goes first, chekbox from slot 11 second, and tvUserName from slot 2 last.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatCheckBox) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (androidx.constraintlayout.widget.Guideline) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, because it requests a rebind.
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
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3 matches here, whereas the leave rows use id 2. Any other id returns false, and
        // a value of another type fails the cast.
        boolean variableSet = true;
        // 3 is the variable id of pendingApproval
        if (3 == variableId) {
            setPendingApproval((GetModifyAttendance) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPendingApproval(@Nullable GetModifyAttendance PendingApproval) {
        this.mPendingApproval = PendingApproval;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every flag without reading mPendingApproval.
            mDirtyFlags = 0;
        }
    }
}
