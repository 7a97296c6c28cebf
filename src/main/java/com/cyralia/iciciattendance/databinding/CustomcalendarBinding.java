/*
 * Binds the customcalendar layout: a LinearLayout root holding the image views but_left and
 * but_right, the ll_weeks container, seven text views tv_day_of_week_0 to tv_day_of_week_6, and
 * tv_month_year. inflate creates the tree and delegates to bind. bind looks up the eleven ids in
 * the order the fields are declared and throws a NullPointerException naming the first one it
 * cannot find. The instance is built only once all eleven views are found, so every field is
 * non-null.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyralia.iciciattendance.R;

public final class CustomcalendarBinding {

  /**
   * Private; exposed through getRoot as a View and through getRootLayout as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView butLeft;

  @NonNull
  public final AppCompatImageView butRight;

  @NonNull
  public final LinearLayout llWeeks;

  /**
   * The seven day-of-week views are separate fields, not an array, so code that updates all of
   * them must touch each field, from 0 to 6.
   */
  @NonNull
  public final AppCompatTextView tvDayOfWeek0;

  @NonNull
  public final AppCompatTextView tvDayOfWeek1;

  @NonNull
  public final AppCompatTextView tvDayOfWeek2;

  @NonNull
  public final AppCompatTextView tvDayOfWeek3;

  @NonNull
  public final AppCompatTextView tvDayOfWeek4;

  @NonNull
  public final AppCompatTextView tvDayOfWeek5;

  @NonNull
  public final AppCompatTextView tvDayOfWeek6;

  /**
   * Unlike the day views this is a plain TextView; the cast in bind must match the view class used
   * in the layout, or ClassCastException is thrown.
   */
  @NonNull
  public final TextView tvMonthYear;

  private CustomcalendarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView butLeft, @NonNull AppCompatImageView butRight,
      @NonNull LinearLayout llWeeks, @NonNull AppCompatTextView tvDayOfWeek0,
      @NonNull AppCompatTextView tvDayOfWeek1, @NonNull AppCompatTextView tvDayOfWeek2,
      @NonNull AppCompatTextView tvDayOfWeek3, @NonNull AppCompatTextView tvDayOfWeek4,
      @NonNull AppCompatTextView tvDayOfWeek5, @NonNull AppCompatTextView tvDayOfWeek6,
      @NonNull TextView tvMonthYear) {
    this.rootView = rootView;
    this.butLeft = butLeft;
    this.butRight = butRight;
    this.llWeeks = llWeeks;
    this.tvDayOfWeek0 = tvDayOfWeek0;
    this.tvDayOfWeek1 = tvDayOfWeek1;
    this.tvDayOfWeek2 = tvDayOfWeek2;
    this.tvDayOfWeek3 = tvDayOfWeek3;
    this.tvDayOfWeek4 = tvDayOfWeek4;
    this.tvDayOfWeek5 = tvDayOfWeek5;
    this.tvDayOfWeek6 = tvDayOfWeek6;
    this.tvMonthYear = tvMonthYear;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CustomcalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomcalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned root is the layout's LinearLayout
    // rather than the parent; it is added to the parent afterwards only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.customcalendar, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true would fail here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomcalendarBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the throw below can name it after a break.
    int id;
    missingId: {
      // Lookups stop at the first failure; views later in the order are not checked once one is
      // missing.
      id = R.id.but_left;
      AppCompatImageView butLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (butLeft == null) {
        break missingId;
      }

      id = R.id.but_right;
      AppCompatImageView butRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (butRight == null) {
        break missingId;
      }

      id = R.id.ll_weeks;
      LinearLayout llWeeks = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWeeks == null) {
        break missingId;
      }

      // The day views are checked from index 0 upward; if tv_day_of_week_3 and tv_day_of_week_5
      // are both missing, the error names tv_day_of_week_3.
      id = R.id.tv_day_of_week_0;
      AppCompatTextView tvDayOfWeek0 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek0 == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week_1;
      AppCompatTextView tvDayOfWeek1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek1 == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week_2;
      AppCompatTextView tvDayOfWeek2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek2 == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week_3;
      AppCompatTextView tvDayOfWeek3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek3 == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week_4;
      AppCompatTextView tvDayOfWeek4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek4 == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week_5;
      AppCompatTextView tvDayOfWeek5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek5 == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week_6;
      AppCompatTextView tvDayOfWeek6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek6 == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new CustomcalendarBinding((LinearLayout) rootView, butLeft, butRight, llWeeks,
          tvDayOfWeek0, tvDayOfWeek1, tvDayOfWeek2, tvDayOfWeek3, tvDayOfWeek4, tvDayOfWeek5,
          tvDayOfWeek6, tvMonthYear);
    }
    // Converts the numeric id into its full resource name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
