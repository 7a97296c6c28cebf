/*
 * Concrete binding for activity_login. Fourteen view ids map to slots 1 to 14, and mapBindings
 * fills a 15-slot array with the root ConstraintLayout in slot 0. The private constructor hands
 * the slots to the parent's fields in parameter order. The layout has no variables or observed
 * fields, so the rebind cycle only moves a dirty flag between nonzero and zero.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.View;

import com.cyralia.iciciattendance.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow no order of the parent's fields. Each number must match the index
        // the constructor reads for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.loginBody, 2);
        sViewsWithIds.put(R.id.lbl_login, 3);
        sViewsWithIds.put(R.id.lbl_emp_id, 4);
        sViewsWithIds.put(R.id.edt_emp_id, 5);
        sViewsWithIds.put(R.id.lbl_password, 6);
        sViewsWithIds.put(R.id.edt_password, 7);
        sViewsWithIds.put(R.id.lbl_new_user, 8);
        sViewsWithIds.put(R.id.lbl_sign_up, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
        sViewsWithIds.put(R.id.label, 11);
        sViewsWithIds.put(R.id.guideline_vr_50, 12);
        sViewsWithIds.put(R.id.tv_ver, 13);
        sViewsWithIds.put(R.id.guideline_hr_20, 14);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 is one root slot plus fourteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. For example, btnLogin is the first view
        // argument but reads bindings[10], and guidelineHr20 is fourth but reads bindings[14].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.cyralia.iciciattendance.util.NoClipboardEditText) bindings[5]
            , (com.cyralia.iciciattendance.util.NoClipboardEditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root, so the
        // binding can be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a first rebind is scheduled once construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with 0x1 inside the lock that also guards the read
                // and the clear.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings, because the flag starts as all ones and
            // invalidateAll leaves it at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a change that needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; resetting the flag to zero is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
