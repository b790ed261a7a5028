package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of merge_panel_content: no code reads its views, so it binds only the root.
 */
public class MergePanelContentBindingImpl extends PlainBinding {

    public MergePanelContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
