package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_chat_list_come_layout: no code reads its views, so it binds only the root.
 */
public class ItemChatListComeLayoutBindingImpl extends PlainBinding {

    public ItemChatListComeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
