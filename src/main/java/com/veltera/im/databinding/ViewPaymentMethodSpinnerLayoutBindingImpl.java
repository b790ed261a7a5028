package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of view_payment_method_spinner_layout: no code reads its views, so it binds only the root.
 */
public class ViewPaymentMethodSpinnerLayoutBindingImpl extends PlainBinding {

    public ViewPaymentMethodSpinnerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
