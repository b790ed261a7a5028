package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_chat_group_list_layout: no code reads its views, so it binds only the root.
 */
public class ActivityChatGroupListLayoutBindingImpl extends PlainBinding {

    public ActivityChatGroupListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
