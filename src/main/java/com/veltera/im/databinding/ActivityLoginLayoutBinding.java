/*
 * Gives typed access to the views of the login layout and holds two bindable values, a user record
 * and a type string, which a concrete subclass stores through the abstract setters. Callers get an
 * instance through the static inflate or bind factories. Each factory goes to DataBindingUtil with
 * the login layout resource and uses the default binding component when none is passed. The view
 * fields are final and set once in the constructor from the subclass's view lookup, so each keeps
 * the same widget for the life of the binding.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;

public abstract class ActivityLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText account;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final Button determine;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView service;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Written only by the subclass's setUserinfo, so it is null until a user is set; getUserinfo
   * returns it unchanged.
   */
  @Bindable
  protected UserInfo mUserinfo;

  @Bindable
  protected String mType;

  /**
   * Each widget argument is stored in the field of the same name and cannot be replaced later.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityLoginLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText account, LinearLayout accountLayout, CheckBox checkBox,
      LinearLayout dataLayout, Button determine, TextView forgotPassword, EditText password,
      LinearLayout passwordLayout, TextView protocol, TextView register, TextView service,
      TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountLayout = accountLayout;
    this.checkBox = checkBox;
    this.dataLayout = dataLayout;
    this.determine = determine;
    this.forgotPassword = forgotPassword;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.protocol = protocol;
    this.register = register;
    this.service = service;
    this.titlebar = titlebar;
  }

  /**
   * Implementations store the value in mUserinfo, which getUserinfo then reads back.
   */
  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityLoginLayoutBinding>inflate(inflater, R.layout.activity_login_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and detached, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityLoginLayoutBinding>inflate(inflater, R.layout.activity_login_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from the login layout instead of inflating a new one; the cast
   * assumes the binding found for that layout is of this type.
   */
  public static ActivityLoginLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityLoginLayoutBinding)bind(component, view, R.layout.activity_login_layout);
  }
}
