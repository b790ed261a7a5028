package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of view_page_gallery_item: no code reads its views, so it binds only the root.
 */
public class ViewPageGalleryItemBindingImpl extends PlainBinding {

    public ViewPageGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
