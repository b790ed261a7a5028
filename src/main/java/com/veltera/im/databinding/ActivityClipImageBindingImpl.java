package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_clip_image: no code reads its views, so it binds only the root.
 */
public class ActivityClipImageBindingImpl extends PlainBinding {

    public ActivityClipImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
