package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of message_emotion_layout: no code reads its views, so it binds only the root.
 */
public class MessageEmotionLayoutBindingImpl extends PlainBinding {

    public MessageEmotionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
