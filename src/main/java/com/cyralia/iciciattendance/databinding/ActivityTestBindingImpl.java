/*
 * Concrete binding for activity_test that has no variables and no observed fields, so its binding
 * cycle tracks a single dirty bit. The constructor has mapBindings scan the view tree into a
 * two-slot array, keeps slot 0 as the root ConstraintLayout, passes slot 1 to the parent as the
 * calendar, then calls invalidateAll. invalidateAll sets the bit and requests a rebind;
 * executeBindings only clears the bit, after which hasPendingBindings returns false.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Gives the calendar slot 1 of the bindings array; slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.calendarView, 1);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so the binding reports pending work even before the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array size is 2: one slot for the root and one for the calendar.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the layout put on the root; setRootTag then marks the root as belonging to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any id and value without storing anything, because this binding holds no variable
      // state.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the dirty bit; no view is written because nothing is bound.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
