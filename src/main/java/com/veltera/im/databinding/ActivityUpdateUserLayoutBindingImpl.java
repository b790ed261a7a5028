package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_update_user_layout: no code reads its views, so it binds only the root.
 */
public class ActivityUpdateUserLayoutBindingImpl extends PlainBinding {

    public ActivityUpdateUserLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
