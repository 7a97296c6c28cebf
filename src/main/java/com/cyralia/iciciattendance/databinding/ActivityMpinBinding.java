package com.cyralia.iciciattendance.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;
import com.cyralia.iciciattendance.modules.mpin.MpinViewModel;
import com.cyralia.iciciattendance.util.PinEntryEditText;

/**
 * Holds a reference to each view with an id in R.layout.activity_mpin, plus one bindable variable,
 * the MpinViewModel, that the layout can read.
 */
@SuppressLint("RestrictedApi")
public abstract class ActivityMpinBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView btnForgotMpin;

    @NonNull
    public final AppCompatTextView btnLoginWithBiometric;

    @NonNull
    public final AppCompatTextView btnSubmit;

    @NonNull
    public final PinEntryEditText edtConfirmMpin;

    @NonNull
    public final PinEntryEditText edtSetMpin;

    @NonNull
    public final Guideline guidelineHr20;

    @NonNull
    public final Guideline guidelineVr50;

    @NonNull
    public final AppCompatImageView imgLogo;

    @NonNull
    public final AppCompatTextView lblConfirmMpin;

    @NonNull
    public final AppCompatTextView lblOr;

    @NonNull
    public final AppCompatTextView lblSetMpin;

    /**
     * Protected so that the implementing subclass can assign it. It stays null until
     * setMpinViewModelVar is called.
     */
    @Bindable
    protected MpinViewModel mMpinViewModelVar;

    /**
     * Parameter order must match the order in which the subclass passes its bindings array
     * entries. The two PinEntryEditText fields and the two guidelines share types, so swapping
     * either pair would go unnoticed.
     */
    public ActivityMpinBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatTextView btnForgotMpin, AppCompatTextView btnLoginWithBiometric,
                                  AppCompatTextView btnSubmit, PinEntryEditText edtConfirmMpin,
                                  PinEntryEditText edtSetMpin, Guideline guidelineHr20, Guideline guidelineVr50,
                                  AppCompatImageView imgLogo, AppCompatTextView lblConfirmMpin, AppCompatTextView lblOr,
                                  AppCompatTextView lblSetMpin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgotMpin = btnForgotMpin;
        this.btnLoginWithBiometric = btnLoginWithBiometric;
        this.btnSubmit = btnSubmit;
        this.edtConfirmMpin = edtConfirmMpin;
        this.edtSetMpin = edtSetMpin;
        this.guidelineHr20 = guidelineHr20;
        this.guidelineVr50 = guidelineVr50;
        this.imgLogo = imgLogo;
        this.lblConfirmMpin = lblConfirmMpin;
        this.lblOr = lblOr;
        this.lblSetMpin = lblSetMpin;
    }

    /**
     * Uses the default DataBindingComponent, which is null unless one was installed through
     * DataBindingUtil.
     */
    @NonNull
    public static ActivityMpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root's layout_ attributes are not applied and the caller must
     * attach the view.
     */
    @NonNull
    public static ActivityMpinBinding inflate(@NonNull LayoutInflater inflater) {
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
     * @return an instance of {@link ActivityMpinBinding}
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @Deprecated
    @SuppressLint("RestrictedApi")
    @NonNull
    @SuppressWarnings("deprecation")
    public static ActivityMpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mpin, root, attachToRoot, component);
    }

    /**
     * This method receives LayoutInflater as parameter and inflate layout.
     *
     * @return an instance of {@link ActivityMpinBinding}
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @Deprecated
    @SuppressLint("RestrictedApi")
    @NonNull
    @SuppressWarnings("deprecation")
    public static ActivityMpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mpin, null, false, component);
    }

    /**
     * view must be the root of an inflated activity_mpin layout.
     */
    public static ActivityMpinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives View as a parameter to bind layout.
     *
     * @param view      View
     * @param component represent an instance of DataBindingComponent
     * @return an instance of {@link ActivityMpinBinding}
     * @deprecated use {@link #bind(View)} instead
     */
    @Deprecated
    @SuppressWarnings("deprecation")
    public static ActivityMpinBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from activity_mpin.
        return (ActivityMpinBinding) bind(component, view, R.layout.activity_mpin);
    }

    /**
     * Implemented by the subclass. A null model is accepted, per the annotation.
     */
    public abstract void setMpinViewModelVar(@Nullable MpinViewModel mpinViewModelVar);

    /**
     * Returns null until a model has been set.
     */
    @Nullable
    public MpinViewModel getMpinViewModelVar() {
        return mMpinViewModelVar;
    }
}
