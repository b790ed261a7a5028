package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_add_new_friend_layout: no code reads its views, so it binds only the root.
 */
public class ActivityAddNewFriendLayoutBindingImpl extends PlainBinding {

    public ActivityAddNewFriendLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
