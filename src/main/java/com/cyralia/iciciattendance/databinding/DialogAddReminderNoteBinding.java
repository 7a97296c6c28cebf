/*
 * Data-binding holder for dialog_add_reminder_note that exposes nine views: two text views used as
 * buttons (cancel and save), an edit field for the note, a Guideline, and the lbl and tv text
 * views for add-note, remind-in and remind-time. Every inflate and bind overload passes
 * R.layout.dialog_add_reminder_note to the ViewDataBinding runtime. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. The constructor stores views that a subclass has already located.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class DialogAddReminderNoteBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSaveEditNote;

  @NonNull
  public final AppCompatEditText edtAddEditNote;

  /**
   * A Guideline only anchors constraints inside a ConstraintLayout and is not drawn.
   */
  @NonNull
  public final Guideline guidelineVr50;

  @NonNull
  public final AppCompatTextView lblAddNote;

  @NonNull
  public final AppCompatTextView lblRemindIn;

  @NonNull
  public final AppCompatTextView lblRemindTime;

  @NonNull
  public final AppCompatTextView tvRemindIn;

  @NonNull
  public final AppCompatTextView tvRemindTime;

  /**
   * The view arguments come in alphabetical order of field name, from btnCancel to tvRemindTime,
   * not in layout order, so a subclass must pass each located view in the matching position.
   */
  public DialogAddReminderNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCancel, AppCompatTextView btnSaveEditNote,
      AppCompatEditText edtAddEditNote, Guideline guidelineVr50, AppCompatTextView lblAddNote,
      AppCompatTextView lblRemindIn, AppCompatTextView lblRemindTime, AppCompatTextView tvRemindIn,
      AppCompatTextView tvRemindTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSaveEditNote = btnSaveEditNote;
    this.edtAddEditNote = edtAddEditNote;
    this.guidelineVr50 = guidelineVr50;
    this.lblAddNote = lblAddNote;
    this.lblRemindIn = lblRemindIn;
    this.lblRemindTime = lblRemindTime;
    this.tvRemindIn = tvRemindIn;
    this.tvRemindTime = tvRemindTime;
  }

  @NonNull
  public static DialogAddReminderNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddReminderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and false leave the root unattached; the caller places it, for example as a
    // dialog's content.
    return ViewDataBinding.<DialogAddReminderNoteBinding>inflateInternal(inflater, R.layout.dialog_add_reminder_note, null, false, _bindingComponent);
  }

  @NonNull
  public static DialogAddReminderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddReminderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true and root is non-null, the runtime adds the inflated view to root.
    return ViewDataBinding.<DialogAddReminderNoteBinding>inflateInternal(inflater, R.layout.dialog_add_reminder_note, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DialogAddReminderNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddReminderNoteBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id tells the runtime which binding class to create for this view.
    return (DialogAddReminderNoteBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_add_reminder_note);
  }
}
