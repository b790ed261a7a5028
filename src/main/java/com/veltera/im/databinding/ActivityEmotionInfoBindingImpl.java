package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_emotion_info: no code reads its views, so it binds only the root.
 */
public class ActivityEmotionInfoBindingImpl extends PlainBinding {

    public ActivityEmotionInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
