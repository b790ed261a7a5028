package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of view_friend_card_layout: no code reads its views, so it binds only the root.
 */
public class ViewFriendCardLayoutBindingImpl extends PlainBinding {

    public ViewFriendCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
