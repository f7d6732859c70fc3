/*
 * Base type for the activity_main binding. It holds fourteen views as final fields: the content
 * frame, the background row, and four rows (weather, calendar, city, self), each with an ImageView
 * and a TextView. It also offers static factories to build the binding. The factories without a
 * component argument pass DataBindingUtil's default component to deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or bind with R.layout.activity_main.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroto.weather.R;

/**
 * Holds the views of activity_main. Instances come only from the inflate and bind factories below.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llSelf;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvWeather;

  /**
   * Parameters are sorted alphabetically by field name, not by position in the layout, so a
   * subclass must pass each view in exactly this sequence. Swapping two views of the same type
   * still compiles but points the fields at the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView ivCalendar, ImageView ivCity, ImageView ivSelf, ImageView ivWeather, LinearLayout llBg, LinearLayout llCalendar, LinearLayout llCity, LinearLayout llSelf, LinearLayout llWeather, TextView tvCalendar, TextView tvCity, TextView tvSelf, TextView tvWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivCalendar = ivCalendar;
    this.ivCity = ivCity;
    this.ivSelf = ivSelf;
    this.ivWeather = ivWeather;
    this.llBg = llBg;
    this.llCalendar = llCalendar;
    this.llCity = llCity;
    this.llSelf = llSelf;
    this.llWeather = llWeather;
    this.tvCalendar = tvCalendar;
    this.tvCity = tvCity;
    this.tvSelf = tvSelf;
    this.tvWeather = tvWeather;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil and may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters for
    // the inflated view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
