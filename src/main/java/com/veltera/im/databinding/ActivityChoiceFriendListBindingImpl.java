package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_choice_friend_list: no code reads its views, so it binds only the root.
 */
public class ActivityChoiceFriendListBindingImpl extends PlainBinding {

    public ActivityChoiceFriendListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
