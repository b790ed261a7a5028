package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_inventroy: no code reads its views, so it binds only the root.
 */
public class ItemInventroyBindingImpl extends PlainBinding {

    public ItemInventroyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
