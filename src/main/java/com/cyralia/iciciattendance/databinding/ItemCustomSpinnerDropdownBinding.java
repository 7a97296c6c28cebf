/*
 * Gives typed access to the spinner dropdown row layout, which holds a single text view exposed as
 * a public final field. Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.item_custom_spinner_dropdown, so that helper picks the concrete binding class for the
 * layout. The overloads without a component fill it in from DataBindingUtil.getDefaultComponent()
 * and then delegate to the deprecated overloads that take one.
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

public abstract class ItemCustomSpinnerDropdownBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView tvSpinnerDropdown;
    public ItemCustomSpinnerDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvSpinnerDropdown
    ) {
        // The superclass must be set up before the view reference is stored. The local field count
        // says how many observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSpinnerDropdown = tvSpinnerDropdown;
    }
    @NonNull
    public static ItemCustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both three-argument paths inflate the same
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_spinner_dropdown, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_spinner_dropdown, null, false, component);
    }
    @NonNull
    public static ItemCustomSpinnerDropdownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCustomSpinnerDropdownBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated. The cast holds only when the view came from this
        // layout.
        return (ItemCustomSpinnerDropdownBinding)ViewDataBinding.bind(component, view, R.layout.item_custom_spinner_dropdown);
    }


}
