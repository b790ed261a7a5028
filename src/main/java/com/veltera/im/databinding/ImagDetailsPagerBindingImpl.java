package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of imag_details_pager: no code reads its views, so it binds only the root.
 */
public class ImagDetailsPagerBindingImpl extends PlainBinding {

    public ImagDetailsPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
