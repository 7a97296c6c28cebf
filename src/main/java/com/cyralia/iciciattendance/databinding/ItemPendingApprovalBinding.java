/*
 * Declares the typed view fields and the pending-approval variable for a row in an attendance
 * approval list, with the setter left abstract. Callers build it through the static methods. The
 * plain forms add DataBindingUtil's default component and fall through to deprecated forms that
 * give item_pending_approval to ViewDataBinding, which builds the concrete binding. The views are
 * set once, in the constructor.
 */
package com.cyralia.iciciattendance.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;
import com.cyralia.iciciattendance.modules.approvals.GetModifyAttendance;

public abstract class ItemPendingApprovalBinding extends ViewDataBinding {

    // variables
    protected GetModifyAttendance mPendingApproval;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox chekbox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView colan;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineVr35;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblReason;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblSignInTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblSignOutTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView lblUserName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReason;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSignInTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSignOutTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUserName;
    /**
     * Views arrive in alphabetical order of field name, from btnAction to tvUserName. The caller
     * must pass them in exactly this order: several share the type AppCompatTextView, so a swap
     * would still compile.
     */
    public ItemPendingApprovalBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount, androidx.appcompat.widget.AppCompatTextView btnAction,
            androidx.appcompat.widget.AppCompatCheckBox chekbox, androidx.appcompat.widget.AppCompatTextView colan,
            androidx.constraintlayout.widget.Guideline guidelineVr35,
            androidx.appcompat.widget.AppCompatTextView lblReason, androidx.appcompat.widget.AppCompatTextView lblSignInTime,
            androidx.appcompat.widget.AppCompatTextView lblSignOutTime,
            androidx.appcompat.widget.AppCompatTextView lblUserName, androidx.appcompat.widget.AppCompatTextView tvReason,
            androidx.appcompat.widget.AppCompatTextView tvSignInTime,
            androidx.appcompat.widget.AppCompatTextView tvSignOutTime,
            androidx.appcompat.widget.AppCompatTextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.chekbox = chekbox;
        this.colan = colan;
        this.guidelineVr35 = guidelineVr35;
        this.lblReason = lblReason;
        this.lblSignInTime = lblSignInTime;
        this.lblSignOutTime = lblSignOutTime;
        this.lblUserName = lblUserName;
        this.tvReason = tvReason;
        this.tvSignInTime = tvSignInTime;
        this.tvSignOutTime = tvSignOutTime;
        this.tvUserName = tvUserName;
    }
    /**
     * Implementations store the approval, and getPendingApproval reads it back from the protected
     * field.
     */
    public abstract void setPendingApproval(@Nullable com.cyralia.iciciattendance.modules.approvals.GetModifyAttendance PendingApproval);
    @Nullable
    public com.cyralia.iciciattendance.modules.approvals.GetModifyAttendance getPendingApproval() {
        return mPendingApproval;
    }
    @NonNull
    public static ItemPendingApprovalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil, which is null unless one was
        // installed, and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPendingApprovalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the root is neither attached to a container nor sized by one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPendingApprovalBinding bind(@NonNull android.view.View view) {
        // For a view that is already inflated from item_pending_approval.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPendingApprovalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the new view is added to root. The layout id
        // tells the library which binding to build.
        return ViewDataBinding.<ItemPendingApprovalBinding>inflateInternal(inflater, R.layout.item_pending_approval, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemPendingApprovalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPendingApprovalBinding>inflateInternal(inflater, R.layout.item_pending_approval, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemPendingApprovalBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the library's general binding to this type; the layout id passed in names which
        // binding is expected.
        return (ItemPendingApprovalBinding)bind(component, view, R.layout.item_pending_approval);
    }
}
