package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_main_layout: no code reads its views, so it binds only the root.
 */
public class ActivityMainLayoutBindingImpl extends PlainBinding {

    public ActivityMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
