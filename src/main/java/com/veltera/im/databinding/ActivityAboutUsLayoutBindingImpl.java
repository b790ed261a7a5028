package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_about_us_layout: no code reads its views, so it binds only the root.
 */
public class ActivityAboutUsLayoutBindingImpl extends PlainBinding {

    public ActivityAboutUsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
