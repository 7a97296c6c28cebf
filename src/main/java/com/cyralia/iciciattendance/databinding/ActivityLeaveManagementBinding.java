/*
 * Exposes the five views of the activity_leave_management layout as final fields: three image
 * views, a TabLayout and a ViewPager2. inflate builds the tree from
 * R.layout.activity_leave_management, and bind wraps a tree already inflated from it. Both go
 * through the ViewDataBinding runtime and cast its result to this type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class ActivityLeaveManagementBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgLogo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgLogout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgNotification;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The three AppCompatImageView parameters share a type, so a subclass that swaps their order
     * would compile but assign the wrong views.
     */
    public ActivityLeaveManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imgLogo
        , androidx.appcompat.widget.AppCompatImageView imgLogout
        , androidx.appcompat.widget.AppCompatImageView imgNotification
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // The base class must be initialized before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.imgLogout = imgLogout;
        this.imgNotification = imgNotification;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }



    /**
     * When attachToRoot is false, root only provides layout parameters and the returned root view
     * is not added to it.
     */
    @NonNull
    public static ActivityLeaveManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaveManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the runtime producing the binding registered for
        // R.layout.activity_leave_management.
        return (ActivityLeaveManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_leave_management, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLeaveManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaveManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent null and attach false: the tree is built detached, with no parent to resolve the
        // root's layout parameters.
        return (ActivityLeaveManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_leave_management, null, false, component);
    }

    /**
     * The view must be the root of an activity_leave_management inflation, because the runtime
     * matches it by layout id.
     */
    public static ActivityLeaveManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLeaveManagementBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLeaveManagementBinding)bind(component, view, R.layout.activity_leave_management);
    }
}
