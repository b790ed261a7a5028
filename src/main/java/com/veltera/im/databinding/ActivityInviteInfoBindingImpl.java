package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_invite_info: no code reads its views, so it binds only the root.
 */
public class ActivityInviteInfoBindingImpl extends PlainBinding {

    public ActivityInviteInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
