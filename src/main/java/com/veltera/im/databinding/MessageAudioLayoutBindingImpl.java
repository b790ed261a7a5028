package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of message_audio_layout: no code reads its views, so it binds only the root.
 */
public class MessageAudioLayoutBindingImpl extends PlainBinding {

    public MessageAudioLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
