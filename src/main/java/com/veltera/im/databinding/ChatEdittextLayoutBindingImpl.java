package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of chat_edittext_layout: no code reads its views, so it binds only the root.
 */
public class ChatEdittextLayoutBindingImpl extends PlainBinding {

    public ChatEdittextLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
