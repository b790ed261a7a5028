package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_join_group_acticity: no code reads its views, so it binds only the root.
 */
public class ActivityJoinGroupActicityBindingImpl extends PlainBinding {

    public ActivityJoinGroupActicityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
