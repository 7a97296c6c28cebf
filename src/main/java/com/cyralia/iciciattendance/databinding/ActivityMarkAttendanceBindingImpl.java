/*
 * Concrete binding for the mark-attendance layout. Its static table gives each view with an id a
 * slot number, and mapBindings walks the inflated tree once to fill a 37-slot array, with slot 0
 * holding the top ConstraintLayout. The private constructor casts those slots into the parent's
 * fields. The layout binds no variables or observable fields, so the dirty-flag methods only track
 * whether a pass is pending: construction sets a flag and requests a rebind, and executeBindings
 * just clears it. mDirtyFlags is read and written only inside synchronized(this) blocks.
 */
package com.cyralia.iciciattendance.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

@SuppressLint("UnknownIdInLayout")
public class ActivityMarkAttendanceBindingImpl extends ActivityMarkAttendanceBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots run from 1 to 36 with no
        // gaps, and 0 is left for the top view.
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this table, not the field order: imgMenu gets slot 1 and imgLogo slot
        // 2, and the constructor below reads them back by these numbers.
        sViewsWithIds.put(R.id.img_menu, 1);
        sViewsWithIds.put(R.id.img_logo, 2);
        sViewsWithIds.put(R.id.img_notification, 3);
        sViewsWithIds.put(R.id.img_logout, 4);
        sViewsWithIds.put(R.id.markAttendanceView, 5);
        sViewsWithIds.put(R.id.lbl_mark_attendance, 6);
        sViewsWithIds.put(R.id.tv_today_date, 7);
        sViewsWithIds.put(R.id.img_time_in, 8);
        sViewsWithIds.put(R.id.spinner_office_address_time_in, 9);
        sViewsWithIds.put(R.id.tv_time_in, 10);
        sViewsWithIds.put(R.id.img_time_out, 11);
        sViewsWithIds.put(R.id.spinner_office_address_time_out, 12);
        sViewsWithIds.put(R.id.tv_time_out, 13);
        sViewsWithIds.put(R.id.tv_current_address, 14);
        sViewsWithIds.put(R.id.cly_attendance_summary, 15);
        sViewsWithIds.put(R.id.lbl_sign_in_location, 16);
        sViewsWithIds.put(R.id.tv_sign_in_location_colan, 17);
        sViewsWithIds.put(R.id.tv_sign_in_location, 18);
        sViewsWithIds.put(R.id.lbl_sign_in_date, 19);
        sViewsWithIds.put(R.id.tv_sign_in_date_colan, 20);
        sViewsWithIds.put(R.id.tv_sign_in_date, 21);
        sViewsWithIds.put(R.id.lbl_sign_in_time, 22);
        sViewsWithIds.put(R.id.tv_sign_in_time_colan, 23);
        sViewsWithIds.put(R.id.tv_sign_in_time, 24);
        sViewsWithIds.put(R.id.lbl_sign_out_location, 25);
        sViewsWithIds.put(R.id.tv_sign_out_location_colan, 26);
        sViewsWithIds.put(R.id.tv_sign_out_location, 27);
        sViewsWithIds.put(R.id.lbl_sign_out_date, 28);
        sViewsWithIds.put(R.id.tv_sign_out_date_colan, 29);
        sViewsWithIds.put(R.id.tv_sign_out_date, 30);
        sViewsWithIds.put(R.id.lbl_sign_out_time, 31);
        sViewsWithIds.put(R.id.tv_sign_out_time_colan, 32);
        sViewsWithIds.put(R.id.tv_sign_out_time, 33);
        sViewsWithIds.put(R.id.guideline_vr_50_attendance_summary, 34);
        sViewsWithIds.put(R.id.guideline_vr_50, 35);
        // 36 is the highest slot, which is why mapBindings is asked for an array of 37 entries.
        sViewsWithIds.put(R.id.guideline_hr_20, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings must fill the array inside the this(...) argument, because Java requires the
     * delegating call to come first in the constructor.
     */
    public ActivityMarkAttendanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 must stay one above the largest slot in sViewsWithIds, or that view would have no
        // place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityMarkAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 0 because no observable fields are tracked; each slot is cast to
        // the type of the parent's matching parameter, e.g. slot 15 becomes clyAttendanceSummary
        // and slot 36 becomes guidelineHr20.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.cyralia.iciciattendance.modules.markattendance.CustomSpinner) bindings[9]
            , (com.cyralia.iciciattendance.modules.markattendance.CustomSpinner) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Slot 0 is the top ConstraintLayout; it is kept here because the parent has no field for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag now that mapBindings has run; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues a binding pass as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the one flag bit this binding uses; during construction this overwrites the
        // all-ones initial value, because field initializers run before the constructor body.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released, so scheduling the pass never happens
        // while this monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, e.g. 0x1 after invalidateAll and 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change can
        // require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are set in this pass; clearing the flags is all it does, so
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
