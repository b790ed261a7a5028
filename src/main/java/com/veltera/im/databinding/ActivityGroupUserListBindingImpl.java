package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_group_user_list: no code reads its views, so it binds only the root.
 */
public class ActivityGroupUserListBindingImpl extends PlainBinding {

    public ActivityGroupUserListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
