package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_my_collection_list_layout: no code reads its views, so it binds only the root.
 */
public class ActivityMyCollectionListLayoutBindingImpl extends PlainBinding {

    public ActivityMyCollectionListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
