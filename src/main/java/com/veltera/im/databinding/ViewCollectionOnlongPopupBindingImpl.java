package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of view_collection_onlong_popup: no code reads its views, so it binds only the root.
 */
public class ViewCollectionOnlongPopupBindingImpl extends PlainBinding {

    public ViewCollectionOnlongPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
