/*
 * Abstract holder for an ImageView and a TextView kept as final fields. A subclass locates both
 * views and passes them in, itemSwitch first, after PlainBinding has tagged the root with this
 * binding.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for view_item_layout; its fields are the views that code reads.
 */
public abstract class ViewItemLayoutBinding extends PlainBinding {
    @NonNull
    public final ImageView itemSwitch;

    @NonNull
    public final TextView itemTitle;

    protected ViewItemLayoutBinding(DataBindingComponent bindingComponent, View root,
            ImageView itemSwitch, TextView itemTitle) {
        super(bindingComponent, root);
        this.itemSwitch = itemSwitch;
        this.itemTitle = itemTitle;
    }
}
