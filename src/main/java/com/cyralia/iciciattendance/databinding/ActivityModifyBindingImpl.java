/*
 * Concrete binding for activity_modify. A static table gives each view id a slot number. The
 * public constructor has ViewDataBinding.mapBindings walk the inflated tree and fill a 41-slot
 * array from that table, and the private constructor casts each slot into the matching field of
 * ActivityModifyBinding. Slot 0 is the root ConstraintLayout and slots 1 to 40 are the views with
 * ids. With no variables and no observed fields, the only state is a dirty flag: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it.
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

public class ActivityModifyBindingImpl extends ActivityModifyBinding {

    /**
     * Null means the layout has no included bindings for mapBindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes into the bindings array. Every value must
        // be below the 41 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is kept for the root, read later into mboundView0.
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.img_notification, 2);
        sViewsWithIds.put(R.id.img_logout, 3);
        sViewsWithIds.put(R.id.tv_sign_in_out_date, 4);
        sViewsWithIds.put(R.id.lbl_sign_in_date_night, 5);
        sViewsWithIds.put(R.id.tv_colon_sign_in_date_night, 6);
        sViewsWithIds.put(R.id.tv_sign_in_date_night, 7);
        sViewsWithIds.put(R.id.lbl_sign_in_time, 8);
        sViewsWithIds.put(R.id.lbl_colon_sign_in_time, 9);
        sViewsWithIds.put(R.id.tv_sign_in_time, 10);
        sViewsWithIds.put(R.id.lbl_sign_out_date_night, 11);
        sViewsWithIds.put(R.id.tv_colon_sign_out_date_night, 12);
        sViewsWithIds.put(R.id.tv_sign_out_date_night, 13);
        sViewsWithIds.put(R.id.lbl_sign_out_time, 14);
        sViewsWithIds.put(R.id.lbl_colon_sign_out_time, 15);
        sViewsWithIds.put(R.id.tv_sign_out_time, 16);
        sViewsWithIds.put(R.id.lbl_working_hours, 17);
        sViewsWithIds.put(R.id.lbl_colon_working_hours, 18);
        sViewsWithIds.put(R.id.tv_working_hours, 19);
        sViewsWithIds.put(R.id.btn_modify, 20);
        sViewsWithIds.put(R.id.btn_cancel, 21);
        sViewsWithIds.put(R.id.tv_message, 22);
        sViewsWithIds.put(R.id.lbl_mod_sign_in_date, 23);
        sViewsWithIds.put(R.id.lbl_colon_mod__sign_in_date, 24);
        sViewsWithIds.put(R.id.tv_mod_sign_in_date, 25);
        sViewsWithIds.put(R.id.lbl_mod_sign_in_time, 26);
        sViewsWithIds.put(R.id.lbl_colon_mod__sign_in_time, 27);
        sViewsWithIds.put(R.id.tv_mod_sign_in_time, 28);
        sViewsWithIds.put(R.id.lbl_mod_sign_out_date, 29);
        sViewsWithIds.put(R.id.lbl_colon_sign_out_date, 30);
        sViewsWithIds.put(R.id.tv_mod_sign_out_date, 31);
        sViewsWithIds.put(R.id.lbl_mod_sign_out_time, 32);
        sViewsWithIds.put(R.id.lbl_colon_mod_sign_out_time, 33);
        sViewsWithIds.put(R.id.tv_mod_sign_out_time, 34);
        sViewsWithIds.put(R.id.lbl_mod_reason, 35);
        sViewsWithIds.put(R.id.lbl_colon_mod_reason, 36);
        sViewsWithIds.put(R.id.tv_mod_reason, 37);
        sViewsWithIds.put(R.id.group_applied_attendance, 38);
        sViewsWithIds.put(R.id.guideline_vr_50, 39);
        sViewsWithIds.put(R.id.canclebtn, 40);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero means a rebind is pending. -1 sets every bit, and the constructor's invalidateAll
     * then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: slot 0 for the root plus the 40 ids in sViewsWithIds, whose largest value is
        // 40.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ActivityModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable fields are tracked. The casts follow the parameter order of
        // ActivityModifyBinding, not slot order. For example, imgLogout comes from slot 3 and
        // imgNotification from slot 2, matching R.id.img_logout and R.id.img_notification in
        // sViewsWithIds.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.constraintlayout.widget.Group) bindings[38]
                , (androidx.constraintlayout.widget.Guideline) bindings[39]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        );
        // The root ConstraintLayout has no entry in sViewsWithIds and always lands in slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the layout carried for binding lookup, so app code starts with a
        // null tag on the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding on that view can
        // return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used, since there are no variables or observed fields to track
            // separately.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now. executePendingBindings forces it at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing the
            // flags.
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
        // The local field count is 0, so no observer is registered and every call returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag. No view values are set here, so the views keep
            // whatever app code assigns to them directly.
            mDirtyFlags = 0;
        }
    }
}
