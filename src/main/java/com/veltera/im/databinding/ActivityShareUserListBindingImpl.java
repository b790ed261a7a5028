package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_share_user_list: no code reads its views, so it binds only the root.
 */
public class ActivityShareUserListBindingImpl extends PlainBinding {

    public ActivityShareUserListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
