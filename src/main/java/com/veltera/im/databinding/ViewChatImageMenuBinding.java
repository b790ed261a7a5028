/*
 * Abstract holder for four TextViews kept as final fields that the subclass supplies in slot
 * order, saveImage at 1 through viewLayout at 4. PlainBinding's constructor tags the root with
 * this binding before the fields are assigned.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * View holder for view_chat_image_menu; its fields are the views that code reads.
 */
public abstract class ViewChatImageMenuBinding extends PlainBinding {
    @NonNull
    public final TextView saveImage;

    @NonNull
    public final TextView scanQRCode;

    @NonNull
    public final TextView sendMsg;

    @NonNull
    public final TextView viewLayout;

    protected ViewChatImageMenuBinding(DataBindingComponent bindingComponent, View root,
            TextView saveImage, TextView scanQRCode, TextView sendMsg, TextView viewLayout) {
        super(bindingComponent, root);
        this.saveImage = saveImage;
        this.scanQRCode = scanQRCode;
        this.sendMsg = sendMsg;
        this.viewLayout = viewLayout;
    }
}
