package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_user_info_layout: no code reads its views, so it binds only the root.
 */
public class ActivityUserInfoLayoutBindingImpl extends PlainBinding {

    public ActivityUserInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
