package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_send_red_group_layout: no code reads its views, so it binds only the root.
 */
public class ActivitySendRedGroupLayoutBindingImpl extends PlainBinding {

    public ActivitySendRedGroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
