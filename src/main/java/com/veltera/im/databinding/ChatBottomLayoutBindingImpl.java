package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of chat_bottom_layout: no code reads its views, so it binds only the root.
 */
public class ChatBottomLayoutBindingImpl extends PlainBinding {

    public ChatBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
