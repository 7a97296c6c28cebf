/*
 * Concrete binding for the reminder-note dialog; it has no variables, so its binding cycle tracks
 * one dirty bit. The constructor has mapBindings fill a ten-slot array, in which sViewsWithIds
 * gives each id a fixed slot. It passes the nine views in those slots to the parent constructor,
 * keeps slot 0 as the root ConstraintLayout and calls invalidateAll. executeBindings only clears
 * the bit.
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

public class DialogAddReminderNoteBindingImpl extends DialogAddReminderNoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9 are assigned here and slot 0 is the root. The super call reads views by these
    // numbers; for example, btn_cancel is in slot 8, which becomes the first parent argument,
    // btnCancel.
    sViewsWithIds.put(R.id.lbl_remind_in, 1);
    sViewsWithIds.put(R.id.lbl_remind_time, 2);
    sViewsWithIds.put(R.id.tv_remind_in, 3);
    sViewsWithIds.put(R.id.tv_remind_time, 4);
    sViewsWithIds.put(R.id.lbl_add_note, 5);
    sViewsWithIds.put(R.id.edt_add_edit_note, 6);
    sViewsWithIds.put(R.id.btn_save_edit_note, 7);
    sViewsWithIds.put(R.id.btn_cancel, 8);
    sViewsWithIds.put(R.id.guideline_vr_50, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so a pending rebind is reported before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public DialogAddReminderNoteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // The array size of 10 is one root slot plus the nine ids in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogAddReminderNoteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are read in the parent constructor's argument order: 8, 7, 6, 9, 5, 1, 2, 3, 4.
    // Adding an id means giving it a slot in sViewsWithIds, raising the array size above and
    // placing it here in the right position.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag; setRootTag then ties the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there is no variable whose changes need a separate flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit that is set means a rebind is still outstanding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every id without storing the value, since there is nothing to bind.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always reports no change, because the local field count passed to the parent is 0.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the bit is the whole binding pass; no view properties are set.
      mDirtyFlags = 0;
    }
  }
}
