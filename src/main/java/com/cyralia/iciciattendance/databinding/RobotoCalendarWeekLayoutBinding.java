/*
 * Wraps one calendar week row, a LinearLayout whose root also serves as the days container.
 * inflate creates it detached, adds it to the parent on request and calls bind. bind checks the
 * root for null and then passes the same object as both fields.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyralia.iciciattendance.R;

public final class RobotoCalendarWeekLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout daysContainer;

  /**
   * Both arguments are the same LinearLayout when built by bind, so rootView and daysContainer are
   * one view.
   */
  private RobotoCalendarWeekLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout daysContainer) {
    this.rootView = rootView;
    this.daysContainer = daysContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RobotoCalendarWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RobotoCalendarWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.roboto_calendar_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RobotoCalendarWeekLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The days container is the root layout itself.
    LinearLayout rootLayout = (LinearLayout) rootView;

    return new RobotoCalendarWeekLayoutBinding(rootLayout, rootLayout);
  }
}
