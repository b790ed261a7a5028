package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_web_view: no code reads its views, so it binds only the root.
 */
public class ActivityWebViewBindingImpl extends PlainBinding {

    public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
