/*
 * Wraps one day cell of the calendar, a RelativeLayout root with a single text view. inflate
 * creates the cell detached, adds it to the parent if asked, and passes it to bind. bind finds the
 * text view by id and throws a NullPointerException naming that id when it is absent.
 */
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

public final class RobotoCalendarDayOfTheMonthLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  private RobotoCalendarDayOfTheMonthLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RobotoCalendarDayOfTheMonthLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RobotoCalendarDayOfTheMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.roboto_calendar_day_of_the_month_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RobotoCalendarDayOfTheMonthLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, leave the block with its id to report it.
    int id;
    // With only one lookup, the id reported after the block is always textView.
    missingId: {
      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new RobotoCalendarDayOfTheMonthLayoutBinding((RelativeLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
