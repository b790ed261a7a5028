package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_chat_group_manager: no code reads its views, so it binds only the root.
 */
public class ActivityChatGroupManagerBindingImpl extends PlainBinding {

    public ActivityChatGroupManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
