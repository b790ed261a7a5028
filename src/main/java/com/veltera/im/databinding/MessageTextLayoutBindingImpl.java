package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of message_text_layout: no code reads its views, so it binds only the root.
 */
public class MessageTextLayoutBindingImpl extends PlainBinding {

    public MessageTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
