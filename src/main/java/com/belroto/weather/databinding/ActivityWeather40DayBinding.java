/*
 * Abstract binding for the 40-day weather layout. It exposes the content FrameLayout, the included
 * white title bar binding and the RecyclerView as final fields, set once by a subclass
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_weather_40_day. The overloads without a component pass DataBindingUtil's
 * default component. bind wraps a view of that layout that already exists.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.weather.R;

public abstract class ActivityWeather40DayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final IncludeTitleBarWhiteBinding inTitle;

  @NonNull
  public final RecyclerView rv40Day;

  protected ActivityWeather40DayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, IncludeTitleBarWhiteBinding inTitle, RecyclerView rv40Day) {
    // _localFieldCount sizes the observer slots the base class keeps;
    // ActivityWeather40DayBindingImpl passes 1, for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.inTitle = inTitle;
    this.rv40Day = rv40Day;
  }

  @NonNull
  public static ActivityWeather40DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This only supplies the default component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeather40DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeather40DayBinding>inflateInternal(inflater, R.layout.activity_weather_40_day, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeather40DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeather40DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return ViewDataBinding.<ActivityWeather40DayBinding>inflateInternal(inflater, R.layout.activity_weather_40_day, null, false, component);
  }

  public static ActivityWeather40DayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeather40DayBinding bind(@NonNull View view, @Nullable Object component) {
    // This returns the binding for view against this layout id, cast to this type.
    return (ActivityWeather40DayBinding)bind(component, view, R.layout.activity_weather_40_day);
  }
}
