/*
 * Wraps the alert_layout view tree and gives typed, non-null references to its fifteen named child
 * views and its root ConstraintLayout. inflate builds the tree from the layout and hands it to
 * bind. bind looks each id up in a fixed order with ViewBindings.findChildViewById. At the first
 * id it cannot find, it breaks out of the labeled block and throws a NullPointerException that
 * names that id. The private constructor runs only after every lookup succeeds, so an instance
 * never holds a null view.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralia.iciciattendance.R;

public final class AlertLayoutBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView RecyclerViewAppG;

  @NonNull
  public final TextView appLogo;

  @NonNull
  public final Button btnSdkBtnBlock;

  @NonNull
  public final Button btnSdkBtnIgnore;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final CheckBox forceAccept;

  @NonNull
  public final ImageView imgDanger;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final LinearLayout llAppName;

  @NonNull
  public final LinearLayout logoAlertScreen;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final TextView tvSdkDescription;

  @NonNull
  public final TextView tvSdkNav;

  @NonNull
  public final TextView tvSdkTitle;

  @NonNull
  public final TextView warningInfo;

  private AlertLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecyclerViewAppG, @NonNull TextView appLogo,
      @NonNull Button btnSdkBtnBlock, @NonNull Button btnSdkBtnIgnore,
      @NonNull ConstraintLayout clButtons, @NonNull CheckBox forceAccept,
      @NonNull ImageView imgDanger, @NonNull LinearLayout infoLl, @NonNull LinearLayout llAppName,
      @NonNull LinearLayout logoAlertScreen, @NonNull ConstraintLayout topCl,
      @NonNull TextView tvSdkDescription, @NonNull TextView tvSdkNav, @NonNull TextView tvSdkTitle,
      @NonNull TextView warningInfo) {
    this.rootView = rootView;
    this.RecyclerViewAppG = RecyclerViewAppG;
    this.appLogo = appLogo;
    this.btnSdkBtnBlock = btnSdkBtnBlock;
    this.btnSdkBtnIgnore = btnSdkBtnIgnore;
    this.clButtons = clButtons;
    this.forceAccept = forceAccept;
    this.imgDanger = imgDanger;
    this.infoLl = infoLl;
    this.llAppName = llAppName;
    this.logoAlertScreen = logoAlertScreen;
    this.topCl = topCl;
    this.tvSdkDescription = tvSdkDescription;
    this.tvSdkNav = tvSdkNav;
    this.tvSdkTitle = tvSdkTitle;
    this.warningInfo = warningInfo;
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
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without a parent's layout params and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. That way root is
    // always the layout's own top view and never the parent, which bind needs when it casts it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.alert_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Any break here skips the return and falls through to the throw below.
    missingId: {
      id = R.id.RecyclerViewAppG;
      // Only the first missing view is reported: if both top_cl and warning_info are absent, the
      // error names top_cl because it is checked first.
      RecyclerView RecyclerViewAppG = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewAppG == null) {
        break missingId;
      }

      id = R.id.app_logo;
      TextView appLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.btn_sdk_btn_block;
      Button btnSdkBtnBlock = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSdkBtnBlock == null) {
        break missingId;
      }

      id = R.id.btn_sdk_btn_ignore;
      Button btnSdkBtnIgnore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSdkBtnIgnore == null) {
        break missingId;
      }

      id = R.id.cl_buttons;
      ConstraintLayout clButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.force_accept;
      CheckBox forceAccept = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (forceAccept == null) {
        break missingId;
      }

      id = R.id.img_danger;
      ImageView imgDanger = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDanger == null) {
        break missingId;
      }

      id = R.id.info_ll;
      LinearLayout infoLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.ll_app_name;
      LinearLayout llAppName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAppName == null) {
        break missingId;
      }

      id = R.id.logo_alert_screen;
      LinearLayout logoAlertScreen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logoAlertScreen == null) {
        break missingId;
      }

      id = R.id.top_cl;
      ConstraintLayout topCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.tv_sdk_description;
      TextView tvSdkDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSdkDescription == null) {
        break missingId;
      }

      id = R.id.tv_sdk_nav;
      TextView tvSdkNav = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSdkNav == null) {
        break missingId;
      }

      id = R.id.tv_sdk_title;
      TextView tvSdkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSdkTitle == null) {
        break missingId;
      }

      id = R.id.warning_info;
      TextView warningInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AlertLayoutBinding((ConstraintLayout) rootView, RecyclerViewAppG, appLogo,
          btnSdkBtnBlock, btnSdkBtnIgnore, clButtons, forceAccept, imgDanger, infoLl, llAppName,
          logoAlertScreen, topCl, tvSdkDescription, tvSdkNav, tvSdkTitle, warningInfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
