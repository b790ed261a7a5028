/*
 * Exposes the seven views of the account switch layout and two bindable values. The views form two
 * parallel rows, each with a text, an icon and a container, plus the title bar. The protected
 * constructor stores the views once. mUserinfo and mType start as null, and the abstract setters,
 * which both accept null, are implemented by a subclass.
 */
package com.veltera.im.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;

/**
 * View holder for activity_switch_account_layout: the current and the other account rows, and
 * the bindable current user and type.
 */
public abstract class ActivitySwitchAccountLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentAccount;

    @NonNull
    public final ImageView currentAccountIcon;

    @NonNull
    public final LinearLayout currentAccountLayout;

    @NonNull
    public final TextView historyAccount;

    @NonNull
    public final ImageView historyAccountIcon;

    @NonNull
    public final LinearLayout historyAccountLayout;

    @NonNull
    public final TitleBar titlebar;

    @Bindable
    protected UserInfo mUserinfo;

    @Bindable
    protected String mType;

    /**
     * _localFieldCount is handed unchanged to ViewDataBinding, which tracks that many observable
     * local fields. The current and history view triples must keep this parameter order, because
     * their matching types would let a swap compile.
     */
    protected ActivitySwitchAccountLayoutBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, TextView currentAccount, ImageView currentAccountIcon,
            LinearLayout currentAccountLayout, TextView historyAccount, ImageView historyAccountIcon,
            LinearLayout historyAccountLayout, TitleBar titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentAccount = currentAccount;
        this.currentAccountIcon = currentAccountIcon;
        this.currentAccountLayout = currentAccountLayout;
        this.historyAccount = historyAccount;
        this.historyAccountIcon = historyAccountIcon;
        this.historyAccountLayout = historyAccountLayout;
        this.titlebar = titlebar;
    }

    public abstract void setUserinfo(@Nullable UserInfo userinfo);

    public abstract void setType(@Nullable String type);
}
