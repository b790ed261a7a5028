/*
 * Holds the eleven views of the hong bao details layout that callers use, each as a public final
 * field. The protected constructor sets each field once from the views that
 * ActivityHongBaoDetailsBindingImpl locates. Callers can read any of these views directly, but no
 * field can be replaced once the binding is constructed.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.hjq.bar.TitleBar;

/**
 * View holder for activity_hong_bao_details; its fields are the views that code reads.
 */
public abstract class ActivityHongBaoDetailsBinding extends PlainBinding {
    @NonNull
    public final TextView content;

    @NonNull
    public final TextView getMoney;

    @NonNull
    public final LinearLayout getMoneyLayout;

    @NonNull
    public final TextView hongbaoSenderTv;

    @NonNull
    public final TextView hongbaoStatusDescription;

    @NonNull
    public final TextView ping;

    @NonNull
    public final LinearLayout receiveListLayout;

    @NonNull
    public final RecyclerView receiveListRl;

    @NonNull
    public final ImageView senderAvatarImg;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final TitleBar titlebar;

    /**
     * Six parameters are TextViews and three are LinearLayouts, so a reordered argument list still
     * compiles and binds, for example, getMoney to the content view; the order must stay aligned
     * with the casts in the subclass.
     */
    protected ActivityHongBaoDetailsBinding(DataBindingComponent bindingComponent, View root,
            TextView content, TextView getMoney, LinearLayout getMoneyLayout, TextView hongbaoSenderTv, TextView hongbaoStatusDescription, TextView ping, LinearLayout receiveListLayout, RecyclerView receiveListRl, ImageView senderAvatarImg, LinearLayout textLayout, TitleBar titlebar) {
        super(bindingComponent, root);
        this.content = content;
        this.getMoney = getMoney;
        this.getMoneyLayout = getMoneyLayout;
        this.hongbaoSenderTv = hongbaoSenderTv;
        this.hongbaoStatusDescription = hongbaoStatusDescription;
        this.ping = ping;
        this.receiveListLayout = receiveListLayout;
        this.receiveListRl = receiveListRl;
        this.senderAvatarImg = senderAvatarImg;
        this.textLayout = textLayout;
        this.titlebar = titlebar;
    }
}
