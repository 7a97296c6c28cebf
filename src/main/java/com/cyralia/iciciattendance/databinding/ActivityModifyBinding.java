/*
 * Holds typed references to the 40 views of the activity_modify layout that carry ids, so callers
 * reach them as fields instead of looking each one up. The inflate methods build a new view tree
 * from R.layout.activity_modify and return its binding. The bind methods wrap a tree that already
 * exists. Overloads without a component pass DataBindingUtil.getDefaultComponent() down to the
 * overloads that take one. ActivityModifyBindingImpl maps the views and hands them to the
 * constructor, which stores them once in final fields. The class declares no bindable variables,
 * so a binding only exposes views.
 */
package com.cyralia.iciciattendance.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

/**
 * Abstract, so instances come from the inflate and bind methods, which resolve the concrete
 * binding for R.layout.activity_modify. RestrictedApi lint is suppressed because the class calls
 * ViewDataBinding members such as inflateInternal.
 */
@SuppressLint("RestrictedApi")
public abstract class ActivityModifyBinding extends ViewDataBinding {

    /**
     * A text view used as a control. It is a different view from canclebtn:
     * ActivityModifyBindingImpl fills them from separate ids, in slots 21 and 40.
     */
    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnModify;

    @NonNull
    public final AppCompatTextView canclebtn;

    /**
     * A ConstraintLayout Group, so a visibility or elevation set on it is applied to every view
     * the group references.
     */
    @NonNull
    public final Group groupAppliedAttendance;

    /**
     * A Guideline only anchors other views in the constraint layout and draws nothing itself.
     */
    @NonNull
    public final Guideline guidelineVr50;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final AppCompatImageView imgLogout;

    @NonNull
    public final AppCompatImageView imgNotification;

    @NonNull
    public final AppCompatTextView lblColonModReason;

    @NonNull
    public final AppCompatTextView lblColonModSignInDate;

    @NonNull
    public final AppCompatTextView lblColonModSignInTime;

    @NonNull
    public final AppCompatTextView lblColonModSignOutTime;

    @NonNull
    public final AppCompatTextView lblColonSignInTime;

    /**
     * The name has no Mod, yet ActivityModifyBindingImpl fills this from
     * R.id.lbl_colon_sign_out_date at slot 30, between the slots of lblModSignOutDate (29) and
     * tvModSignOutDate (31).
     */
    @NonNull
    public final AppCompatTextView lblColonSignOutDate;

    @NonNull
    public final AppCompatTextView lblColonSignOutTime;

    @NonNull
    public final AppCompatTextView lblColonWorkingHours;

    @NonNull
    public final AppCompatTextView lblModReason;

    @NonNull
    public final AppCompatTextView lblModSignInDate;

    @NonNull
    public final AppCompatTextView lblModSignInTime;

    @NonNull
    public final AppCompatTextView lblModSignOutDate;

    @NonNull
    public final AppCompatTextView lblModSignOutTime;

    @NonNull
    public final AppCompatTextView lblSignInDateNight;

    @NonNull
    public final AppCompatTextView lblSignInTime;

    @NonNull
    public final AppCompatTextView lblSignOutDateNight;

    @NonNull
    public final AppCompatTextView lblSignOutTime;

    @NonNull
    public final AppCompatTextView lblWorkingHours;

    @NonNull
    public final AppCompatTextView tvColonSignInDateNight;

    @NonNull
    public final AppCompatTextView tvColonSignOutDateNight;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvModReason;

    @NonNull
    public final AppCompatTextView tvModSignInDate;

    @NonNull
    public final AppCompatTextView tvModSignInTime;

    @NonNull
    public final AppCompatTextView tvModSignOutDate;

    @NonNull
    public final AppCompatTextView tvModSignOutTime;

    @NonNull
    public final AppCompatTextView tvSignInDateNight;

    @NonNull
    public final AppCompatTextView tvSignInOutDate;

    @NonNull
    public final AppCompatTextView tvSignInTime;

    @NonNull
    public final AppCompatTextView tvSignOutDateNight;

    @NonNull
    public final AppCompatTextView tvSignOutTime;

    @NonNull
    public final AppCompatTextView tvWorkingHours;

