package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_phone_contact_list: no code reads its views, so it binds only the root.
 */
public class ItemPhoneContactListBindingImpl extends PlainBinding {

    public ItemPhoneContactListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
