/*
 * Binds default_view, a RelativeLayout root holding a single AppCompatTextView with the id
 * default_datetextview. inflate builds the tree and passes it to bind, which looks up that one id.
 * If the view is missing, bind throws a NullPointerException naming the id; otherwise it returns a
 * binding holding the root and the text view.
 */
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

public final class DefaultViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView defaultDatetextview;

  private DefaultViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView defaultDatetextview) {
    this.rootView = rootView;
    this.defaultDatetextview = defaultDatetextview;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DefaultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the RelativeLayout itself, which the cast in bind
    // depends on.
    View root = inflater.inflate(R.layout.default_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.default_datetextview;
      AppCompatTextView defaultDatetextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultDatetextview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new DefaultViewBinding((RelativeLayout) rootView, defaultDatetextview);
    }
    // Reached only when default_datetextview is absent; the message carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
