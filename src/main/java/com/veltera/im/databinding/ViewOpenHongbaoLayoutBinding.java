/*
 * Holds eleven views of one layout as final public fields. The protected constructor sets each
 * field once, from arguments that a subclass passes in a fixed order after mapping the layout's
 * views to them. The field names follow the layout's view ids as they are spelled, such as
 * exclusiveLyaout.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View holder for view_open_hongbao_layout; its fields are the views that code reads.
 */
public abstract class ViewOpenHongbaoLayoutBinding extends PlainBinding {
    @NonNull
    public final LinearLayout exclusiveLyaout;

    @NonNull
    public final TextView exclusiveSendName;

    @NonNull
    public final ImageView exclusiveSenderAvatarImg;

    @NonNull
    public final TextView hongbaoDetails;

    @NonNull
    public final ImageView hongbaoSenderAvatarImg;

    @NonNull
    public final TextView hongbaoSenderTv;

    @NonNull
    public final TextView hongbaoStatus;

    @NonNull
    public final ImageView hongbaoStatusImg;

    @NonNull
    public final TextView hongbaoZhufu;

    /**
     * This field is typed as a TextView, as its constructor argument and the subclass cast are, so
     * callers must treat it as one.
     */
    @NonNull
    public final TextView shutImg;

    @NonNull
    public final LinearLayout statusLayout;

    /**
     * The argument order must match the subclass's call, which passes array slots 1 to 11 in this
     * order. Swapping two views of the same type would still compile but would bind the wrong
     * view.
     */
    protected ViewOpenHongbaoLayoutBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout exclusiveLyaout, TextView exclusiveSendName, ImageView exclusiveSenderAvatarImg, TextView hongbaoDetails, ImageView hongbaoSenderAvatarImg, TextView hongbaoSenderTv, TextView hongbaoStatus, ImageView hongbaoStatusImg, TextView hongbaoZhufu, TextView shutImg, LinearLayout statusLayout) {
        super(bindingComponent, root);
        this.exclusiveLyaout = exclusiveLyaout;
        this.exclusiveSendName = exclusiveSendName;
        this.exclusiveSenderAvatarImg = exclusiveSenderAvatarImg;
        this.hongbaoDetails = hongbaoDetails;
        this.hongbaoSenderAvatarImg = hongbaoSenderAvatarImg;
        this.hongbaoSenderTv = hongbaoSenderTv;
        this.hongbaoStatus = hongbaoStatus;
        this.hongbaoStatusImg = hongbaoStatusImg;
        this.hongbaoZhufu = hongbaoZhufu;
        this.shutImg = shutImg;
        this.statusLayout = statusLayout;
    }
}
