/*
 * Abstract holder for seven TextViews, stored as final fields so callers reach them without a
 * lookup; the subclass finds the views and passes them through the constructor.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * View holder for view_chat_onlong_layout; its fields are the views that code reads.
 */
public abstract class ViewChatOnlongLayoutBinding extends PlainBinding {
    @NonNull
    public final TextView addEmotion;

    @NonNull
    public final TextView collectionTv;

    @NonNull
    public final TextView contentClipboard;

    @NonNull
    public final TextView conversionTextTv;

    @NonNull
    public final TextView deleteTv;

    @NonNull
    public final TextView recallMessage;

    @NonNull
    public final TextView sendMessage;

    /**
     * Parameters follow slot order, addEmotion at slot 1 through sendMessage at slot 7, so adding
     * a view means inserting it at the matching position here and in the subclass's super call.
     */
    protected ViewChatOnlongLayoutBinding(DataBindingComponent bindingComponent, View root,
            TextView addEmotion, TextView collectionTv, TextView contentClipboard, TextView conversionTextTv, TextView deleteTv, TextView recallMessage, TextView sendMessage) {
        super(bindingComponent, root);
        this.addEmotion = addEmotion;
        this.collectionTv = collectionTv;
        this.contentClipboard = contentClipboard;
        this.conversionTextTv = conversionTextTv;
        this.deleteTv = deleteTv;
        this.recallMessage = recallMessage;
        this.sendMessage = sendMessage;
    }
}
