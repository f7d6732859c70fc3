/*
 * Base type for the activity_weather_15_day binding. It keeps the content frame, the included
 * title bar's binding and the RecyclerView as final fields, and it exposes static factories. Each
 * factory without a component argument forwards DataBindingUtil's default component to a
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_weather_15_day.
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
 * Holds the views of activity_weather_15_day. Instances come only from the inflate and bind factories below.
 */
public abstract class ActivityWeather15DayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * Holds the include's own binding rather than a view, so the title bar's views are reached
   * through inTitle's fields.
   */
  @NonNull
  public final IncludeTitleBarWhiteBinding inTitle;

  @NonNull
  public final RecyclerView rv15Day;

  /**
   * Parameters are in field-name order: flContent, then inTitle, then rv15Day.
   */
  protected ActivityWeather15DayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, IncludeTitleBarWhiteBinding inTitle, RecyclerView rv15Day) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.inTitle = inTitle;
    this.rv15Day = rv15Day;
  }

  @NonNull
  public static ActivityWeather15DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeather15DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeather15DayBinding>inflateInternal(inflater, R.layout.activity_weather_15_day, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeather15DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeather15DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: attachToRoot is false, and the inflated root keeps no parent layout parameters.
    return ViewDataBinding.<ActivityWeather15DayBinding>inflateInternal(inflater, R.layout.activity_weather_15_day, null, false, component);
  }

  public static ActivityWeather15DayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeather15DayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeather15DayBinding)bind(component, view, R.layout.activity_weather_15_day);
  }
}
