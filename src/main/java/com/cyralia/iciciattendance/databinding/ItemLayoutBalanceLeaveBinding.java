/*
 * Wraps a layout whose root is a single TextView. inflate loads the layout and hands the root to
 * bind, which wraps it so that getRoot, getRootView and tvBalancedPersonalLeave all return that
 * same view.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyralia.iciciattendance.R;

public final class ItemLayoutBalanceLeaveBinding {
  @NonNull
  private final TextView rootView;
  @NonNull
  public final TextView tvBalancedPersonalLeave;
  private ItemLayoutBalanceLeaveBinding(@NonNull TextView rootView,
      @NonNull TextView tvBalancedPersonalLeave) {
    this.rootView = rootView;
    this.tvBalancedPersonalLeave = tvBalancedPersonalLeave;
  }
  @NonNull
  public View getRoot() {
    return getRootView();
  }
  @NonNull
  public TextView getRootView() {
    return rootView;
  }
  @NonNull
  public static ItemLayoutBalanceLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static ItemLayoutBalanceLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach set to false. Attaching happens
    // in the next step, so the inflater never attaches the view itself.
    View root = inflater.inflate(R.layout.item_layout_balance_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static ItemLayoutBalanceLeaveBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException named rootView, even though the parameter is marked
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView tvBalancedPersonalLeave = (TextView) rootView;
    return new ItemLayoutBalanceLeaveBinding((TextView) rootView, tvBalancedPersonalLeave);
  }
}
