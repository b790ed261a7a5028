package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_main_friend_list_layout: no code reads its views, so it binds only the root.
 */
public class ItemMainFriendListLayoutBindingImpl extends PlainBinding {

    public ItemMainFriendListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
