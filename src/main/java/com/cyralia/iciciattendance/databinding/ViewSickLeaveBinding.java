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
 * Typed handle on the view_sick_leave layout. Instances come only from inflate or bind, so both
 * fields are never null.
 */
public final class ViewSickLeaveBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvSickLeaveDate;

  private ViewSickLeaveBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvSickLeaveDate) {
    this.rootView = rootView;
    this.tvSickLeaveDate = tvSickLeaveDate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSickLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSickLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off lets parent supply layout params while bind still gets the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_sick_leave, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSickLeaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_sick_leave_date;
      AppCompatTextView tvSickLeaveDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSickLeaveDate == null) {
        break missingId;
      }

      return new ViewSickLeaveBinding((RelativeLayout) rootView, tvSickLeaveDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
