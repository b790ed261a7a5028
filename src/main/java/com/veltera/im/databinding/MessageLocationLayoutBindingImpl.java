package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of message_location_layout: no code reads its views, so it binds only the root.
 */
public class MessageLocationLayoutBindingImpl extends PlainBinding {

    public MessageLocationLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
