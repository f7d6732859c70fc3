/*
 * Exposes the RecyclerView and the SmartRefreshLayout of the fragment_weather_msg layout as final
 * fields, with static factories that inflate that layout or wrap a root inflated elsewhere.
 * Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, both with R.layout.fragment_weather_msg. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). A concrete subclass fills both fields through the
 * protected constructor.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroto.weather.R;

/**
 * Holds the views of fragment_weather_msg. Instances come only from the inflate and bind factories below.
 */
public abstract class FragmentWeatherMsgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWeather;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * Argument order is rvWeather then smart; the two differ in type, so a swap fails to compile.
   */
  protected FragmentWeatherMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWeather, SmartRefreshLayout smart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWeather = rvWeather;
    this.smart = smart;
  }

  @NonNull
  public static FragmentWeatherMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherMsgBinding>inflateInternal(inflater, R.layout.fragment_weather_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeatherMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWeatherMsgBinding>inflateInternal(inflater, R.layout.fragment_weather_msg, null, false, component);
  }

  public static FragmentWeatherMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeatherMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only when view is the root of a fragment_weather_msg layout.
    return (FragmentWeatherMsgBinding)bind(component, view, R.layout.fragment_weather_msg);
  }
}
