package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of message_name_card_layout: no code reads its views, so it binds only the root.
 */
public class MessageNameCardLayoutBindingImpl extends PlainBinding {

    public MessageNameCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
