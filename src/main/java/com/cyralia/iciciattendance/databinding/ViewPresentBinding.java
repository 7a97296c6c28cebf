/*
 * Wraps the view_present layout, a RelativeLayout root and its tv_present_date text view. The
 * inflate overloads feed bind, which checks the child and alone calls the private constructor, so
 * tvPresentDate is never null.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyralia.iciciattendance.R;

public final class ViewPresentBinding {
    private final RelativeLayout rootView;
    public final AppCompatTextView tvPresentDate;

    private ViewPresentBinding(RelativeLayout rootView, AppCompatTextView tvPresentDate) {
        this.rootView = rootView;
        this.tvPresentDate = tvPresentDate;
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * Null parent and no attach: the root is returned detached.
     */
    public static ViewPresentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attach set to false so viewGroup only lends layout parameters, then adds the
     * view if attachToParent is true. Passing true with a null viewGroup throws
     * NullPointerException.
     */
    public static ViewPresentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_present, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * A missing tv_present_date throws with its resource name; a root that is not a RelativeLayout
     * throws ClassCastException.
     */
    public static ViewPresentBinding bind(View view) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_present_date);
        if (appCompatTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_present_date)));
        }
        return new ViewPresentBinding((RelativeLayout) view, appCompatTextView);
    }
}
