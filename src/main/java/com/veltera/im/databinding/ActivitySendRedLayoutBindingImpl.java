package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_send_red_layout: no code reads its views, so it binds only the root.
 */
public class ActivitySendRedLayoutBindingImpl extends PlainBinding {

    public ActivitySendRedLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
