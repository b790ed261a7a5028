package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_map_position: no code reads its views, so it binds only the root.
 */
public class ActivityMapPositionBindingImpl extends PlainBinding {

    public ActivityMapPositionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
