/*
 * Binds the friend chat settings layout. A static map from view id to slot drives mapBindings, and
 * the private constructor casts each filled slot into its field of
 * ActivityFriendChatSettingBinding.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.veltera.im.view.ViewItemLayout;

public class ActivityFriendChatSettingBindingImpl extends ActivityFriendChatSettingBinding {

    /**
     * Written once in the static block and shared by every instance; each slot number here must
     * equal the index that the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chat_destroy, 1);
        sViewsWithIds.put(R.id.chat_screen, 2);
        sViewsWithIds.put(R.id.chat_shield, 3);
        sViewsWithIds.put(R.id.chat_top, 4);
        sViewsWithIds.put(R.id.titlebar, 5);
    }

    public ActivityFriendChatSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 slots cover the root at 0 plus the five ids at 1 to 5; the null argument means
        // this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityFriendChatSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; each argument's slot matches sViewsWithIds (or the include's index).
        super(bindingComponent, root
            , (ViewItemLayout) bindings[1]
            , (ViewItemLayout) bindings[2]
            , (ViewItemLayout) bindings[3]
            , (ViewItemLayout) bindings[4]
            , (TitleBar) bindings[5]
            );
    }
}
