package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of view_forward_layout: no code reads its views, so it binds only the root.
 */
public class ViewForwardLayoutBindingImpl extends PlainBinding {

    public ViewForwardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
