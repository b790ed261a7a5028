package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_map_location: no code reads its views, so it binds only the root.
 */
public class ActivityMapLocationBindingImpl extends PlainBinding {

    public ActivityMapLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
