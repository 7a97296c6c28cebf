/*
 * Holds five views for one reminder-note row: three AppCompatImageView and two AppCompatTextView.
 * It has no data variable, so it serves only as a typed handle on those views. The static methods
 * inflate item_reminders_notes or bind an existing view through ViewDataBinding, and the plain
 * forms use DataBindingUtil's default component.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class ItemRemindersNotesBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDeleteReminderNote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgEditReminderNote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgReminderNote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReminderNote;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReminderNoteDate;
    /**
     * Takes three image views and then two text views, in alphabetical order by field name. Views
     * of the same type must not be swapped, since the compiler cannot tell them apart.
     */
    public ItemRemindersNotesBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imgDeleteReminderNote,
            androidx.appcompat.widget.AppCompatImageView imgEditReminderNote,
            androidx.appcompat.widget.AppCompatImageView imgReminderNote,
            androidx.appcompat.widget.AppCompatTextView tvReminderNote,
            androidx.appcompat.widget.AppCompatTextView tvReminderNoteDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDeleteReminderNote = imgDeleteReminderNote;
        this.imgEditReminderNote = imgEditReminderNote;
        this.imgReminderNote = imgReminderNote;
        this.tvReminderNote = tvReminderNote;
        this.tvReminderNoteDate = tvReminderNoteDate;
    }
    @NonNull
    public static ItemRemindersNotesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component, which is null unless DataBindingUtil.setDefaultComponent
        // installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRemindersNotesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRemindersNotesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRemindersNotesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id lets the library build the matching binding class. With a non-null root
        // and attachToRoot true, the view is also added to root.
        return ViewDataBinding.<ItemRemindersNotesBinding>inflateInternal(inflater, R.layout.item_reminders_notes, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemRemindersNotesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRemindersNotesBinding>inflateInternal(inflater, R.layout.item_reminders_notes, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemRemindersNotesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from item_reminders_notes and casts the result to this
        // type.
        return (ItemRemindersNotesBinding)bind(component, view, R.layout.item_reminders_notes);
    }
}
