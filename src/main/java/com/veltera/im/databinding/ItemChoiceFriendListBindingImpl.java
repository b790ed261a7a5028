package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_choice_friend_list: no code reads its views, so it binds only the root.
 */
public class ItemChoiceFriendListBindingImpl extends PlainBinding {

    public ItemChoiceFriendListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
