package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_group_voice_video_choicefriendlist_layout: no code reads its views, so it binds only the root.
 */
public class ActivityGroupVoiceVideoChoicefriendlistLayoutBindingImpl extends PlainBinding {

    public ActivityGroupVoiceVideoChoicefriendlistLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
