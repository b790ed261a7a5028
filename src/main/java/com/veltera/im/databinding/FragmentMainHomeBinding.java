/*
 * Holds the views of the fragment_main_home layout, among them a Banner, two RecyclerViews and a
 * TitleBar, as public final fields, and creates bindings for that layout. The inflate overloads
 * give R.layout.fragment_main_home to DataBindingUtil and use the default DataBindingComponent
 * when the caller leaves it out. bind wraps a view that was inflated earlier. A subclass resolves
 * the views; the protected constructor only keeps them.
 */
package com.veltera.im.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hjq.bar.TitleBar;
import com.veltera.im.R;
import com.youth.banner.Banner;

/**
 * Callers read the views straight from these public final fields instead of looking them up by id.
 */
public abstract class FragmentMainHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final RecyclerView fuction;

  @NonNull
  public final LinearLayout hot;

  @NonNull
  public final LinearLayout officialGroup1;

  @NonNull
  public final LinearLayout officialGroup2;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final LinearLayout tuijian;

  /**
   * The parameter order must match the order the subclass passes its bindings[...] slots, since
   * each argument is stored into the field of the same name.
   */
  protected FragmentMainHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Banner banner, RecyclerView content, RecyclerView fuction,
      LinearLayout hot, LinearLayout officialGroup1, LinearLayout officialGroup2,
      TitleBar titlebar, RelativeLayout topBar, LinearLayout tuijian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.content = content;
    this.fuction = fuction;
    this.hot = hot;
    this.officialGroup1 = officialGroup1;
    this.officialGroup2 = officialGroup2;
    this.titlebar = titlebar;
    this.topBar = topBar;
    this.tuijian = tuijian;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and reuses the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root and attachToRoot behave as in LayoutInflater: with false, root only supplies layout
    // parameters.
    return DataBindingUtil.<FragmentMainHomeBinding>inflate(inflater, R.layout.fragment_main_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false yields a detached tree that the caller has to place
    // itself.
    return DataBindingUtil.<FragmentMainHomeBinding>inflate(inflater, R.layout.fragment_main_home, null, false, component);
  }

  public static FragmentMainHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Passing the layout id lets the static ViewDataBinding.bind pick the binding for this layout;
    // the cast returns it as this type.
    return (FragmentMainHomeBinding)bind(component, view, R.layout.fragment_main_home);
  }
}
