package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of chat_top_bar_layout: no code reads its views, so it binds only the root.
 */
public class ChatTopBarLayoutBindingImpl extends PlainBinding {

    public ChatTopBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
