package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_chat_bottom_emotion_layout: no code reads its views, so it binds only the root.
 */
public class ItemChatBottomEmotionLayoutBindingImpl extends PlainBinding {

    public ItemChatBottomEmotionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
