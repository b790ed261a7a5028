package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_friend_info_setting: no code reads its views, so it binds only the root.
 */
public class ActivityFriendInfoSettingBindingImpl extends PlainBinding {

    public ActivityFriendInfoSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
