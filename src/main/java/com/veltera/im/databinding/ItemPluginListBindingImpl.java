package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_plugin_list: no code reads its views, so it binds only the root.
 */
public class ItemPluginListBindingImpl extends PlainBinding {

    public ItemPluginListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
