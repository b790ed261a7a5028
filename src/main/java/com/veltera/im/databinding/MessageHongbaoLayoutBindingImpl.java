package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of message_hongbao_layout: no code reads its views, so it binds only the root.
 */
public class MessageHongbaoLayoutBindingImpl extends PlainBinding {

    public MessageHongbaoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
