/*
 * Holds typed references to every view with an id in the reminder and note layout. Callers can
 * reach the date, time-in, time-out and working-hours texts, the reminder list and the header
 * images without lookups. The constructor takes the views in a fixed order and stores each one in
 * a final field. The static inflate and bind overloads supply DataBindingUtil's default component
 * when none is given, then call inflateInternal or bind for R.layout.activity_reminder_and_note.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyralia.iciciattendance.R;

public abstract class ActivityReminderAndNoteBinding extends ViewDataBinding {

    public final AppCompatTextView btnAddReminderNotes;

    public final Guideline guidelineVr50;

    public final AppCompatImageView imgLogo;

    public final AppCompatImageView imgLogout;

    public final AppCompatImageView imgNotification;

    public final AppCompatTextView lblRemindersNotes;

    public final AppCompatTextView lblTimeIn;

    public final AppCompatTextView lblTimeOut;

    public final AppCompatTextView lblWorkingHours;

    /**
     * List view for reminders and notes; this class only exposes it and sets no adapter on it.
     */
    public final RecyclerView rvReminderNote;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvTimeIn;

    public final AppCompatTextView tvTimeOut;

    public final AppCompatTextView tvWorkingHours;

    /**
     * Parameters follow the field names in alphabetical order, and a subclass must pass views in
     * exactly this order. Many neighbouring parameters share a type, so a swap would still compile
     * but would wire the wrong view into a field.
     */
    public ActivityReminderAndNoteBinding(Object _bindingComponent, View _root, int
            _localFieldCount, AppCompatTextView btnAddReminderNotes, Guideline guidelineVr50,
            AppCompatImageView imgLogo, AppCompatImageView imgLogout, AppCompatImageView
            imgNotification, AppCompatTextView lblRemindersNotes, AppCompatTextView lblTimeIn,
            AppCompatTextView lblTimeOut, AppCompatTextView lblWorkingHours, RecyclerView
            rvReminderNote, AppCompatTextView tvDate, AppCompatTextView tvTimeIn, AppCompatTextView
            tvTimeOut, AppCompatTextView tvWorkingHours) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddReminderNotes = btnAddReminderNotes;
        this.guidelineVr50 = guidelineVr50;
        this.imgLogo = imgLogo;
        this.imgLogout = imgLogout;
        this.imgNotification = imgNotification;
        this.lblRemindersNotes = lblRemindersNotes;
        this.lblTimeIn = lblTimeIn;
        this.lblTimeOut = lblTimeOut;
        this.lblWorkingHours = lblWorkingHours;
        this.rvReminderNote = rvReminderNote;
        this.tvDate = tvDate;
        this.tvTimeIn = tvTimeIn;
        this.tvTimeOut = tvTimeOut;
        this.tvWorkingHours = tvWorkingHours;
    }


    public static ActivityReminderAndNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    public static ActivityReminderAndNoteBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityReminderAndNoteBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityReminderAndNoteBinding>inflateInternal(inflater, R.layout.activity_reminder_and_note, root, attachToRoot, component);
    }


    @Deprecated
    public static ActivityReminderAndNoteBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passes a null parent and false, so the inflated view is not attached anywhere.
        return ViewDataBinding.<ActivityReminderAndNoteBinding>inflateInternal(inflater, R.layout.activity_reminder_and_note, null, false, component);
    }


    public static ActivityReminderAndNoteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityReminderAndNoteBinding bind(View view, Object
            component) {
        // The layout id selects which binding bind builds for view; the result is then cast to
        // this type.
        return (ActivityReminderAndNoteBinding)bind(component, view, R.layout.activity_reminder_and_note);
    }
}
