package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of view_im_selecte_imageview: no code reads its views, so it binds only the root.
 */
public class ViewImSelecteImageviewBindingImpl extends PlainBinding {

    public ViewImSelecteImageviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
