package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of message_plugin_layout: no code reads its views, so it binds only the root.
 */
public class MessagePluginLayoutBindingImpl extends PlainBinding {

    public MessagePluginLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
