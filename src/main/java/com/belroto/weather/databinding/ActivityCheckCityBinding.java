/*
 * Exposes the views of activity_check_city as typed fields: a FrameLayout, the included title
 * bar's binding and a RecyclerView. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). The final fields are
 * set once by the protected constructor, which ActivityCheckCityBindingImpl calls with the views
 * mapBindings found.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroto.weather.R;

/**
 * Holds the views of activity_check_city. Instances come only from the inflate and bind factories below.
 */
public abstract class ActivityCheckCityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * This field holds a binding, not a View; the title bar's views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeTitleBarWhiteBinding inTitle;

  @NonNull
  public final RecyclerView rvCity;

  /**
   * _localFieldCount sizes the base class's table of observed fields; ActivityCheckCityBindingImpl
   * passes 1, for inTitle.
   */
  protected ActivityCheckCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, IncludeTitleBarWhiteBinding inTitle, RecyclerView rvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.inTitle = inTitle;
    this.rvCity = rvCity;
  }

  /**
   * With attachToRoot true, the tree is added to root; with false, root only supplies layout
   * params and may be null.
   */
  @NonNull
  public static ActivityCheckCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCityBinding>inflateInternal(inflater, R.layout.activity_check_city, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root attributes give no layout params until the view
   * is added somewhere.
   */
  @NonNull
  public static ActivityCheckCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCityBinding>inflateInternal(inflater, R.layout.activity_check_city, null, false, component);
  }

  /**
   * For a tree already inflated from activity_check_city, such as one set with setContentView.
   */
  public static ActivityCheckCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckCityBinding)bind(component, view, R.layout.activity_check_city);
  }
}
