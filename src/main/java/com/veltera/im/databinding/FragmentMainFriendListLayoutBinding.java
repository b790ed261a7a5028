/*
 * Holds the six parts of fragment_main_friend_list_layout that callers use as public final fields,
 * each set once by the protected constructor from whatever subclass locates them.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.hjq.bar.TitleBar;
import com.veltera.im.view.SidebarTemp;

/**
 * View holder for fragment_main_friend_list_layout; its fields are the views that code reads.
 */
public abstract class FragmentMainFriendListLayoutBinding extends PlainBinding {
    @NonNull
    public final TextView FriendChatsum;

    @NonNull
    public final RecyclerView FriendList;

    @NonNull
    public final TextView floatingHeader;

    /**
     * This is a binding object for an included layout rather than a view. Its own views are
     * reached through it, and it is stored once in the constructor like the views are.
     */
    @NonNull
    public final ItemContactListHeaderBinding header;

    @NonNull
    public final SidebarTemp sidebar;

    @NonNull
    public final TitleBar titlebar;

    /**
     * FriendChatsum and floatingHeader are both TextViews, so swapping their arguments would
     * compile but bind each field to the other view.
     */
    protected FragmentMainFriendListLayoutBinding(DataBindingComponent bindingComponent, View root,
            TextView FriendChatsum, RecyclerView FriendList, TextView floatingHeader, ItemContactListHeaderBinding header, SidebarTemp sidebar, TitleBar titlebar) {
        super(bindingComponent, root);
        this.FriendChatsum = FriendChatsum;
        this.FriendList = FriendList;
        this.floatingHeader = floatingHeader;
        this.header = header;
        this.sidebar = sidebar;
        this.titlebar = titlebar;
    }
}
