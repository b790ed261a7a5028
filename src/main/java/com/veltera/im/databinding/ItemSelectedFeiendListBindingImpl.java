package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_selected_feiend_list: no code reads its views, so it binds only the root.
 */
public class ItemSelectedFeiendListBindingImpl extends PlainBinding {

    public ItemSelectedFeiendListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
