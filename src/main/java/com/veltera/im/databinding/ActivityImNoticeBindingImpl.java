package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_im_notice: no code reads its views, so it binds only the root.
 */
public class ActivityImNoticeBindingImpl extends PlainBinding {

    public ActivityImNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
