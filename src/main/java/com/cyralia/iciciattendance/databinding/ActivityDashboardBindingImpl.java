/*
 * Builds the concrete binding for the dashboard layout. A table maps 56 view ids to slots 1 to 56,
 * the root takes slot 0, and the base class fills a 57-slot array from the inflated tree. Each
 * slot is cast to its widget type and passed to ActivityDashboardBinding's constructor. The layout
 * has no variables or observed fields, so the binding logic is a single dirty flag: the
 * constructor calls invalidateAll, which sets the flag and requests a rebind; executeBindings
 * clears it; and hasPendingBindings reports whether it is set.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {

    /**
     * No included layouts, so mapBindings merges no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put assigns an index into the bindings array. The numbers run from 1 to 56 with no
        // gaps, and slot 0 is taken by the root view, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        // For example, guideline_hr gets slot 1, so bindings[1] becomes the second constructor
        // argument, guidelineHr.
        sViewsWithIds.put(R.id.guideline_hr, 1);
        sViewsWithIds.put(R.id.layout_appbar, 2);
        sViewsWithIds.put(R.id.img_logo, 3);
        sViewsWithIds.put(R.id.img_notification, 4);
        sViewsWithIds.put(R.id.img_logout, 5);
        sViewsWithIds.put(R.id.mainLayout, 6);
        sViewsWithIds.put(R.id.tv_username, 7);
        sViewsWithIds.put(R.id.tabsLayout, 8);
        sViewsWithIds.put(R.id.tvMarkAttendance, 9);
        sViewsWithIds.put(R.id.imgMarkAttend, 10);
        sViewsWithIds.put(R.id.lblMark, 11);
        sViewsWithIds.put(R.id.lblAttendance, 12);
        sViewsWithIds.put(R.id.tvViewAttendance, 13);
        sViewsWithIds.put(R.id.imgViewAttend, 14);
        sViewsWithIds.put(R.id.lblView, 15);
        sViewsWithIds.put(R.id.lblAttend, 16);
        sViewsWithIds.put(R.id.tvApprovals, 17);
        sViewsWithIds.put(R.id.imgLeaveApprove, 18);
        sViewsWithIds.put(R.id.lblLeave, 19);
        sViewsWithIds.put(R.id.lblApprove, 20);
        sViewsWithIds.put(R.id.tvLeaveManagement, 21);
        sViewsWithIds.put(R.id.imgLeaveMgnt, 22);
        sViewsWithIds.put(R.id.lblLeaveee, 23);
        sViewsWithIds.put(R.id.lblMgnt, 24);
        sViewsWithIds.put(R.id.tabsLayoutintern, 25);
        sViewsWithIds.put(R.id.tvAttendanceApprovalintern, 26);
        sViewsWithIds.put(R.id.imgMarkAttendintern, 27);
        sViewsWithIds.put(R.id.lblMarkintern, 28);
        sViewsWithIds.put(R.id.lblAttendanceintern, 29);
        sViewsWithIds.put(R.id.tvViewAttendanceintern, 30);
        sViewsWithIds.put(R.id.imgViewAttendintern, 31);
        sViewsWithIds.put(R.id.lblViewintern, 32);
        sViewsWithIds.put(R.id.lblAttendintern, 33);
        sViewsWithIds.put(R.id.tvLeaveManagementintern, 34);
        sViewsWithIds.put(R.id.imgLeaveMgntintern, 35);
        sViewsWithIds.put(R.id.lblLeaveeeintern, 36);
        sViewsWithIds.put(R.id.lblMgntintern, 37);
        sViewsWithIds.put(R.id.cly_attendance_summary, 38);
        sViewsWithIds.put(R.id.lbl_sign_in_location, 39);
        sViewsWithIds.put(R.id.lbl_colan1, 40);
        sViewsWithIds.put(R.id.tv_sign_in_location, 41);
        sViewsWithIds.put(R.id.lbl_sign_in_date, 42);
        sViewsWithIds.put(R.id.lbl_colan1_date, 43);
        sViewsWithIds.put(R.id.tv_sign_in_date, 44);
        sViewsWithIds.put(R.id.lbl_sign_in_time, 45);
        sViewsWithIds.put(R.id.tv_sign_in_time, 46);
        sViewsWithIds.put(R.id.lbl_sign_out_location, 47);
        sViewsWithIds.put(R.id.lbl_colan2, 48);
        sViewsWithIds.put(R.id.tv_sign_out_location, 49);
        sViewsWithIds.put(R.id.lbl_sign_out_date, 50);
        sViewsWithIds.put(R.id.lbl_colan2_date, 51);
        sViewsWithIds.put(R.id.tv_sign_out_date, 52);
        sViewsWithIds.put(R.id.lbl_sign_out_time, 53);
        sViewsWithIds.put(R.id.lbl_colan2_time, 54);
        sViewsWithIds.put(R.id.tv_sign_out_time, 55);
        sViewsWithIds.put(R.id.guideline_vr_50_attendance_summary, 56);
    }

    public ActivityDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 57 is one more than the largest slot in the table, because the array is
        // indexed directly by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, ActivityDashboardBindingImpl.sIncludes, ActivityDashboardBindingImpl.sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slots appear
        // shuffled: clyAttendanceSummary is slot 38, tvUsername is slot 7, and mainBase is slot 0,
        // the root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            );
        // mainBase holds the root view from slot 0, so this clears the root's tag before
        // setRootTag records this binding on the root.
        this.mainBase.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks the binding dirty; only bit 1 is used because the
                // layout has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run a rebind, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings runs; there are no included bindings
            // whose pending state also needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent constructor was given zero local fields, so no change notice can mark
        // anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind does nothing except clear the flag
            // and end the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
