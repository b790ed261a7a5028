package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_video_group_layout: no code reads its views, so it binds only the root.
 */
public class ItemVideoGroupLayoutBindingImpl extends PlainBinding {

    public ItemVideoGroupLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
