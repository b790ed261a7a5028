/*
 * Holds the friend chat settings views as final fields, each set once by the protected constructor
 * from the views that ActivityFriendChatSettingBindingImpl locates.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import com.hjq.bar.TitleBar;
import com.veltera.im.view.ViewItemLayout;

/**
 * View holder for activity_friend_chat_setting; its fields are the views that code reads.
 */
public abstract class ActivityFriendChatSettingBinding extends PlainBinding {
    @NonNull
    public final ViewItemLayout chatDestroy;

    @NonNull
    public final ViewItemLayout chatScreen;

    @NonNull
    public final ViewItemLayout chatShield;

    @NonNull
    public final ViewItemLayout chatTop;

    @NonNull
    public final TitleBar titlebar;

    /**
     * The four ViewItemLayout parameters share one type, so passing them in another order still
     * compiles but puts the wrong row behind each field; callers must keep this exact order.
     */
    protected ActivityFriendChatSettingBinding(DataBindingComponent bindingComponent, View root,
            ViewItemLayout chatDestroy, ViewItemLayout chatScreen, ViewItemLayout chatShield, ViewItemLayout chatTop, TitleBar titlebar) {
        super(bindingComponent, root);
        this.chatDestroy = chatDestroy;
        this.chatScreen = chatScreen;
        this.chatShield = chatShield;
        this.chatTop = chatTop;
        this.titlebar = titlebar;
    }
}
