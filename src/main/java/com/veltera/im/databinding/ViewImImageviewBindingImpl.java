package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of view_im_imageview: no code reads its views, so it binds only the root.
 */
public class ViewImImageviewBindingImpl extends PlainBinding {

    public ViewImImageviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
