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
 * Typed handle on view_weekend holding one date text view, which is never null once constructed.
 */
public final class ViewWeekendBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvWeekendDate;

  private ViewWeekendBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvWeekendDate) {
    this.rootView = rootView;
    this.tvWeekendDate = tvWeekendDate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below, not by inflate, so bind is passed the layout
    // root instead of the parent.
    View root = inflater.inflate(R.layout.view_weekend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_weekend_date;
      AppCompatTextView tvWeekendDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeekendDate == null) {
        break missingId;
      }

      return new ViewWeekendBinding((RelativeLayout) rootView, tvWeekendDate);
    }
    // Reached only when the lookup fails. The message names the resource rather than the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
