/*
 * Exposes the views of the activity_wx_user_register layout as public final fields and provides
 * static factories that produce a binding for that layout. The inflate overloads pass
 * R.layout.activity_wx_user_register to DataBindingUtil and fill in the default
 * DataBindingComponent when the caller gives none. bind wraps a view that is already inflated. A
 * subclass locates the views and hands them to the protected constructor, which only stores them.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltera.im.R;

/**
 * Every view field is final and assigned once in the constructor, so the references cannot change
 * after binding.
 */
public abstract class ActivityWxUserRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendCode;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass uses.
   * The view arguments must already have the field types, because nothing here checks them.
   */
  protected ActivityWxUserRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView back, CheckBox checkBox, EditText etCode, EditText etPassword,
      EditText etPhone, EditText etUserName, ImageView ivCamera, ImageView ivShowPassword,
      TextView register, TextView tvRegister, TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.checkBox = checkBox;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etUserName = etUserName;
    this.ivCamera = ivCamera;
    this.ivShowPassword = ivShowPassword;
    this.register = register;
    this.tvRegister = tvRegister;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static ActivityWxUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies only the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to root.
    return DataBindingUtil.<ActivityWxUserRegisterBinding>inflate(inflater, R.layout.activity_wx_user_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWxUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so the returned tree is detached and the
    // caller must add it to a hierarchy.
    return DataBindingUtil.<ActivityWxUserRegisterBinding>inflate(inflater, R.layout.activity_wx_user_register, null, false, component);
  }

  public static ActivityWxUserRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWxUserRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the static ViewDataBinding.bind which binding to build for view, and the
    // result is cast back to this type.
    return (ActivityWxUserRegisterBinding)bind(component, view, R.layout.activity_wx_user_register);
  }
}
