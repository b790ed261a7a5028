package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_complaints: no code reads its views, so it binds only the root.
 */
public class ActivityComplaintsBindingImpl extends PlainBinding {

    public ActivityComplaintsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
