package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyralia.iciciattendance.R;

/**
 * View binding for the layout {@code res/layout/disabled_view.xml}.
 */
@SuppressWarnings("unused")
public final class DisabledViewBinding {
  /**
   * The root view for this binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view binding field for a view in the layout.
   */
  @NonNull
  public final TextView holidayDatetextview;

  /**
   * Both arguments are required non-null. bind only calls this after the child lookup succeeds.
   */
  private DisabledViewBinding(
      @NonNull final RelativeLayout rootView,
      @NonNull final TextView holidayDatetextview) {
    this.rootView = rootView;
    this.holidayDatetextview = holidayDatetextview;
  }

  /**
   * @return the root view for this binding.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * @return the root view for this binding.
   */
  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Create a new instance of this binding class from a layout inflater.<br>
   * Calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with a {@code null}
   * root and without attaching.
   *
   * @param inflater a layout inflater.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static DisabledViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Create a new instance of this binding class from a layout inflater.
   *
   * @param inflater a layout inflater.
   * @param root the parent used for layout parameters and, when attaching, the
   * view group the inflated view is added to.
   * @param attachToRoot whether the inflated view is added to {@code root}.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static DisabledViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is always inflated unattached, with root used only for layout parameters. This
    // way the returned view is the layout's own root rather than root itself.
    final View view = inflater.inflate(R.layout.disabled_view, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must be non-null, or this throws NullPointerException.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Create a new binding for the given view.
   *
   * @param view the root view of the inflated layout.
   * @return A new instance of this binding class.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static DisabledViewBinding bind(@NonNull View view) {
    int id;
    // On a failed lookup, the code breaks out of this labeled block with id still holding the id
    // that failed, so the exception message names that view.
    missingId: {
      id = R.id.holiday_datetextview;
      TextView holidayDatetextview = ViewBindings.findChildViewById(view, id);
      if (holidayDatetextview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new DisabledViewBinding((RelativeLayout) view, holidayDatetextview);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
