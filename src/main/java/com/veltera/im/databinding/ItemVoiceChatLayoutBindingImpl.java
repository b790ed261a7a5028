package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_voice_chat_layout: no code reads its views, so it binds only the root.
 */
public class ItemVoiceChatLayoutBindingImpl extends PlainBinding {

    public ItemVoiceChatLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
