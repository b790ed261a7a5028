package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_blacklist_list: no code reads its views, so it binds only the root.
 */
public class ItemBlacklistListBindingImpl extends PlainBinding {

    public ItemBlacklistListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
