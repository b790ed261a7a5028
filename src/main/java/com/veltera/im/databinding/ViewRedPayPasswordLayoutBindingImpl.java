package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of view_red_pay_password_layout: no code reads its views, so it binds only the root.
 */
public class ViewRedPayPasswordLayoutBindingImpl extends PlainBinding {

    public ViewRedPayPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
