package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_blacklist_layout: no code reads its views, so it binds only the root.
 */
public class ActivityBlacklistLayoutBindingImpl extends PlainBinding {

    public ActivityBlacklistLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
