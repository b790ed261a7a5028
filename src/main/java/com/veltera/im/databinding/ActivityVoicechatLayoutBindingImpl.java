package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_voicechat_layout: no code reads its views, so it binds only the root.
 */
public class ActivityVoicechatLayoutBindingImpl extends PlainBinding {

    public ActivityVoicechatLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
