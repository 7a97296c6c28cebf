/*
 * Concrete binding for dialog_sign_in_out_time_summary. One walk of the inflated tree fills a
 * fourteen-slot array, with the root at slot 0 and thirteen id-tagged views at the slots set in
 * sViewsWithIds. The private constructor hands those slots to the parent in its parameter order.
 * The layout declares no variables, so the cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears a dirty flag. This class never writes the times or working
 * hours to the views.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public class DialogSignInOutTimeSummaryBindingImpl extends DialogSignInOutTimeSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indices must agree with the casts in the private constructor. For example,
        // tv_sign_in_out_date is slot 1, which the constructor passes as tvSignInOutDate.
        sViewsWithIds.put(R.id.tv_sign_in_out_date, 1);
        sViewsWithIds.put(R.id.lbl_sign_in_time, 2);
        sViewsWithIds.put(R.id.lbl_colon_sign_in_time, 3);
        sViewsWithIds.put(R.id.tv_sign_in_time, 4);
        sViewsWithIds.put(R.id.lbl_sign_out_time, 5);
        sViewsWithIds.put(R.id.lbl_colon_sign_out_time, 6);
        sViewsWithIds.put(R.id.tv_sign_out_time, 7);
        sViewsWithIds.put(R.id.lbl_working_hours, 8);
        sViewsWithIds.put(R.id.lbl_colon_working_hours, 9);
        sViewsWithIds.put(R.id.tv_working_hours, 10);
        sViewsWithIds.put(R.id.btn_modify, 11);
        sViewsWithIds.put(R.id.btn_cancel, 12);
        sViewsWithIds.put(R.id.guideline_vr_50, 13);
    }
    private final ConstraintLayout rootLayout;

    public DialogSignInOutTimeSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 14 is the highest slot, 13 for the Guideline, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogSignInOutTimeSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnCancel is slot 12 and btnModify slot 11, yet they come first here because the
        // parent's parameters are alphabetical.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared, setRootTag stores the binding on the root, and then a first pass is
        // queued.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, since there are no variables to give their own bits.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated here; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll overwrites this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
