package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of layout_send_message_bar: no code reads its views, so it binds only the root.
 */
public class LayoutSendMessageBarBindingImpl extends PlainBinding {

    public LayoutSendMessageBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
