/*
 * Concrete binding for dialog_edit_sign_in_out_time. It walks the inflated view tree once,
 * collects the root and eighteen id-tagged views into an array, and hands them to the abstract
 * parent's constructor. sViewsWithIds fixes the array slot each view id lands in, and the private
 * constructor reads those same slots back, so the two must stay in step. The layout binds no
 * variables, so the dirty-flag methods only track whether a pass is pending, and executeBindings
 * writes nothing to the views.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public class DialogEditSignInOutTimeBindingImpl extends DialogEditSignInOutTimeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root layout,
     * which has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lbl_sign_in_date_night, 1);
        sViewsWithIds.put(R.id.view_colon_sign_in_date_night, 2);
        sViewsWithIds.put(R.id.tv_sign_out_date_night, 3);
        sViewsWithIds.put(R.id.lbl_sign_in_time, 4);
        sViewsWithIds.put(R.id.lbl_colon_sign_in_time, 5);
        sViewsWithIds.put(R.id.tv_sign_in_time, 6);
        sViewsWithIds.put(R.id.lbl_sign_out_date_night, 7);
        sViewsWithIds.put(R.id.view_colon_sign_out_date_night, 8);
        sViewsWithIds.put(R.id.tv_sign_in_date_night, 9);
        sViewsWithIds.put(R.id.lbl_sign_out_time, 10);
        sViewsWithIds.put(R.id.lbl_colon_sign_out_time, 11);
        sViewsWithIds.put(R.id.tv_sign_out_time, 12);
        sViewsWithIds.put(R.id.lbl_reason, 13);
        sViewsWithIds.put(R.id.lbl_colon_reason, 14);
        sViewsWithIds.put(R.id.edt_reason, 15);
        sViewsWithIds.put(R.id.btn_modify, 16);
        sViewsWithIds.put(R.id.btn_cancel, 17);
        sViewsWithIds.put(R.id.guideline_vr_50, 18);
    }
    private final ConstraintLayout rootLayout;

    public DialogEditSignInOutTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 19 is the highest slot used, 18, plus one. A view given slot 19 without
        // raising this number would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogEditSignInOutTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not slot order: btnCancel comes first
        // but is slot 17, then btnModify at slot 16 and edtReason at slot 15. The 0 for local
        // field count means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it. invalidateAll then
        // queues the first binding pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks everything dirty, since there are no variables to give
                // their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so the value is not stored, yet true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields nothing can change, so no rebind is requested from here.
        return false;
    }
    @Override
    public void executeBindings() {
        // Only clears the flags and sets no view property, so hasPendingBindings returns false
        // after this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces this with 0x1. The initializer runs after the parent constructor returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
