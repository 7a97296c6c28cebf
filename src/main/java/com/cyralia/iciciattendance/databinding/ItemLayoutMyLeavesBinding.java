/*
 * Declares the typed view fields and the leave-detail variable for a row in a user's own leave
 * list, and leaves the setter to a subclass. The static inflate and bind methods are the entry
 * points. The short forms fill in DataBindingUtil's default component and fall through to the
 * deprecated forms, which hand the layout id item_layout_my_leaves to ViewDataBinding so that it
 * can build the concrete binding. The views are fixed at construction and never reassigned.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;
import com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveApplicationDetails;

public abstract class ItemLayoutMyLeavesBinding extends ViewDataBinding {

    // variables
    protected GetLeaveApplicationDetails mLeaveDetail;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCancle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnModify;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnReverse;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineVr50;
    @NonNull
    public final android.widget.ImageView imgTag;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblApplicationDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblFrom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblReason;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblTo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblTypeOfLeave;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvApplicationDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFrom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReason;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTypeOfLeave;
    /**
     * Takes the component, the root and the count of observable fields for the base class, then
     * one view per field in alphabetical order of field name, from btnCancle to tvTypeOfLeave.
     * Many of these views share the type AppCompatTextView, so swapping two of them would still
     * compile.
     */
    public ItemLayoutMyLeavesBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnCancle,
            androidx.appcompat.widget.AppCompatButton btnModify, androidx.appcompat.widget.AppCompatButton btnReverse,
            android.view.View divider, androidx.constraintlayout.widget.Guideline guidelineVr50,
            android.widget.ImageView imgTag, androidx.appcompat.widget.AppCompatTextView lblApplicationDate,
            androidx.appcompat.widget.AppCompatTextView lblFrom, androidx.appcompat.widget.AppCompatTextView lblReason,
            androidx.appcompat.widget.AppCompatTextView lblTo, androidx.appcompat.widget.AppCompatTextView lblTypeOfLeave,
            androidx.appcompat.widget.AppCompatTextView tvApplicationDate, androidx.appcompat.widget.AppCompatTextView tvFrom,
            androidx.appcompat.widget.AppCompatTextView tvReason, androidx.appcompat.widget.AppCompatTextView tvTo,
            androidx.appcompat.widget.AppCompatTextView tvTypeOfLeave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancle = btnCancle;
        this.btnModify = btnModify;
        this.btnReverse = btnReverse;
        this.divider = divider;
        this.guidelineVr50 = guidelineVr50;
        this.imgTag = imgTag;
        this.lblApplicationDate = lblApplicationDate;
        this.lblFrom = lblFrom;
        this.lblReason = lblReason;
        this.lblTo = lblTo;
        this.lblTypeOfLeave = lblTypeOfLeave;
        this.tvApplicationDate = tvApplicationDate;
        this.tvFrom = tvFrom;
        this.tvReason = tvReason;
        this.tvTo = tvTo;
        this.tvTypeOfLeave = tvTypeOfLeave;
    }
    /**
     * Each concrete binding decides what storing a detail involves; the getter below only reads
     * mLeaveDetail.
     */
    public abstract void setLeaveDetail(@Nullable com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveApplicationDetails LeaveDetail);
    /**
     * Returns mLeaveDetail unchanged, so the result is null until a setter has stored a detail.
     */
    @Nullable
    public com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveApplicationDetails getLeaveDetail() {
        return mLeaveDetail;
    }
    @NonNull
    public static ItemLayoutMyLeavesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was installed through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLayoutMyLeavesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached anywhere and gets no layout
        // parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLayoutMyLeavesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLayoutMyLeavesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through the data binding library with this layout id, and the library
        // picks the binding class for that layout. The layout resource therefore decides which
        // subclass comes back.
        return ViewDataBinding.<ItemLayoutMyLeavesBinding>inflateInternal(inflater, R.layout.item_layout_my_leaves, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemLayoutMyLeavesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLayoutMyLeavesBinding>inflateInternal(inflater, R.layout.item_layout_my_leaves, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemLayoutMyLeavesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that is already inflated from this layout and casts the library's general
        // result to this type.
        return (ItemLayoutMyLeavesBinding)bind(component, view, R.layout.item_layout_my_leaves);
    }
}
