package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_chat_bottom_iocn_layout: no code reads its views, so it binds only the root.
 */
public class ItemChatBottomIocnLayoutBindingImpl extends PlainBinding {

    public ItemChatBottomIocnLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
