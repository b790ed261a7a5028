package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_chat_group_user_list: no code reads its views, so it binds only the root.
 */
public class ItemChatGroupUserListBindingImpl extends PlainBinding {

    public ItemChatGroupUserListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
