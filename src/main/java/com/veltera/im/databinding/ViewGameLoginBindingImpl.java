package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of view_game_login: no code reads its views, so it binds only the root.
 */
public class ViewGameLoginBindingImpl extends PlainBinding {

    public ViewGameLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
