package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_im_register_forgot_password_layout: no code reads its views, so it binds only the root.
 */
public class ActivityImRegisterForgotPasswordLayoutBindingImpl extends PlainBinding {

    public ActivityImRegisterForgotPasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
