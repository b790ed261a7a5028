package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_create_chat_group: no code reads its views, so it binds only the root.
 */
public class ActivityCreateChatGroupBindingImpl extends PlainBinding {

    public ActivityCreateChatGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
