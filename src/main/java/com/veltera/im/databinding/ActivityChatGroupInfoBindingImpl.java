package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_chat_group_info: no code reads its views, so it binds only the root.
 */
public class ActivityChatGroupInfoBindingImpl extends PlainBinding {

    public ActivityChatGroupInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
