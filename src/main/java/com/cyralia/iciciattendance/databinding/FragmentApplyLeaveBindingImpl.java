/*
 * Maps the apply-leave layout's views into a fifteen-slot array and passes them, reordered, to the
 * superclass constructor. Slot 0 is the NestedScrollView root, kept in mboundView0, and slots 1 to
 * 14 come from sViewsWithIds. executeBindings writes nothing into the views, so a rebind only
 * clears the dirty flag. mDirtyFlags, guarded by the instance lock, is the state shared by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public class FragmentApplyLeaveBindingImpl extends FragmentApplyLeaveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are independent of the superclass parameter order; the private constructor
        // translates between the two.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lbl_from_date, 1);
        sViewsWithIds.put(R.id.tv_from_date, 2);
        sViewsWithIds.put(R.id.lbl_to_date, 3);
        sViewsWithIds.put(R.id.tv_to_date, 4);
        sViewsWithIds.put(R.id.lbl_no_of_days, 5);
        sViewsWithIds.put(R.id.edt_no_of_days, 6);
        sViewsWithIds.put(R.id.lbl_leave_type, 7);
        sViewsWithIds.put(R.id.view_spnr_month, 8);
        sViewsWithIds.put(R.id.spinner_leave_type, 9);
        sViewsWithIds.put(R.id.img_month, 10);
        sViewsWithIds.put(R.id.lbl_reason, 11);
        sViewsWithIds.put(R.id.edt_reason, 12);
        sViewsWithIds.put(R.id.btn_apply, 13);
        sViewsWithIds.put(R.id.btn_modify, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentApplyLeaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots are the root at slot 0 plus the 14 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentApplyLeaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so btnApply comes first and receives
        // bindings[13], the slot mapped from R.id.btn_apply. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests the first rebind.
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
    public boolean setVariable(int variable, @Nullable Object variableValue) {
        boolean variableSet = true;
            // Stores nothing; every variable id is reported as set.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view writes follow, so the pass leaves the views untouched and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is no change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
