/*
 * Exposes the fourteen views of the activity_login layout as final fields. Two of them, edtEmpId
 * and edtPassword, are of type NoClipboardEditText. inflate builds the tree from
 * R.layout.activity_login, and bind wraps a tree already inflated from it. Both are resolved by
 * the ViewDataBinding runtime and cast to this type. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class ActivityLoginBinding extends androidx.databinding.ViewDataBinding {

    /**
     * btnLogin is declared as an AppCompatTextView, not a Button, so only text view methods are
     * available on it without a cast.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnLogin;

    @NonNull
    public final com.cyralia.iciciattendance.util.NoClipboardEditText edtEmpId;

    @NonNull
    public final com.cyralia.iciciattendance.util.NoClipboardEditText edtPassword;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHr20;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineVr50;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgLogo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblEmpId;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblLogin;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblNewUser;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblPassword;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblSignUp;

    @NonNull
    public final com.google.android.material.card.MaterialCardView loginBody;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVer;

    /**
     * Eight AppCompatTextView parameters and two Guideline parameters share types. A subclass must
     * pass them in exactly this order, because a swap would compile yet bind the wrong view to a
     * field.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnLogin
        , com.cyralia.iciciattendance.util.NoClipboardEditText edtEmpId
        , com.cyralia.iciciattendance.util.NoClipboardEditText edtPassword
        , androidx.constraintlayout.widget.Guideline guidelineHr20
        , androidx.constraintlayout.widget.Guideline guidelineVr50
        , androidx.appcompat.widget.AppCompatImageView imgLogo
        , androidx.appcompat.widget.AppCompatTextView label
        , androidx.appcompat.widget.AppCompatTextView lblEmpId
        , androidx.appcompat.widget.AppCompatTextView lblLogin
        , androidx.appcompat.widget.AppCompatTextView lblNewUser
        , androidx.appcompat.widget.AppCompatTextView lblPassword
        , androidx.appcompat.widget.AppCompatTextView lblSignUp
        , com.google.android.material.card.MaterialCardView loginBody
        , androidx.appcompat.widget.AppCompatTextView tvVer
    ) {
        // The base constructor runs first, and the fields are then assigned one by one from the
        // arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.edtEmpId = edtEmpId;
        this.edtPassword = edtPassword;
        this.guidelineHr20 = guidelineHr20;
        this.guidelineVr50 = guidelineVr50;
        this.imgLogo = imgLogo;
        this.label = label;
        this.lblEmpId = lblEmpId;
        this.lblLogin = lblLogin;
        this.lblNewUser = lblNewUser;
        this.lblPassword = lblPassword;
        this.lblSignUp = lblSignUp;
        this.loginBody = loginBody;
        this.tvVer = tvVer;
    }



    /**
     * With attachToRoot false, the caller must add the returned root to a parent itself; root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the runtime returning the binding that belongs to
        // R.layout.activity_login.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means layout attributes on the root that need a parent are not resolved
        // during inflation.
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * The view must be the root of an activity_login inflation, because the runtime matches it
     * against that layout id.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the layout id. The cast fails if the view belongs
        // to another layout.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
