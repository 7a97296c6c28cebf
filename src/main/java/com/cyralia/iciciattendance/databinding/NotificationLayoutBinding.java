/*
 * Gives typed access to the full notification layout: a RelativeLayout root holding a dismiss text
 * view, an app icon, a LinearLayout message container and a message text view. Both inflate
 * overloads inflate detached, add the root to the parent only when asked, and then call bind. bind
 * finds the four children by id in a fixed order and builds the object only if every one is
 * present. On the first missing child it stops and throws a NullPointerException carrying that
 * child's resource name.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyralia.iciciattendance.R;

public final class NotificationLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDismissReminderNotes;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final LinearLayout llyMessage;

  @NonNull
  public final TextView tvMessage;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private NotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDismissReminderNotes, @NonNull ImageView imgAppIcon,
      @NonNull LinearLayout llyMessage, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnDismissReminderNotes = btnDismissReminderNotes;
    this.imgAppIcon = imgAppIcon;
    this.llyMessage = llyMessage;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters without attaching; the next step adds the root, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // id is updated before each lookup, so breaking out leaves the missing child's id for the
    // report. For example, if lly_message is absent, tv_message is never looked up and the error
    // names lly_message.
    missingId: {
      id = R.id.btn_dismiss_reminder_notes;
      TextView btnDismissReminderNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDismissReminderNotes == null) {
        break missingId;
      }

      id = R.id.img_app_icon;
      ImageView imgAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.lly_message;
      // The cast must match the layout, or a ClassCastException is thrown instead of the
      // missing-view error.
      LinearLayout llyMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llyMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new NotificationLayoutBinding((RelativeLayout) rootView, btnDismissReminderNotes,
          imgAppIcon, llyMessage, tvMessage);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
