package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_custom_emotion: no code reads its views, so it binds only the root.
 */
public class ActivityCustomEmotionBindingImpl extends PlainBinding {

    public ActivityCustomEmotionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
