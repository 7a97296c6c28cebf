package com.cyralia.iciciattendance.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralia.iciciattendance.R;

/**
 * View binding for the layout {@code res/layout/fragment_leave_approval.xml}.
 */
@SuppressWarnings("unused")
public final class FragmentLeaveApprovalBinding {
  /**
   * The root view for this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding field for a view in the layout.
   */
  @NonNull
  public final AppCompatTextView btnAction;

  /**
   * A view binding field for a view in the layout.
   */
  @NonNull
  public final AppCompatCheckBox chekboxSelectall;

  /**
   * A view binding field for a view in the layout.
   */
  @NonNull
  public final ConstraintLayout layoutRv;

  /**
   * A view binding field for a view in the layout.
   */
  @NonNull
  public final RecyclerView rvApproveLeaves;

  /**
   * All five views are required non-null. bind constructs this only after every lookup succeeds.
   */
  private FragmentLeaveApprovalBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView btnAction,
      @NonNull final AppCompatCheckBox chekboxSelectall,
      @NonNull final ConstraintLayout layoutRv,
      @NonNull final RecyclerView rvApproveLeaves) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.chekboxSelectall = chekboxSelectall;
    this.layoutRv = layoutRv;
    this.rvApproveLeaves = rvApproveLeaves;
  }

  /**
   * @return the root view for this binding.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * @return the root view for this binding.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Create a new instance of this binding class from a layout inflater.<br>
   * Calls {@link #inflate(LayoutInflater, ViewGroup, boolean)} with a {@code null}
   * root and without attaching.
   *
   * @param inflater a layout inflater.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static FragmentLeaveApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Create a new instance of this binding class from a layout inflater.
   *
   * @param inflater a layout inflater.
   * @param root the parent used for layout parameters and, when attaching, the
   * view group the inflated view is added to.
   * @param attachToRoot whether the inflated view is added to {@code root}.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static FragmentLeaveApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is always inflated unattached and added below only on request. This keeps view as
    // the layout's root, which the cast in bind requires.
    final View view = inflater.inflate(R.layout.fragment_leave_approval, root, false);
    if (attachToRoot) {
      // attachToRoot true with a null root throws NullPointerException.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Create a new binding for the given view.
   *
   * @param view the root view of the inflated layout.
   * @return A new instance of this binding class.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static FragmentLeaveApprovalBinding bind(@NonNull View view) {
    int id;
    // Lookups run in a fixed order: btn_action, chekbox_selectall, layoutRv, rv_approve_leaves.
    // Only the first one that returns null is reported, because id still holds it when the block
    // is left.
    missingId: {
      id = R.id.btn_action;
      AppCompatTextView btnAction = ViewBindings.findChildViewById(view, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.chekbox_selectall;
      AppCompatCheckBox chekboxSelectall = ViewBindings.findChildViewById(view, id);
      if (chekboxSelectall == null) {
        break missingId;
      }

      id = R.id.layoutRv;
      ConstraintLayout layoutRv = ViewBindings.findChildViewById(view, id);
      if (layoutRv == null) {
        break missingId;
      }

      id = R.id.rv_approve_leaves;
      RecyclerView rvApproveLeaves = ViewBindings.findChildViewById(view, id);
      if (rvApproveLeaves == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. layoutRv is a separate ConstraintLayout found inside
      // it, not the root itself.
      return new FragmentLeaveApprovalBinding((ConstraintLayout) view, btnAction,
          chekboxSelectall, layoutRv, rvApproveLeaves);
    }
    // This is reached only through a break, so id is always the lookup that failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
