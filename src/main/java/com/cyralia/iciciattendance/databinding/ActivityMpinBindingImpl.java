/*
 * Keeps the MPIN screen's two PIN entry views and the text in a view model's two observable string
 * fields in step, in both directions. When a field changes or a new view model is set, a bit is
 * ORed into mDirtyFlags and a rebind is requested. executeBindings then takes and clears those
 * bits, reads only the fields whose bits are set, re-registers listeners on them and pushes their
 * values into the views. Typing runs the other way: a text watcher fires one of the two inverse
 * listeners, which copies the view's text back into the matching field.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityMpinBindingImpl extends ActivityMpinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slot in the array
     * that mapBindings fills. Slots 1 and 2, the two PIN views, are found by tag instead, and slot
     * 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_logo, 3);
        sViewsWithIds.put(R.id.lbl_set_mpin, 4);
        sViewsWithIds.put(R.id.lbl_confirm_mpin, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
        sViewsWithIds.put(R.id.lbl_or, 7);
        sViewsWithIds.put(R.id.btn_login_with_biometric, 8);
        sViewsWithIds.put(R.id.btn_forgot_mpin, 9);
        sViewsWithIds.put(R.id.guideline_vr_50, 10);
        sViewsWithIds.put(R.id.guideline_hr_20, 11);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Runs when the confirm view's text changes. If no view model or no confirmMpin field is
     * present, the typed text is dropped rather than stored. Storing it makes the field notify,
     * which marks bit 0x2 and leads back to setText on the same view.
     * TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so the
     * round trip ends there.
     */
    private InverseBindingListener edtConfirmMpinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mpinViewModelVar.confirmMpin.get()
            String mpinViewModelVarConfirmMpinGet = TextViewBindingAdapter.getTextString(edtConfirmMpin);
            // mpinViewModelVar.confirmMpin != null
            boolean mpinViewModelVarConfirmMpinJavaLangObjectNull = false;
            // mpinViewModelVar != null
            boolean mpinViewModelVarJavaLangObjectNull = false;
            ObservableField<String> mpinViewModelVarConfirmMpin = null;
            // mpinViewModelVar
            com.cyralia.iciciattendance.modules.mpin.MpinViewModel mpinViewModelVar = mMpinViewModelVar;
            // mpinViewModelVar != null
            mpinViewModelVarJavaLangObjectNull = (mpinViewModelVar) != (null);
            if (mpinViewModelVarJavaLangObjectNull) {
                // mpinViewModelVar.confirmMpin
                mpinViewModelVarConfirmMpin = mpinViewModelVar.getConfirmMpin();
                // mpinViewModelVar.confirmMpin != null
                mpinViewModelVarConfirmMpinJavaLangObjectNull = (mpinViewModelVarConfirmMpin) != (null);
                if (mpinViewModelVarConfirmMpinJavaLangObjectNull) {
                    // mpinViewModelVar.confirmMpin.set(mpinViewModelVarConfirmMpinGet)
                    mpinViewModelVarConfirmMpin.set(mpinViewModelVarConfirmMpinGet);
                }
            }
        }
    };
    /**
     * Works like the confirm listener, but for the set-PIN view and the setMpin field; a change to
     * that field marks bit 0x1.
     */
    private InverseBindingListener edtSetMpinandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mpinViewModelVar.setMpin.get()
            String mpinViewModelVarSetMpinGet = TextViewBindingAdapter.getTextString(edtSetMpin);
            // mpinViewModelVar.setMpin != null
            boolean mpinViewModelVarSetMpinJavaLangObjectNull = false;
            // mpinViewModelVar != null
            boolean mpinViewModelVarJavaLangObjectNull = false;
            ObservableField<String> mpinViewModelVarSetMpin = null;
            // mpinViewModelVar
            com.cyralia.iciciattendance.modules.mpin.MpinViewModel mpinViewModelVar = mMpinViewModelVar;
            // mpinViewModelVar != null
            mpinViewModelVarJavaLangObjectNull = (mpinViewModelVar) != (null);
            if (mpinViewModelVarJavaLangObjectNull) {
                // mpinViewModelVar.setMpin
                mpinViewModelVarSetMpin = mpinViewModelVar.getSetMpin();
                // mpinViewModelVar.setMpin != null
                mpinViewModelVarSetMpinJavaLangObjectNull = (mpinViewModelVarSetMpin) != (null);
                if (mpinViewModelVarSetMpinJavaLangObjectNull) {
                    // mpinViewModelVar.setMpin.set(mpinViewModelVarSetMpinGet)
                    mpinViewModelVarSetMpin.set(mpinViewModelVarSetMpinGet);
                }
            }
        }
    };
    // bit 0x1: setMpin, 0x2: confirmMpin, 0x4: mpinViewModelVar, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public ActivityMpinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 12 slots: 0 for the root, 1 and 2 for the tagged PIN views, and 3 to 11 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMpinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observable fields registered under ids 0 and
        // 1 in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.cyralia.iciciattendance.util.PinEntryEditText) bindings[2]
            , (com.cyralia.iciciattendance.util.PinEntryEditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The tags used to locate these views while mapping are cleared once the views are held in
        // fields.
        this.edtConfirmMpin.setTag(null);
        this.edtSetMpin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind runs with only bit 0x8 set, which selects every branch in
        // executeBindings, so both fields are read and the text watchers are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of ORing it is enough, because 0x8 is part of both masks
                // 0xd and 0xe, so every step of executeBindings runs.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Id 5 is the only variable this binding stores; any other id returns false, so the caller
        // knows the value was not taken.
        if (5 == variableId) {
            setMpinViewModelVar((com.cyralia.iciciattendance.modules.mpin.MpinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMpinViewModelVar(com.cyralia.iciciattendance.modules.mpin.MpinViewModel MpinViewModelVar) {
        this.mMpinViewModelVar = MpinViewModelVar;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model makes the next pass re-read setMpin
            // and confirmMpin from it and move the listeners to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for setMpin, 1 for confirmMpin.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMpinViewModelVarSetMpin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMpinViewModelVarConfirmMpin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMpinViewModelVarSetMpin(androidx.databinding.ObservableField<java.lang.String> MpinViewModelVarSetMpin, int fieldId) {
        // Only fieldId 0, which ObservableField reports when its whole value is set, marks the
        // field dirty; any other fieldId returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMpinViewModelVarConfirmMpin(androidx.databinding.ObservableField<java.lang.String> MpinViewModelVarConfirmMpin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that arrives while
            // the views are updated sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mpinViewModelVarConfirmMpinGet = null;
        java.lang.String mpinViewModelVarSetMpinGet = null;
        androidx.databinding.ObservableField<java.lang.String> mpinViewModelVarSetMpin = null;
        com.cyralia.iciciattendance.modules.mpin.MpinViewModel mpinViewModelVar = mMpinViewModelVar;
        androidx.databinding.ObservableField<java.lang.String> mpinViewModelVarConfirmMpin = null;

        // 0xd is 0x1|0x4|0x8. Example: if only confirmMpin changed, dirtyFlags is 0x2 and 0x2 &
        // 0xd is 0, so this block and the set-PIN setText are skipped. Meanwhile 0x2 & 0xe is 0x2,
        // so only the confirm view is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {
                if (mpinViewModelVar != null) {
                    // read mpinViewModelVar.setMpin
                    mpinViewModelVarSetMpin = mpinViewModelVar.getSetMpin();
                }
                // This runs even when the view model is null. Registering null drops the listener
                // left on a previous view model's field, and mpinViewModelVarSetMpinGet stays
                // null, so the view is given null text.
                updateRegistration(0, mpinViewModelVarSetMpin);

                if (mpinViewModelVarSetMpin != null) {
                    // read mpinViewModelVar.setMpin.get()
                    mpinViewModelVarSetMpinGet = mpinViewModelVarSetMpin.get();
                }
        }
        // 0xe is 0x2|0x4|0x8, the bits that can change the confirmMpin value.
        if ((dirtyFlags & 0xeL) != 0) {
                if (mpinViewModelVar != null) {
                    // read mpinViewModelVar.confirmMpin
                    mpinViewModelVarConfirmMpin = mpinViewModelVar.getConfirmMpin();
                }
                updateRegistration(1, mpinViewModelVarConfirmMpin);

                if (mpinViewModelVarConfirmMpin != null) {
                    // read mpinViewModelVar.confirmMpin.get()
                    mpinViewModelVarConfirmMpinGet = mpinViewModelVarConfirmMpin.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.edtConfirmMpin, mpinViewModelVarConfirmMpinGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are attached only on a full rebind (bit 0x8), so later passes do not add
            // them again.
            TextViewBindingAdapter.setTextWatcher(this.edtConfirmMpin, null, null, null, edtConfirmMpinandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtSetMpin, null, null, null, edtSetMpinandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.edtSetMpin, mpinViewModelVarSetMpinGet);
        }
    }
}
