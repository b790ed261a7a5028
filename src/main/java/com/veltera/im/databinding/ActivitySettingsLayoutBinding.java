/*
 * Gives typed access to the settings screen's views, mostly menu rows plus two text actions and a
 * title bar, and holds one bindable user record that a subclass stores through setUserinfo. The
 * static inflate and bind factories all go through DataBindingUtil with the settings layout and
 * fill in the default binding component when none is given. The view fields are final and set once
 * in the constructor from the subclass's lookup.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.view.MenuItemLayout;
import com.veltera.im.view.ViewItemLayout;

public abstract class ActivitySettingsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MenuItemLayout about;

  @NonNull
  public final ViewItemLayout addFriendSettings;

  @NonNull
  public final MenuItemLayout clearCache;

  @NonNull
  public final MenuItemLayout logoutView;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView outLogin;

  @NonNull
  public final TextView switchUser;

  @NonNull
  public final MenuItemLayout systemNotice;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final MenuItemLayout version;

  /**
   * Set only through the subclass's setUserinfo, so it is null until then; getUserinfo returns it
   * as is.
   */
  @Bindable
  protected UserInfo mUserinfo;

  /**
   * Each widget argument is stored in the field of the same name; _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected ActivitySettingsLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MenuItemLayout about, ViewItemLayout addFriendSettings,
      MenuItemLayout clearCache, MenuItemLayout logoutView, LinearLayout menuLayout,
      TextView outLogin, TextView switchUser, MenuItemLayout systemNotice, TitleBar titlebar,
      MenuItemLayout version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.addFriendSettings = addFriendSettings;
    this.clearCache = clearCache;
    this.logoutView = logoutView;
    this.menuLayout = menuLayout;
    this.outLogin = outLogin;
    this.switchUser = switchUser;
    this.systemNotice = systemNotice;
    this.titlebar = titlebar;
    this.version = version;
  }

  public abstract void setUserinfo(@Nullable UserInfo userinfo);

  @Nullable
  public UserInfo getUserinfo() {
    return mUserinfo;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * returned root view.
   */
  @NonNull
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySettingsLayoutBinding>inflate(inflater, R.layout.activity_settings_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent; the caller must add the root view to a hierarchy.
   */
  @NonNull
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySettingsLayoutBinding>inflate(inflater, R.layout.activity_settings_layout, null, false, component);
  }

  public static ActivitySettingsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for an already inflated view of the settings layout; the cast assumes that
   * layout maps to this type.
   */
  public static ActivitySettingsLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivitySettingsLayoutBinding)bind(component, view, R.layout.activity_settings_layout);
  }
}
