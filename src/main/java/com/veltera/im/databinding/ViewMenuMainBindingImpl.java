package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of view_menu_main: no code reads its views, so it binds only the root.
 */
public class ViewMenuMainBindingImpl extends PlainBinding {

    public ViewMenuMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
