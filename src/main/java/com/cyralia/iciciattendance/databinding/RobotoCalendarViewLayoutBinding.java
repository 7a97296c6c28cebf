/*
 * Wraps the calendar's outer layout, exposing only its LinearLayout root and no child views.
 * inflate creates it detached, attaches it to the parent on request and calls bind. bind rejects a
 * null root and casts it.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyralia.iciciattendance.R;

public final class RobotoCalendarViewLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  private RobotoCalendarViewLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RobotoCalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RobotoCalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the addView below must have a non-null parent.
    View root = inflater.inflate(R.layout.roboto_calendar_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RobotoCalendarViewLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here; it throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RobotoCalendarViewLayoutBinding((LinearLayout) rootView);
  }
}
