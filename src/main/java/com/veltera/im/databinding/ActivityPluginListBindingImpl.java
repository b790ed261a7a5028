package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_plugin_list: no code reads its views, so it binds only the root.
 */
public class ActivityPluginListBindingImpl extends PlainBinding {

    public ActivityPluginListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
