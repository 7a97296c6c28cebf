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
 * Typed handle on view_week_off_leave. The private constructor means every instance has passed the
 * lookup in bind.
 */
public final class ViewWeekOffLeaveBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvWeekOffLeaveDate;

  private ViewWeekOffLeaveBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvWeekOffLeaveDate) {
    this.rootView = rootView;
    this.tvWeekOffLeaveDate = tvWeekOffLeaveDate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekOffLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekOffLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root. Attaching happens
    // afterwards, and only when asked.
    View root = inflater.inflate(R.layout.view_week_off_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekOffLeaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_week_off_leave_date;
      AppCompatTextView tvWeekOffLeaveDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeekOffLeaveDate == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Any other root type fails on this cast with
      // ClassCastException, not with the missing-view error.
      return new ViewWeekOffLeaveBinding((RelativeLayout) rootView, tvWeekOffLeaveDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
