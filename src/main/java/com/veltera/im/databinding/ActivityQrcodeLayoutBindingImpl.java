package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_qrcode_layout: no code reads its views, so it binds only the root.
 */
public class ActivityQrcodeLayoutBindingImpl extends PlainBinding {

    public ActivityQrcodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
