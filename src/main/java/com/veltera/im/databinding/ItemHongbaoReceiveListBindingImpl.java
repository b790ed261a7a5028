package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_hongbao_receive_list: no code reads its views, so it binds only the root.
 */
public class ItemHongbaoReceiveListBindingImpl extends PlainBinding {

    public ItemHongbaoReceiveListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
