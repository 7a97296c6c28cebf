/*
 * Ties a reminder-note list row's views to one binding object. The static table gives each of five
 * child ids a slot in the array that mapBindings fills. The constructor hands slots 1 to 5 to the
 * parent class and keeps slot 0, the ConstraintLayout root, for itself. The only state is a dirty
 * flag: invalidateAll sets it and asks for a rebind, and executeBindings clears it without
 * touching any view, so hasPendingBindings is true only between those two calls.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyralia.iciciattendance.R;

public class ItemRemindersNotesBindingImpl extends ItemRemindersNotesBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the bindings array; slots start at 1 because mapBindings
     * puts the root at index 0, which is why the array size passed below is 6, the highest slot
     * plus one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_reminder_note, 1);
        sViewsWithIds.put(R.id.tv_reminder_note_date, 2);
        sViewsWithIds.put(R.id.tv_reminder_note, 3);
        sViewsWithIds.put(R.id.img_edit_reminder_note, 4);
        sViewsWithIds.put(R.id.img_delete_reminder_note, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRemindersNotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRemindersNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout, or construction fails with
        // ClassCastException; the delete icon (slot 5) is passed first and the reminder image
        // (slot 1) third.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that it has been matched into the array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer at the bottom has already run by this point (right after super
        // returned), so this overwrites the all-ones value with 1 and schedules the first binding
        // pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
