/*
 * Gives typed access to the leave-approval list row layout. Its nineteen views are exposed as
 * public final fields: a checkbox, a divider, a guideline, an image, and label and value text
 * views. The layout also has one GetLeaveApplicationDetailsforApprover variable. Every inflate and
 * bind overload ends in a ViewDataBinding helper keyed by R.layout.item_layout_approve_leaves, and
 * that helper picks the concrete subclass. The subclass casts each mapped view and passes them all
 * to the constructor in one fixed order. It also implements the abstract setter that fills the
 * protected variable, which getLeaveDetail reads back.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;
import com.cyralia.iciciattendance.modules.leavemanagement.GetLeaveApplicationDetailsforApprover;

public abstract class ItemLayoutApproveLeavesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatCheckBox chekbox;
    /**
     * Declared as a plain View, so callers get no type beyond View for the divider.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guidelineVr50;
    /**
     * Declared as android.widget.ImageView rather than an AppCompat type. It receives whatever
     * view the subclass passes for it.
     */
    @NonNull
    public final ImageView imgTag;
    @NonNull
    public final AppCompatTextView lblColan;
    @NonNull
    public final AppCompatTextView lblFrom;
    @NonNull
    public final AppCompatTextView lblLeaveType;
    @NonNull
    public final AppCompatTextView lblName;
    @NonNull
    public final AppCompatTextView lblNoofDays;
    @NonNull
    public final AppCompatTextView lblReason;
    @NonNull
    public final AppCompatTextView lblTo;
    @NonNull
    public final AppCompatTextView lblUserId;
    @NonNull
    public final AppCompatTextView tvFrom;
    @NonNull
    public final AppCompatTextView tvLeaveType;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvNoofdays;
    @NonNull
    public final AppCompatTextView tvReason;
    @NonNull
    public final AppCompatTextView tvTo;
    @NonNull
    public final AppCompatTextView tvUserId;
    // variables
    @Nullable
    protected GetLeaveApplicationDetailsforApprover mLeaveDetail;
    /**
     * The parameters are matched by position, so the subclass must pass the mapped views in
     * exactly this order. Swapping two parameters of the same type, such as two text views, would
     * still compile but point the fields at the wrong views.
     */
    public ItemLayoutApproveLeavesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox chekbox
        , View divider
        , Guideline guidelineVr50
        , ImageView imgTag
        , AppCompatTextView lblColan
        , AppCompatTextView lblFrom
        , AppCompatTextView lblLeaveType
        , AppCompatTextView lblName
        , AppCompatTextView lblNoofDays
        , AppCompatTextView lblReason
        , AppCompatTextView lblTo
        , AppCompatTextView lblUserId
        , AppCompatTextView tvFrom
        , AppCompatTextView tvLeaveType
        , AppCompatTextView tvName
        , AppCompatTextView tvNoofdays
        , AppCompatTextView tvReason
        , AppCompatTextView tvTo
        , AppCompatTextView tvUserId
    ) {
        // The superclass must be set up before any view reference is stored. The local field count
        // tells it how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.chekbox = chekbox;
        this.divider = divider;
        this.guidelineVr50 = guidelineVr50;
        this.imgTag = imgTag;
        this.lblColan = lblColan;
        this.lblFrom = lblFrom;
        this.lblLeaveType = lblLeaveType;
        this.lblName = lblName;
        this.lblNoofDays = lblNoofDays;
        this.lblReason = lblReason;
        this.lblTo = lblTo;
        this.lblUserId = lblUserId;
        this.tvFrom = tvFrom;
        this.tvLeaveType = tvLeaveType;
        this.tvName = tvName;
        this.tvNoofdays = tvNoofdays;
        this.tvReason = tvReason;
        this.tvTo = tvTo;
        // From here on, each field is a final reference that the whole binding shares with the
        // view tree. The fields are fixed once the constructor returns.
        this.tvUserId = tvUserId;
    }
    //getters and abstract setters for variables and values
    public abstract void setLeaveDetail(@Nullable GetLeaveApplicationDetailsforApprover LeaveDetail);
    @Nullable
    public GetLeaveApplicationDetailsforApprover getLeaveDetail() {
        // Returns the last stored detail, or null when no setter call has happened.
        return mLeaveDetail;
    }
    @NonNull
    public static ItemLayoutApproveLeavesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and then follows the same inflation path as the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLayoutApproveLeavesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Picks the concrete binding through the layout id, with the parent and attach flag passed
        // through unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_approve_leaves, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLayoutApproveLeavesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLayoutApproveLeavesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller must attach the returned root
        // to a list or container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_layout_approve_leaves, null, false, component);
    }
    @NonNull
    public static ItemLayoutApproveLeavesBinding bind(@NonNull View view) {
        // Uses the default component to wrap a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLayoutApproveLeavesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view was inflated from item_layout_approve_leaves.
        return (ItemLayoutApproveLeavesBinding)ViewDataBinding.bind(component, view, R.layout.item_layout_approve_leaves);
    }


}
