package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_user_list: no code reads its views, so it binds only the root.
 */
public class ItemUserListBindingImpl extends PlainBinding {

    public ItemUserListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
