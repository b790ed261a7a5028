/*
 * Abstract holder for three TextViews kept as final fields; the subclass locates them and supplies
 * them through the constructor after PlainBinding has tagged the root with this binding.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * View holder for personal_top_bar_layout; its fields are the views that code reads.
 */
public abstract class PersonalTopBarLayoutBinding extends PlainBinding {
    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView determine;

    @NonNull
    public final TextView personalTitle;

    /**
     * Arguments arrive in slot order: cancel is slot 1, determine 2 and personalTitle 3.
     */
    protected PersonalTopBarLayoutBinding(DataBindingComponent bindingComponent, View root,
            TextView cancel, TextView determine, TextView personalTitle) {
        super(bindingComponent, root);
        this.cancel = cancel;
        this.determine = determine;
        this.personalTitle = personalTitle;
    }
}
