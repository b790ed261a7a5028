package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_im_media: no code reads its views, so it binds only the root.
 */
public class ActivityImMediaBindingImpl extends PlainBinding {

    public ActivityImMediaBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
