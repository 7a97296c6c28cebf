/*
 * Concrete binding for the reminder and note layout. It resolves the fourteen views with ids under
 * the root into an array and passes them to the parent constructor in that constructor's parameter
 * order. No variables or observable fields are bound, so dirty tracking is a single bit that
 * invalidateAll sets and executeBindings clears.
 */
package com.cyralia.iciciattendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public class ActivityReminderAndNoteBindingImpl extends ActivityReminderAndNoteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot, 1 to 14, in the bindings array. Slot 0 is the root
     * ConstraintLayout, which is why mapBindings is asked for 15 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.img_notification, 2);
        sViewsWithIds.put(R.id.img_logout, 3);
        sViewsWithIds.put(R.id.lbl_reminders_notes, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.lbl_time_in, 6);
        sViewsWithIds.put(R.id.tv_time_in, 7);
        sViewsWithIds.put(R.id.lbl_time_out, 8);
        sViewsWithIds.put(R.id.tv_time_out, 9);
        sViewsWithIds.put(R.id.lbl_working_hours, 10);
        sViewsWithIds.put(R.id.tv_working_hours, 11);
        sViewsWithIds.put(R.id.btn_add_reminder_notes, 12);
        sViewsWithIds.put(R.id.rv_reminder_note, 13);
        sViewsWithIds.put(R.id.guideline_vr_50, 14);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a pending pass is reported before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityReminderAndNoteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityReminderAndNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes follow sViewsWithIds, not the parameter order. For example, the first
        // parameter, btnAddReminderNotes, comes from slot 12 because R.id.btn_add_reminder_notes
        // was put at 12. Adding a view means adding an id entry, raising the slot count and
        // inserting its cast here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind; with nothing bound, that pass only clears the flag.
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
        synchronized(this) {
            // No view takes a bound value, so clearing the flags is all a pass does.
            mDirtyFlags = 0;
        }
    }
}
