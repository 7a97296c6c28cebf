/*
 * Wraps the view_annual_leave layout: a RelativeLayout root and its tv_annual_leave_date text
 * view, kept in a public final field. Each inflate overload ends in bind, the only caller of the
 * private constructor, so the field is never null.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyralia.iciciattendance.R;

public final class ViewAnnualLeaveBinding {
    private final RelativeLayout rootView;
    public final AppCompatTextView tvAnnualLeaveDate;

    private ViewAnnualLeaveBinding(RelativeLayout rootView, AppCompatTextView tvAnnualLeaveDate) {
        this.rootView = rootView;
        this.tvAnnualLeaveDate = tvAnnualLeaveDate;
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootView();
    }

    public static ViewAnnualLeaveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent is applied by hand after inflating unattached, so a non-null viewGroup still
     * provides layout parameters. Passing true with a null viewGroup throws NullPointerException.
     */
    public static ViewAnnualLeaveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_annual_leave, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Throws with the missing ID's resource name, or throws ClassCastException if the root is not
     * a RelativeLayout.
     */
    public static ViewAnnualLeaveBinding bind(View view) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_annual_leave_date);
        if (appCompatTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_annual_leave_date)));
        }
        return new ViewAnnualLeaveBinding((RelativeLayout) view, appCompatTextView);
    }
}
