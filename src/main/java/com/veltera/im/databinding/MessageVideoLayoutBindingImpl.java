package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of message_video_layout: no code reads its views, so it binds only the root.
 */
public class MessageVideoLayoutBindingImpl extends PlainBinding {

    public MessageVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
