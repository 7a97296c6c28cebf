/*
 * Holds direct references to the views of the dialog_alert layout, a message text with confirm and
 * cancel text views under a ConstraintLayout root, and no data binding variables. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every required child by
 * id and constructs the object only once all five are found, so a returned instance never has a
 * null field. Callers place getRoot in their UI and reach the children through the public fields.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyralia.iciciattendance.R;

/**
 * A view containing a text message and a confirm and a cancel button
 */
public final class DialogAlertBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final View placeholder;

  private DialogAlertBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView confirm, @NonNull LinearLayout linearLayout2,
      @NonNull AppCompatTextView message, @NonNull View placeholder) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.linearLayout2 = linearLayout2;
    this.message = message;
    this.placeholder = placeholder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because LayoutInflater would
    // otherwise return the parent instead of the layout root; adding the root by hand below means
    // bind always receives the layout's own root. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other view type
      // that happens to contain these ids fails here with ClassCastException.
      return new DialogAlertBinding((ConstraintLayout) rootView, cancel, confirm, linearLayout2,
          message, placeholder);
    }
    // id still holds the id whose lookup failed, because each step assigns it before searching;
    // getResourceName turns it into a readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
