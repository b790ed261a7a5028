package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_add_frirnd_list_layout: no code reads its views, so it binds only the root.
 */
public class ItemAddFrirndListLayoutBindingImpl extends PlainBinding {

    public ItemAddFrirndListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
