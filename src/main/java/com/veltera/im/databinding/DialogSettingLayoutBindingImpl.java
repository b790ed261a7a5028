package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of dialog_setting_layout: no code reads its views, so it binds only the root.
 */
public class DialogSettingLayoutBindingImpl extends PlainBinding {

    public DialogSettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
