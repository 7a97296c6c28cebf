package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyralia.iciciattendance.R;

/**
 * Typed handle on view_weekend_event with a label and a date text view, and both are required.
 */
public final class ViewWeekendEventBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView lblWeekendEvent;

  @NonNull
  public final AppCompatTextView tvWeekendEventDate;

  private ViewWeekendEventBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView lblWeekendEvent, @NonNull AppCompatTextView tvWeekendEventDate) {
    this.rootView = rootView;
    this.lblWeekendEvent = lblWeekendEvent;
    this.tvWeekendEventDate = tvWeekendEventDate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekendEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekendEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_weekend_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekendEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first gap, so if both views are missing only
      // the label's id is reported.
      id = R.id.lbl_weekend_event;
      AppCompatTextView lblWeekendEvent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblWeekendEvent == null) {
        break missingId;
      }

      // id is overwritten before each lookup so the message below names whichever view failed.
      id = R.id.tv_weekend_event_date;
      AppCompatTextView tvWeekendEventDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeekendEventDate == null) {
        break missingId;
      }

      return new ViewWeekendEventBinding((RelativeLayout) rootView, lblWeekendEvent,
          tvWeekendEventDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
