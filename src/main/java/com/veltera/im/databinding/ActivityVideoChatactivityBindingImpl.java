package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_video_chatactivity: no code reads its views, so it binds only the root.
 */
public class ActivityVideoChatactivityBindingImpl extends PlainBinding {

    public ActivityVideoChatactivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
