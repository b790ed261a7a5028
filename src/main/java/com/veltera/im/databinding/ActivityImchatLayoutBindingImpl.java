package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_imchat_layout: no code reads its views, so it binds only the root.
 */
public class ActivityImchatLayoutBindingImpl extends PlainBinding {

    public ActivityImchatLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
