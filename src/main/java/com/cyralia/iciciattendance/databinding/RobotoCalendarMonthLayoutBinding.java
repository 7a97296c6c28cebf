/*
 * Wraps the calendar's month header: a LinearLayout root holding a left button, a month title text
 * and a right button. Both inflate overloads inflate detached, attach to the parent only on
 * request, and then call bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first one absent. The date title container is not looked up; it
 * is the root itself, so two fields point at the same LinearLayout.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyralia.iciciattendance.R;

public final class RobotoCalendarMonthLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final LinearLayout robotoCalendarDateTitleContainer;

  /**
   * rootView and robotoCalendarDateTitleContainer receive the same object from bind, so a change
   * through one is seen through the other.
   */
  private RobotoCalendarMonthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftButton, @NonNull TextView monthText, @NonNull ImageView rightButton,
      @NonNull LinearLayout robotoCalendarDateTitleContainer) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.monthText = monthText;
    this.rightButton = rightButton;
    this.robotoCalendarDateTitleContainer = robotoCalendarDateTitleContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RobotoCalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RobotoCalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.roboto_calendar_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RobotoCalendarMonthLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // id is set before each lookup, so a null result leaves the absent child's id for the error
    // below. For example, if rightButton is missing, leftButton and monthText were found and the
    // message names rightButton.
    missingId: {
      id = R.id.leftButton;
      ImageView leftButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ImageView rightButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The title container is the root layout itself.
      LinearLayout robotoCalendarDateTitleContainer = (LinearLayout) rootView;

      // The cast requires a LinearLayout root; otherwise ClassCastException.
      return new RobotoCalendarMonthLayoutBinding((LinearLayout) rootView, leftButton, monthText,
          rightButton, robotoCalendarDateTitleContainer);
    }
    // Turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
