/*
 * Declares handles for the views in the dashboard layout, one public final field for each view
 * that has an id, so callers reach views without looking them up. Instances come from the static
 * inflate and bind methods, which pass the layout id R.layout.activity_dashboard to
 * ViewDataBinding. The base class then builds the concrete subclass, which supplies every view to
 * the constructor. The non-deprecated overloads fill in the default binding component from
 * DataBindingUtil, and the deprecated overloads take the component as an argument.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyralia.iciciattendance.R;

/**
 * Abstract: the views are supplied by a subclass whose constructor takes them out of the inflated
 * tree by slot number.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clyAttendanceSummary;

  /**
   * Guideline rather than a visible widget; it exists only to position other views and is cast
   * from slot 1.
   */
  @NonNull
  public final Guideline guidelineHr;

  @NonNull
  public final Guideline guidelineVr50AttendanceSummary;

  @NonNull
  public final AppCompatImageView imgLeaveApprove;

  @NonNull
  public final AppCompatImageView imgLeaveMgnt;

  @NonNull
  public final AppCompatImageView imgLeaveMgntintern;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final AppCompatImageView imgLogout;

  @NonNull
  public final AppCompatImageView imgMarkAttend;

  @NonNull
  public final AppCompatImageView imgMarkAttendintern;

  @NonNull
  public final AppCompatImageView imgNotification;

  @NonNull
  public final AppCompatImageView imgViewAttend;

  @NonNull
  public final AppCompatImageView imgViewAttendintern;

  /**
   * The only MaterialCardView among the fields; it comes from slot 2, just after guidelineHr.
   */
  @NonNull
  public final MaterialCardView layoutAppbar;

  @NonNull
  public final AppCompatTextView lblApprove;

  @NonNull
  public final AppCompatTextView lblAttend;

  @NonNull
  public final AppCompatTextView lblAttendance;

  @NonNull
  public final AppCompatTextView lblAttendanceintern;

  @NonNull
  public final AppCompatTextView lblAttendintern;

  @NonNull
  public final AppCompatTextView lblColan1;

  @NonNull
  public final AppCompatTextView lblColan1Date;

  @NonNull
  public final AppCompatTextView lblColan2;

  @NonNull
  public final AppCompatTextView lblColan2Date;

  @NonNull
  public final AppCompatTextView lblColan2Time;

  @NonNull
  public final AppCompatTextView lblLeave;

  @NonNull
  public final AppCompatTextView lblLeaveee;

  @NonNull
  public final AppCompatTextView lblLeaveeeintern;

  @NonNull
  public final AppCompatTextView lblMark;

  @NonNull
  public final AppCompatTextView lblMarkintern;

  @NonNull
  public final AppCompatTextView lblMgnt;

  @NonNull
  public final AppCompatTextView lblMgntintern;

  @NonNull
  public final AppCompatTextView lblSignInDate;

  @NonNull
  public final AppCompatTextView lblSignInLocation;

  @NonNull
  public final AppCompatTextView lblSignInTime;

  @NonNull
  public final AppCompatTextView lblSignOutDate;

  @NonNull
  public final AppCompatTextView lblSignOutLocation;

  @NonNull
  public final AppCompatTextView lblSignOutTime;

  @NonNull
  public final AppCompatTextView lblView;

  @NonNull
  public final AppCompatTextView lblViewintern;

  /**
   * Root of the inflated layout, taken from slot 0; the subclass clears this view's tag before
   * recording the binding on it.
   */
  @NonNull
  public final ConstraintLayout mainBase;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout tabsLayout;

  @NonNull
  public final ConstraintLayout tabsLayoutintern;

  /**
   * Despite the tv prefix it shares with the text fields below, this is a ConstraintLayout, so it
   * takes click listeners and children but not setText.
   */
  @NonNull
  public final ConstraintLayout tvApprovals;

  @NonNull
  public final ConstraintLayout tvAttendanceApprovalintern;

  @NonNull
  public final ConstraintLayout tvLeaveManagement;

  @NonNull
  public final ConstraintLayout tvLeaveManagementintern;

  @NonNull
  public final ConstraintLayout tvMarkAttendance;

  /**
   * From here to tvUsername the tv fields are text views again, cast from slots 44, 41, 46, 52,
   * 49, 55 and 7.
   */
  @NonNull
  public final AppCompatTextView tvSignInDate;

  @NonNull
  public final AppCompatTextView tvSignInLocation;

  @NonNull
  public final AppCompatTextView tvSignInTime;

  @NonNull
  public final AppCompatTextView tvSignOutDate;

  @NonNull
  public final AppCompatTextView tvSignOutLocation;

  @NonNull
  public final AppCompatTextView tvSignOutTime;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final ConstraintLayout tvViewAttendance;

  @NonNull
  public final ConstraintLayout tvViewAttendanceintern;

  /**
   * Parameters follow the fields in alphabetical order by name, and the subclass passes its casts
   * in exactly this order. A new view must be inserted at its alphabetical place in both the
   * parameter list and that call.
   */
  public ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clyAttendanceSummary, Guideline guidelineHr,
      Guideline guidelineVr50AttendanceSummary, AppCompatImageView imgLeaveApprove,
      AppCompatImageView imgLeaveMgnt, AppCompatImageView imgLeaveMgntintern,
      AppCompatImageView imgLogo, AppCompatImageView imgLogout, AppCompatImageView imgMarkAttend,
      AppCompatImageView imgMarkAttendintern, AppCompatImageView imgNotification,
      AppCompatImageView imgViewAttend, AppCompatImageView imgViewAttendintern,
      MaterialCardView layoutAppbar, AppCompatTextView lblApprove, AppCompatTextView lblAttend,
      AppCompatTextView lblAttendance, AppCompatTextView lblAttendanceintern,
      AppCompatTextView lblAttendintern, AppCompatTextView lblColan1, AppCompatTextView lblColan1Date,
      AppCompatTextView lblColan2, AppCompatTextView lblColan2Date, AppCompatTextView lblColan2Time,
      AppCompatTextView lblLeave, AppCompatTextView lblLeaveee, AppCompatTextView lblLeaveeeintern,
      AppCompatTextView lblMark, AppCompatTextView lblMarkintern, AppCompatTextView lblMgnt,
      AppCompatTextView lblMgntintern, AppCompatTextView lblSignInDate,
      AppCompatTextView lblSignInLocation, AppCompatTextView lblSignInTime,
      AppCompatTextView lblSignOutDate, AppCompatTextView lblSignOutLocation,
      AppCompatTextView lblSignOutTime, AppCompatTextView lblView, AppCompatTextView lblViewintern,
      ConstraintLayout mainBase, ConstraintLayout mainLayout, ConstraintLayout tabsLayout,
      ConstraintLayout tabsLayoutintern, ConstraintLayout tvApprovals,
      ConstraintLayout tvAttendanceApprovalintern, ConstraintLayout tvLeaveManagement,
      ConstraintLayout tvLeaveManagementintern, ConstraintLayout tvMarkAttendance,
      AppCompatTextView tvSignInDate, AppCompatTextView tvSignInLocation,
      AppCompatTextView tvSignInTime, AppCompatTextView tvSignOutDate,
      AppCompatTextView tvSignOutLocation, AppCompatTextView tvSignOutTime,
      AppCompatTextView tvUsername, ConstraintLayout tvViewAttendance,
      ConstraintLayout tvViewAttendanceintern) {
    // _localFieldCount tells the base class how many observable fields the binding watches; the
    // dashboard subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clyAttendanceSummary = clyAttendanceSummary;
    this.guidelineHr = guidelineHr;
    this.guidelineVr50AttendanceSummary = guidelineVr50AttendanceSummary;
    this.imgLeaveApprove = imgLeaveApprove;
    this.imgLeaveMgnt = imgLeaveMgnt;
    this.imgLeaveMgntintern = imgLeaveMgntintern;
    this.imgLogo = imgLogo;
    this.imgLogout = imgLogout;
    this.imgMarkAttend = imgMarkAttend;
    this.imgMarkAttendintern = imgMarkAttendintern;
    this.imgNotification = imgNotification;
    this.imgViewAttend = imgViewAttend;
    this.imgViewAttendintern = imgViewAttendintern;
    this.layoutAppbar = layoutAppbar;
    this.lblApprove = lblApprove;
    this.lblAttend = lblAttend;
    this.lblAttendance = lblAttendance;
    this.lblAttendanceintern = lblAttendanceintern;
    this.lblAttendintern = lblAttendintern;
    this.lblColan1 = lblColan1;
    this.lblColan1Date = lblColan1Date;
    this.lblColan2 = lblColan2;
    this.lblColan2Date = lblColan2Date;
    this.lblColan2Time = lblColan2Time;
    this.lblLeave = lblLeave;
    this.lblLeaveee = lblLeaveee;
    this.lblLeaveeeintern = lblLeaveeeintern;
    this.lblMark = lblMark;
    this.lblMarkintern = lblMarkintern;
    this.lblMgnt = lblMgnt;
    this.lblMgntintern = lblMgntintern;
    this.lblSignInDate = lblSignInDate;
    this.lblSignInLocation = lblSignInLocation;
    this.lblSignInTime = lblSignInTime;
    this.lblSignOutDate = lblSignOutDate;
    this.lblSignOutLocation = lblSignOutLocation;
    this.lblSignOutTime = lblSignOutTime;
    this.lblView = lblView;
    this.lblViewintern = lblViewintern;
    this.mainBase = mainBase;
    this.mainLayout = mainLayout;
    this.tabsLayout = tabsLayout;
    this.tabsLayoutintern = tabsLayoutintern;
    this.tvApprovals = tvApprovals;
    this.tvAttendanceApprovalintern = tvAttendanceApprovalintern;
    this.tvLeaveManagement = tvLeaveManagement;
    this.tvLeaveManagementintern = tvLeaveManagementintern;
    this.tvMarkAttendance = tvMarkAttendance;
    this.tvSignInDate = tvSignInDate;
    this.tvSignInLocation = tvSignInLocation;
    this.tvSignInTime = tvSignInTime;
    this.tvSignOutDate = tvSignOutDate;
    this.tvSignOutLocation = tvSignOutLocation;
    this.tvSignOutTime = tvSignOutTime;
    this.tvUsername = tvUsername;
    this.tvViewAttendance = tvViewAttendance;
    this.tvViewAttendanceintern = tvViewAttendanceintern;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true the inflated view is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached to anything and gets no
    // layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // inflateInternal inflates R.layout.activity_dashboard and returns its binding; the parent is
    // fixed to null and attaching to false.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Same as the overload above, but the caller chooses the parent, the attach flag and the
    // component.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, _bindingComponent);
  }

  public static ActivityDashboardBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The base bind looks up the binding class for the layout id. The cast holds because the id
    // passed is this class's own layout.
    return (ActivityDashboardBinding)bind(_bindingComponent, view, R.layout.activity_dashboard);
  }
}
