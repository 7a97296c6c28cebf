/*
 * Declares the view field of the notification message layout and the ways to obtain a binding for
 * it. Each inflate or bind overload that takes no component fills in DataBindingUtil's default
 * component and forwards the call. Every path ends in inflateInternal or bind with
 * R.layout.activity_notification_message, so every path yields a binding for that one layout.
 */
package com.cyralia.iciciattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyralia.iciciattendance.R;

public abstract class ActivityNotificationMessageBinding extends ViewDataBinding {

    /**
     * Text view that shows the message, assigned once by the constructor from the mapped views.
     */
    public final TextView tvMessage;

    public ActivityNotificationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
    }


    public static ActivityNotificationMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    public static ActivityNotificationMessageBinding inflate(LayoutInflater inflater,
                                                             ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityNotificationMessageBinding inflate(LayoutInflater inflater,
                                                             ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityNotificationMessageBinding>inflateInternal(inflater, R.layout.activity_notification_message, root, attachToRoot, component);
    }


    @Deprecated
    public static ActivityNotificationMessageBinding inflate(LayoutInflater inflater,
                                                             Object component) {
        // Passes a null parent and false, so the inflated view is not attached to any parent.
        return ViewDataBinding.<ActivityNotificationMessageBinding>inflateInternal(inflater, R.layout.activity_notification_message, null, false, component);
    }


    public static ActivityNotificationMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityNotificationMessageBinding bind(View view,
                                                          Object component) {
        // The layout id tells bind which binding to build for view; the result is then cast to
        // this type.
        return (ActivityNotificationMessageBinding)bind(component, view, R.layout.activity_notification_message);
    }
}
