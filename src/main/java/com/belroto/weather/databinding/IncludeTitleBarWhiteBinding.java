/*
 * Exposes the ImageView ivBack and the TextView tvTitle of the include_title_bar_white layout as
 * final fields, with static factories that inflate that layout or wrap a root inflated elsewhere.
 * Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, both with R.layout.include_title_bar_white. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass fills both fields
 * through the protected constructor.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroto.weather.R;

/**
 * Holds the views of include_title_bar_white. Instances come only from the inflate and bind factories below.
 */
public abstract class IncludeTitleBarWhiteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * ivBack precedes tvTitle; their types differ, so a swapped call fails to compile.
   */
  protected IncludeTitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static IncludeTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTitleBarWhiteBinding>inflateInternal(inflater, R.layout.include_title_bar_white, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeTitleBarWhiteBinding>inflateInternal(inflater, R.layout.include_title_bar_white, null, false, component);
  }

  public static IncludeTitleBarWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleBarWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only when view is the root of an include_title_bar_white layout.
    return (IncludeTitleBarWhiteBinding)bind(component, view, R.layout.include_title_bar_white);
  }
}
