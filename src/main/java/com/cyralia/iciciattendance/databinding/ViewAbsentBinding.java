/*
 * Wraps the view_absent layout: a RelativeLayout root and its tv_absent_date text view, exposed as
 * a field so callers need no lookups. Both inflate overloads end in bind, the only caller of the
 * private constructor.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyralia.iciciattendance.R;

public final class ViewAbsentBinding {
    private final RelativeLayout rootView;
    public final AppCompatTextView tvAbsentDate;

    private ViewAbsentBinding(RelativeLayout rootView, AppCompatTextView tvAbsentDate) {
        this.rootView = rootView;
        this.tvAbsentDate = tvAbsentDate;
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootView();
    }

    public static ViewAbsentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, so a given parent only supplies layout parameters, then adds the
     * view itself. If attachToParent is true and viewGroup is null, addView throws
     * NullPointerException.
     */
    public static ViewAbsentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_absent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * A missing child throws with its resource name; a root that is not a RelativeLayout throws
     * ClassCastException.
     */
    public static ViewAbsentBinding bind(View view) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_absent_date);
        if (appCompatTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_absent_date)));
        }
        return new ViewAbsentBinding((RelativeLayout) view, appCompatTextView);
    }
}
