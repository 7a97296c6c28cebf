/*
 * Gives typed access to the small notification layout: a RelativeLayout root holding a dismiss
 * text view, an app icon and a message text. Both inflate overloads inflate without attaching, add
 * the root to the parent themselves if asked, and end in bind. bind looks up the three children by
 * id in a fixed order and builds the object only if all are found; otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyralia.iciciattendance.R;

public final class LayoutNotificationSmallBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDismissReminderNotesSmall;

  @NonNull
  public final ImageView imgAppIconSmall;

  @NonNull
  public final TextView tvMessageSmall;

  private LayoutNotificationSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDismissReminderNotesSmall, @NonNull ImageView imgAppIconSmall,
      @NonNull TextView tvMessageSmall) {
    this.rootView = rootView;
    this.btnDismissReminderNotesSmall = btnDismissReminderNotesSmall;
    this.imgAppIconSmall = imgAppIconSmall;
    this.tvMessageSmall = tvMessageSmall;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it supply layout parameters; attaching happens on
    // the next line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSmallBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // Each step sets id before its lookup, so on the first null the id still held is the one
    // reported after the block. For example, if the icon is absent, id holds img_app_icon_small
    // and the message view is never searched.
    missingId: {
      id = R.id.btn_dismiss_reminder_notes_small;
      TextView btnDismissReminderNotesSmall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDismissReminderNotesSmall == null) {
        break missingId;
      }

      id = R.id.img_app_icon_small;
      ImageView imgAppIconSmall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAppIconSmall == null) {
        break missingId;
      }

      id = R.id.tv_message_small;
      TextView tvMessageSmall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSmall == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutNotificationSmallBinding((RelativeLayout) rootView,
          btnDismissReminderNotesSmall, imgAppIconSmall, tvMessageSmall);
    }
    // getResourceName turns the int id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
