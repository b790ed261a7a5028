package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_share_chat_list: no code reads its views, so it binds only the root.
 */
public class ActivityShareChatListBindingImpl extends PlainBinding {

    public ActivityShareChatListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
