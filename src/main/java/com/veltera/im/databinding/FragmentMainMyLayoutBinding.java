/*
 * Holds the views of the fragment_main_my_layout layout, among them several MenuItemLayout rows,
 * together with one bindable UserInfo variable, and provides static factories for that layout. The
 * inflate overloads pass R.layout.fragment_main_my_layout to DataBindingUtil, using the default
 * DataBindingComponent when none is given. bind wraps a view that is already inflated. The view
 * fields are final and set once by the constructor. The userinfo variable is read through
 * getUserinfo and written only through the abstract setUserinfo.
 */
package com.veltera.im.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.view.MenuItemLayout;

/**
 * Abstract so that storing userinfo, together with its change tracking, lives in the subclass;
 * this class only holds the value.
 */
public abstract class FragmentMainMyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MenuItemLayout blacklist;

  @NonNull
  public final MenuItemLayout collection;

  @NonNull
  public final MenuItemLayout groupChat;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView menuItemIconImg;

  @NonNull
  public final ImageView menuItemRedHint;

  @NonNull
  public final TextView menuItemText;

  @NonNull
  public final ImageView myQrCode;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView noticeImageView;

  @NonNull
  public final MenuItemLayout phoneView;

  @NonNull
  public final MenuItemLayout pluginlist;

  @NonNull
  public final MenuItemLayout purse;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final MenuItemLayout serviveView;

  @NonNull
  public final MenuItemLayout setting;

  @NonNull
  public final LinearLayout systemView;

  @NonNull
  public final TextView unreadMessageView;

  @NonNull
  public final TextView userId;

  @Bindable
  protected UserInfo mUserinfo;

  /**
   * Each argument is stored into the field of the same name, so the subclass must pass its
   * bindings[...] slots in exactly this order.
   */
  protected FragmentMainMyLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, MenuItemLayout blacklist, MenuItemLayout collection,
      MenuItemLayout groupChat, RelativeLayout infoLayout, ImageView menuItemIconImg,
      ImageView menuItemRedHint, TextView menuItemText, ImageView myQrCode, TextView nickname,
      ImageView noticeImageView, MenuItemLayout phoneView, MenuItemLayout pluginlist,
      MenuItemLayout purse, LinearLayout qrCodeLayout, MenuItemLayout serviveView,
      MenuItemLayout setting, LinearLayout systemView, TextView unreadMessageView,
      TextView userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.blacklist = blacklist;
    this.collection = collection;
    this.groupChat = groupChat;
    this.infoLayout = infoLayout;
    this.menuItemIconImg = menuItemIconImg;
    this.menuItemRedHint = menuItemRedHint;
    this.menuItemText = menuItemText;
    this.myQrCode = myQrCode;
    this.nickname = nickname;
    this.noticeImageView = noticeImageView;
    this.phoneView = phoneView;
    this.pluginlist = pluginlist;
    this.purse = purse;
    this.qrCodeLayout = qrCodeLayout;
    this.serviveView = serviveView;
    this.setting = setting;
    this.systemView = systemView;
    this.unreadMessageView = unreadMessageView;
    this.userId = userId;
  }

  /**
   * Implementations must register the object for change notifications and mark the views dirty,
   * not just assign mUserinfo.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    // Returns the reference last given to setUserinfo, and null before any call.
    return mUserinfo;
  }

  @NonNull
  public static FragmentMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot false means root only supplies layout parameters; true adds the inflated tree
    // to it.
    return DataBindingUtil.<FragmentMainMyLayoutBinding>inflate(inflater, R.layout.fragment_main_my_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must insert the returned root
    // into a hierarchy.
    return DataBindingUtil.<FragmentMainMyLayoutBinding>inflate(inflater, R.layout.fragment_main_my_layout, null, false, component);
  }

  public static FragmentMainMyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainMyLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id lets the static ViewDataBinding.bind choose the binding for view; the result
    // is cast to this type.
    return (FragmentMainMyLayoutBinding)bind(component, view, R.layout.fragment_main_my_layout);
  }
}
