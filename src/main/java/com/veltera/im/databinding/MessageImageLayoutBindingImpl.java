package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of message_image_layout: no code reads its views, so it binds only the root.
 */
public class MessageImageLayoutBindingImpl extends PlainBinding {

    public MessageImageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
