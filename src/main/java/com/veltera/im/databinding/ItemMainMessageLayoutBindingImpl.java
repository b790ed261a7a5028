package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_main_message_layout: no code reads its views, so it binds only the root.
 */
public class ItemMainMessageLayoutBindingImpl extends PlainBinding {

    public ItemMainMessageLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
