/*
 * Concrete binding for dialog_attendance_info. The constructor collects the root and ten child
 * views into an eleven-slot array and passes them to DialogAttendanceInfoBinding. A single
 * dirty-flag word records pending work. Construction marks the binding dirty and requests a
 * rebind. executeBindings writes nothing to the views and only clears the flags, and onFieldChange
 * never reports a change, so nothing ever becomes dirty again except through invalidateAll.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyralia.iciciattendance.R;

public class DialogAttendanceInfoBindingImpl extends DialogAttendanceInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Captions take the odd slots and values the even slots, for example lbl_date at 1 and
        // tv_date at 2; btn_ok and the guideline take 9 and 10, and slot 0 is kept for the root,
        // giving 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lbl_date, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.lbl_sign_in_time, 3);
        sViewsWithIds.put(R.id.tv_sign_in_time, 4);
        sViewsWithIds.put(R.id.lbl_sign_out_time, 5);
        sViewsWithIds.put(R.id.tv_sign_out_time, 6);
        sViewsWithIds.put(R.id.lbl_working_hours, 7);
        sViewsWithIds.put(R.id.tv_working_hours, 8);
        sViewsWithIds.put(R.id.btn_ok, 9);
        sViewsWithIds.put(R.id.guideline_vr_50_attendance_summary, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAttendanceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and places each listed view at its mapped
        // index and the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogAttendanceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots: bindings[9] (btn_ok) becomes
        // btnOk and bindings[10] the guideline, then the captions 1, 3, 5 and 7, then the values
        // 2, 4, 6 and 8. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root under a
        // separate key so the library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Executes after the field initializer, replacing the all-ones start value with 1 and
        // scheduling the first executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole update; hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
