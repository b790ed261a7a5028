package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_test_main: no code reads its views, so it binds only the root.
 */
public class ActivityTestMainBindingImpl extends PlainBinding {

    public ActivityTestMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
