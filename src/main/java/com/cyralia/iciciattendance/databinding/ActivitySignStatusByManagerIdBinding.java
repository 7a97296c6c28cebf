/*
 * Holds typed references to the views with ids in the manager sign-status layout: header images, a
 * title, a sign-in status list and two guidelines. The constructor stores each view in a final
 * field in parameter order. The static inflate and bind overloads fill in DataBindingUtil's
 * default component when none is given, then call inflateInternal or bind with
 * R.layout.activity_sign_status_by_manager_id.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralia.iciciattendance.R;

public abstract class ActivitySignStatusByManagerIdBinding extends ViewDataBinding {

    public final Guideline guidelineHr20;

    public final Guideline guidelineVr50;

    public final AppCompatImageView imgLogo;

    public final AppCompatImageView imgLogout;

    public final AppCompatImageView imgNotification;

    public final AppCompatTextView lblTitle;

    /**
     * List of sign-in status rows; this class exposes it but sets no adapter on it.
     */
    public final RecyclerView rvSignInStatus;

    /**
     * A subclass must pass views in exactly this order. The two guidelines and the three image
     * views sit next to others of the same type, so a swap would compile but would wire the wrong
     * view into a field.
     */
    public ActivitySignStatusByManagerIdBinding(Object _bindingComponent, View _root, int
            _localFieldCount, Guideline guidelineHr20, Guideline guidelineVr50, AppCompatImageView
            imgLogo, AppCompatImageView imgLogout, AppCompatImageView imgNotification,
            AppCompatTextView lblTitle, RecyclerView rvSignInStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineHr20 = guidelineHr20;
        this.guidelineVr50 = guidelineVr50;
        this.imgLogo = imgLogo;
        this.imgLogout = imgLogout;
        this.imgNotification = imgNotification;
        this.lblTitle = lblTitle;
        this.rvSignInStatus = rvSignInStatus;
    }


    public static ActivitySignStatusByManagerIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    public static ActivitySignStatusByManagerIdBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivitySignStatusByManagerIdBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivitySignStatusByManagerIdBinding>inflateInternal(inflater, R.layout.activity_sign_status_by_manager_id, root, attachToRoot, component);
    }


    @Deprecated
    public static ActivitySignStatusByManagerIdBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passes a null parent and false, so the inflated view is not attached anywhere.
        return ViewDataBinding.<ActivitySignStatusByManagerIdBinding>inflateInternal(inflater, R.layout.activity_sign_status_by_manager_id, null, false, component);
    }


    public static ActivitySignStatusByManagerIdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivitySignStatusByManagerIdBinding bind(View view,
            Object component) {
        // The layout id selects which binding bind builds for view; the result is then cast to
        // this type.
        return (ActivitySignStatusByManagerIdBinding)bind(component, view, R.layout.activity_sign_status_by_manager_id);
    }
}
