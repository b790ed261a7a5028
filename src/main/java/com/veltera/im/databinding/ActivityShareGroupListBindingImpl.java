package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_share_group_list: no code reads its views, so it binds only the root.
 */
public class ActivityShareGroupListBindingImpl extends PlainBinding {

    public ActivityShareGroupListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
