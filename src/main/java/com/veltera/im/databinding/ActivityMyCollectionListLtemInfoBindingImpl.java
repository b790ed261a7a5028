package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_my_collection_list_ltem_info: no code reads its views, so it binds only the root.
 */
public class ActivityMyCollectionListLtemInfoBindingImpl extends PlainBinding {

    public ActivityMyCollectionListLtemInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
