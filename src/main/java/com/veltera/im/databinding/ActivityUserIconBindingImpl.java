package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_user_icon: no code reads its views, so it binds only the root.
 */
public class ActivityUserIconBindingImpl extends PlainBinding {

    public ActivityUserIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
