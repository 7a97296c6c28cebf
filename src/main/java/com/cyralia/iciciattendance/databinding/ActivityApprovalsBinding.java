package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralia.iciciattendance.R;

/**
 * Exposes the views of activity_approvals that have an ID. No variables are bound.
 */
public abstract class ActivityApprovalsBinding extends ViewDataBinding {

    public final AppCompatTextView btnAction;

    public final AppCompatCheckBox chekboxSelectall;

    public final AppCompatImageView imgLogo;

    public final AppCompatImageView imgLogout;

    public final AppCompatImageView imgNotification;

    public final AppCompatTextView lblApprovalList;

    public final AppCompatTextView lblSelectAll;

    public final RecyclerView rvPendingApprovals;

    /**
     * Parameters are in alphabetical order of field name, the order the subclass passes its slots
     * in.
     */
    public ActivityApprovalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnAction, AppCompatCheckBox chekboxSelectall,
            AppCompatImageView imgLogo, AppCompatImageView imgLogout,
            AppCompatImageView imgNotification, AppCompatTextView lblApprovalList,
            AppCompatTextView lblSelectAll, RecyclerView rvPendingApprovals) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.chekboxSelectall = chekboxSelectall;
        this.imgLogo = imgLogo;
        this.imgLogout = imgLogout;
        this.imgNotification = imgNotification;
        this.lblApprovalList = lblApprovalList;
        this.lblSelectAll = lblSelectAll;
        this.rvPendingApprovals = rvPendingApprovals;
    }


    public static ActivityApprovalsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApprovalsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityApprovalsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityApprovalsBinding>inflateInternal(inflater, R.layout.activity_approvals, root, attachToRoot, component);
    }


    @Deprecated
    public static ActivityApprovalsBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityApprovalsBinding>inflateInternal(inflater, R.layout.activity_approvals, null, false, component);
    }


    public static ActivityApprovalsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityApprovalsBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from activity_approvals.
        return (ActivityApprovalsBinding)bind(component, view, R.layout.activity_approvals);
    }
}
