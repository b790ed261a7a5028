/*
 * Exposes the nine views of the personal edit layout and five bindable values held in protected
 * fields. The protected constructor stores the views once. The values start as null, and the
 * abstract setters that a subclass implements all accept null.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.view.ClearEditText;

/**
 * View holder for activity_personal_edit_layout: a general text field and the sex choice, with
 * the bindable sex, type, hint, title and user.
 */
public abstract class ActivityPersonalEditLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout generalLayout;

    @NonNull
    public final ImageView sexFemale;

    @NonNull
    public final RelativeLayout sexFemaleLayout;

    @NonNull
    public final LinearLayout sexLayout;

    @NonNull
    public final ImageView sexMale;

    @NonNull
    public final RelativeLayout sexMaleLayout;

    @NonNull
    public final TitleBar titlebar;

    @NonNull
    public final TextView type;

    @NonNull
    public final ClearEditText valueEdit;

    /**
     * Integer rather than int, so a sex value that was never set, or was set to null, stays
     * distinct from every number.
     */
    @Bindable
    protected Integer mSex;

    @Bindable
    protected String mType;

    @Bindable
    protected String mTemp;

    @Bindable
    protected String mTitleText;

    @Bindable
    protected UserInfo mUser;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding, which uses it as the number of
     * observable local fields to track; unlike the PlainBinding layouts, this class takes that
     * count from its subclass.
     */
    protected ActivityPersonalEditLayoutBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, LinearLayout generalLayout, ImageView sexFemale,
            RelativeLayout sexFemaleLayout, LinearLayout sexLayout, ImageView sexMale,
            RelativeLayout sexMaleLayout, TitleBar titlebar, TextView type, ClearEditText valueEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.generalLayout = generalLayout;
        this.sexFemale = sexFemale;
        this.sexFemaleLayout = sexFemaleLayout;
        this.sexLayout = sexLayout;
        this.sexMale = sexMale;
        this.sexMaleLayout = sexMaleLayout;
        this.titlebar = titlebar;
        this.type = type;
        this.valueEdit = valueEdit;
    }

    public abstract void setSex(@Nullable Integer sex);

    public abstract void setType(@Nullable String type);

    public abstract void setTemp(@Nullable String temp);

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setUser(@Nullable UserInfo user);
}
