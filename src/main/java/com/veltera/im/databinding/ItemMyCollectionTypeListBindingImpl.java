package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_my_collection_type_list: no code reads its views, so it binds only the root.
 */
public class ItemMyCollectionTypeListBindingImpl extends PlainBinding {

    public ItemMyCollectionTypeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
