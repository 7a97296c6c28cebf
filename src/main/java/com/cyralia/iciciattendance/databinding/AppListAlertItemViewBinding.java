/*
 * Holds typed references to the ImageView b_iv_image and the TextView item_text_view of one
 * app_list_alert_item_view row, whose root is a ConstraintLayout. inflate builds the row and
 * passes it to bind. bind looks up b_iv_image first and then item_text_view, and throws a
 * NullPointerException naming the first id it cannot find. A binding that is returned therefore
 * always holds both views.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyralia.iciciattendance.R;

public final class AppListAlertItemViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bIvImage;

  @NonNull
  public final TextView itemTextView;

  private AppListAlertItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bIvImage, @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.bIvImage = bIvImage;
    this.itemTextView = itemTextView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AppListAlertItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListAlertItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the row's own root as the result, which bind can then
    // cast. The view is added to the parent afterwards only if requested.
    View root = inflater.inflate(R.layout.app_list_alert_item_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppListAlertItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.b_iv_image;
      ImageView bIvImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bIvImage == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      TextView itemTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // Requires the row's root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new AppListAlertItemViewBinding((ConstraintLayout) rootView, bIvImage, itemTextView);
    }
    // Names the missing view by its resource name; for example, a row without item_text_view
    // reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
