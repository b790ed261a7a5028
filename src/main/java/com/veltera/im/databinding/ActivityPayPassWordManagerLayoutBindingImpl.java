package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of activity_pay_pass_word_manager_layout: no code reads its views, so it binds only the root.
 */
public class ActivityPayPassWordManagerLayoutBindingImpl extends PlainBinding {

    public ActivityPayPassWordManagerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
