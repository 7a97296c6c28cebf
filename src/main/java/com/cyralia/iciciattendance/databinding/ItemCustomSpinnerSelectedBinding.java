/*
 * Gives typed access to the spinner's selected-item layout, which holds one text view exposed as a
 * public final field. Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.item_custom_spinner_selected, so that helper decides which concrete binding class is
 * built. The shorter overloads add the default component from DataBindingUtil and then call the
 * deprecated overloads that take a component.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class ItemCustomSpinnerSelectedBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView tvSpinnerSelected;
    public ItemCustomSpinnerSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvSpinnerSelected
    ) {
        // The superclass has to be built first, and only then is the text view reference stored
        // for callers.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSpinnerSelected = tvSpinnerSelected;
    }
    @NonNull
    public static ItemCustomSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so that both three-argument forms share one inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCustomSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_spinner_selected, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCustomSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCustomSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root is not attached anywhere
        // until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_spinner_selected, null, false, component);
    }
    @NonNull
    public static ItemCustomSpinnerSelectedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCustomSpinnerSelectedBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to an existing view tree. The cast succeeds only for views inflated from this
        // layout.
        return (ItemCustomSpinnerSelectedBinding)ViewDataBinding.bind(component, view, R.layout.item_custom_spinner_selected);
    }


}
