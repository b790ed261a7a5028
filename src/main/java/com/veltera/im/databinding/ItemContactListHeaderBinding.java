/*
 * Abstract holder that keeps the three header views as final fields that a subclass finds and
 * passes in. The PlainBinding constructor tags the root with this binding before the fields are
 * assigned.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder for item_contact_list_header; its fields are the views that code reads.
 */
public abstract class ItemContactListHeaderBinding extends PlainBinding {
    @NonNull
    public final RelativeLayout group;

    @NonNull
    public final RelativeLayout newFriend;

    @NonNull
    public final TextView newFriendPrompt;

    /**
     * Argument order is group, newFriend, newFriendPrompt, matching slots 1 to 3 in the subclass.
     */
    protected ItemContactListHeaderBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayout group, RelativeLayout newFriend, TextView newFriendPrompt) {
        super(bindingComponent, root);
        this.group = group;
        this.newFriend = newFriend;
        this.newFriendPrompt = newFriendPrompt;
    }
}
