package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_im_image_view_details: no code reads its views, so it binds only the root.
 */
public class ActivityImImageViewDetailsBindingImpl extends PlainBinding {

    public ActivityImImageViewDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
