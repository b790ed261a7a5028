package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of sub_panel_content: no code reads its views, so it binds only the root.
 */
public class SubPanelContentBindingImpl extends PlainBinding {

    public SubPanelContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
