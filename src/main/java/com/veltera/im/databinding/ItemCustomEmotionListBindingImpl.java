package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of item_custom_emotion_list: no code reads its views, so it binds only the root.
 */
public class ItemCustomEmotionListBindingImpl extends PlainBinding {

    public ItemCustomEmotionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
