/*
 * Wraps the view_default_event layout: a RelativeLayout root with lbl_default_event and
 * tv_default_event_date text views in public final fields. Callers either go through inflate,
 * which delegates to bind, or call bind on a view that is already inflated. Only bind calls the
 * private constructor, so both fields are always non-null.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyralia.iciciattendance.R;

public final class ViewDefaultEventBinding {
    public final AppCompatTextView lblDefaultEvent;
    private final RelativeLayout rootView;
    public final AppCompatTextView tvDefaultEventDate;

    private ViewDefaultEventBinding(RelativeLayout rootView, AppCompatTextView lblDefaultEvent, AppCompatTextView tvDefaultEventDate) {
        this.rootView = rootView;
        this.lblDefaultEvent = lblDefaultEvent;
        this.tvDefaultEventDate = tvDefaultEventDate;
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootView();
    }

    public static ViewDefaultEventBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached so viewGroup only supplies layout parameters, then adds the view by hand
     * if attachToParent is true. That step needs a non-null viewGroup, or addView throws
     * NullPointerException.
     */
    public static ViewDefaultEventBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_default_event, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up lbl_default_event first, then tv_default_event_date, and the first missing one
     * throws with its resource name. The RelativeLayout cast fails for any other root type.
     */
    public static ViewDefaultEventBinding bind(View view) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.lbl_default_event);
        if (appCompatTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lbl_default_event)));
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_default_event_date);
        if (appCompatTextView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_default_event_date)));
        }
        return new ViewDefaultEventBinding((RelativeLayout) view, appCompatTextView, appCompatTextView2);
    }
}
