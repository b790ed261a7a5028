package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_contact_list: no code reads its views, so it binds only the root.
 */
public class ItemContactListBindingImpl extends PlainBinding {

    public ItemContactListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
