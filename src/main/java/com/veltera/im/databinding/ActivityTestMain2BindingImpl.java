package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_test_main2: no code reads its views, so it binds only the root.
 */
public class ActivityTestMain2BindingImpl extends PlainBinding {

    public ActivityTestMain2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
