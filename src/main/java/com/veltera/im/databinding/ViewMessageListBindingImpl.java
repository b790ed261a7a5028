package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of view_message_list: no code reads its views, so it binds only the root.
 */
public class ViewMessageListBindingImpl extends PlainBinding {

    public ViewMessageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