    /**
     * Takes the views in field declaration order, not slot order. ActivityModifyBindingImpl must
     * pass each argument in exactly this position: most share the type AppCompatTextView, so a
     * swapped pair would still compile but point a field at the wrong view.
     */
    public ActivityModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatTextView btnCancel, AppCompatTextView btnModify, AppCompatTextView canclebtn,
                                    Group groupAppliedAttendance, Guideline guidelineVr50, AppCompatImageView imgLogo,
                                    AppCompatImageView imgLogout, AppCompatImageView imgNotification,
                                    AppCompatTextView lblColonModReason, AppCompatTextView lblColonModSignInDate,
                                    AppCompatTextView lblColonModSignInTime, AppCompatTextView lblColonModSignOutTime,
                                    AppCompatTextView lblColonSignInTime, AppCompatTextView lblColonSignOutDate,
                                    AppCompatTextView lblColonSignOutTime, AppCompatTextView lblColonWorkingHours,
                                    AppCompatTextView lblModReason, AppCompatTextView lblModSignInDate,
                                    AppCompatTextView lblModSignInTime, AppCompatTextView lblModSignOutDate,
                                    AppCompatTextView lblModSignOutTime, AppCompatTextView lblSignInDateNight,
                                    AppCompatTextView lblSignInTime, AppCompatTextView lblSignOutDateNight,
                                    AppCompatTextView lblSignOutTime, AppCompatTextView lblWorkingHours,
                                    AppCompatTextView tvColonSignInDateNight, AppCompatTextView tvColonSignOutDateNight,
                                    AppCompatTextView tvMessage, AppCompatTextView tvModReason,
                                    AppCompatTextView tvModSignInDate, AppCompatTextView tvModSignInTime,
                                    AppCompatTextView tvModSignOutDate, AppCompatTextView tvModSignOutTime,
                                    AppCompatTextView tvSignInDateNight, AppCompatTextView tvSignInOutDate,
                                    AppCompatTextView tvSignInTime, AppCompatTextView tvSignOutDateNight,
                                    AppCompatTextView tvSignOutTime, AppCompatTextView tvWorkingHours) {
        // The base class keeps the component and root view and sizes its observer slots from
        // _localFieldCount, which ActivityModifyBindingImpl passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set only here, so a binding always refers to the views it was
        // built with. Showing a different tree needs a new binding.
        this.btnCancel = btnCancel;
        this.btnModify = btnModify;
        this.canclebtn = canclebtn;
        this.groupAppliedAttendance = groupAppliedAttendance;
        this.guidelineVr50 = guidelineVr50;
        this.imgLogo = imgLogo;
        this.imgLogout = imgLogout;
        this.imgNotification = imgNotification;
        this.lblColonModReason = lblColonModReason;
        this.lblColonModSignInDate = lblColonModSignInDate;
        this.lblColonModSignInTime = lblColonModSignInTime;
        this.lblColonModSignOutTime = lblColonModSignOutTime;
        this.lblColonSignInTime = lblColonSignInTime;
        this.lblColonSignOutDate = lblColonSignOutDate;
        this.lblColonSignOutTime = lblColonSignOutTime;
        this.lblColonWorkingHours = lblColonWorkingHours;
        this.lblModReason = lblModReason;
        this.lblModSignInDate = lblModSignInDate;
        this.lblModSignInTime = lblModSignInTime;
        this.lblModSignOutDate = lblModSignOutDate;
        this.lblModSignOutTime = lblModSignOutTime;
        this.lblSignInDateNight = lblSignInDateNight;
        this.lblSignInTime = lblSignInTime;
        this.lblSignOutDateNight = lblSignOutDateNight;
        this.lblSignOutTime = lblSignOutTime;
        this.lblWorkingHours = lblWorkingHours;
        this.tvColonSignInDateNight = tvColonSignInDateNight;
        this.tvColonSignOutDateNight = tvColonSignOutDateNight;
        this.tvMessage = tvMessage;
        this.tvModReason = tvModReason;
        this.tvModSignInDate = tvModSignInDate;
        this.tvModSignInTime = tvModSignInTime;
        this.tvModSignOutDate = tvModSignOutDate;
        this.tvModSignOutTime = tvModSignOutTime;
        this.tvSignInDateNight = tvSignInDateNight;
        this.tvSignInOutDate = tvSignInOutDate;
        this.tvSignInTime = tvSignInTime;
        this.tvSignOutDateNight = tvSignOutDateNight;
        this.tvSignOutTime = tvSignOutTime;
        this.tvWorkingHours = tvWorkingHours;
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
     * returned root view itself.
     */
    @NonNull
    public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent stored, or null
        // if nothing was set, and that value is passed unchanged to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root gets layout parameters only when it is later added to
     * one.
     */
    @NonNull
    public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which uses a null parent and false for
        // attachToRoot.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives LayoutInflater, parent and attachToRoot as parameters to inflate xml.
     *
     * @param inflater     is a LayoutInflater object which is needed to inflate the xml.
     * @param root         is the parent view to hold layout.
     * @param attachToRoot is boolean parameter. true means attach it to parent view immediately and vice
     *                     versa.
     * @param component    represent an instance of DataBindingComponent.
     * @return an instance of {@link ActivityModifyBinding}
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @Deprecated
    @SuppressLint("RestrictedApi")
    @NonNull
    @SuppressWarnings("deprecation")
    public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // inflateInternal is generic in its return type, so the binding for
        // R.layout.activity_modify comes back as ActivityModifyBinding without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify, root, attachToRoot, component);
    }

    /**
     * This method receives LayoutInflater as parameter and inflate layout.
     *
     * @return an instance of {@link ActivityModifyBinding}
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @Deprecated
    @SuppressLint("RestrictedApi")
    @NonNull
    @SuppressWarnings("deprecation")
    public static ActivityModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify, null, false, component);
    }

    /**
     * Wraps a tree that was already inflated from R.layout.activity_modify, for example one set as
     * the content view, instead of inflating a new one.
     */
    public static ActivityModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives View as a parameter to bind layout.
     *
     * @param view      View
     * @param component represent an instance of DataBindingComponent
     * @return an instance of {@link ActivityModifyBinding}
     * @deprecated use {@link #bind(View)} instead
     */
    @Deprecated
    @SuppressWarnings("deprecation")
    public static ActivityModifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind overload is declared to return ViewDataBinding, hence
        // the cast to this type.
        return (ActivityModifyBinding) bind(component, view, R.layout.activity_modify);
    }
}
