/*
 * Abstract binding for the spinner's selected-item layout, holding its one text view in a public
 * final field. The inflate overloads and both bind overloads pass the item_spinner_selected layout
 * id to ViewDataBinding. The overloads that take no component use DataBindingUtil's default
 * component.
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

public abstract class ItemSpinnerSelectedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvSpinnerSelected;

  /**
   * The single view is stored once here and never reassigned.
   */
  public ItemSpinnerSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvSpinnerSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpinnerSelected = tvSpinnerSelected;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters.
   */
  @NonNull
  public static ItemSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpinnerSelectedBinding>inflateInternal(inflater, R.layout.item_spinner_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpinnerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller attaches the returned root.
    return ViewDataBinding.<ItemSpinnerSelectedBinding>inflateInternal(inflater, R.layout.item_spinner_selected, null, false, component);
  }

  public static ItemSpinnerSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpinnerSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_spinner_selected.
    return (ItemSpinnerSelectedBinding)bind(component, view, R.layout.item_spinner_selected);
  }
}
