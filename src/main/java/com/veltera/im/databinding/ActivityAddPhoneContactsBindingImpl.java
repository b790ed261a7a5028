package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_add_phone_contacts: no code reads its views, so it binds only the root.
 */
public class ActivityAddPhoneContactsBindingImpl extends PlainBinding {

    public ActivityAddPhoneContactsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
