/*
 * Holds seven parts of this layout as final fields set once by the protected constructor, using
 * what ActivitySettingChatGroupaAnnounBindingImpl finds in the inflated tree.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View holder for activity_setting_chat_groupa_announ; its fields are the views that code reads.
 */
public abstract class ActivitySettingChatGroupaAnnounBinding extends PlainBinding {
    @NonNull
    public final TextView announ;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText content;

    @NonNull
    public final TextView time;

    /**
     * Unlike the other fields, this is the binding of an included layout, not a view. Callers
     * therefore reach the bar's own views through this object rather than by looking them up on
     * the root.
     */
    @NonNull
    public final PersonalTopBarLayoutBinding topBar;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final TextView userName;

    protected ActivitySettingChatGroupaAnnounBinding(DataBindingComponent bindingComponent, View root,
            TextView announ, LinearLayout container, EditText content, TextView time, PersonalTopBarLayoutBinding topBar, ImageView userIcon, TextView userName) {
        super(bindingComponent, root);
        this.announ = announ;
        this.container = container;
        this.content = content;
        this.time = time;
        this.topBar = topBar;
        this.userIcon = userIcon;
        this.userName = userName;
    }
}
