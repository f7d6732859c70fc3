/*
 * Binds one entry of the 24-hour forecast list. The LinearLayout root holds the weather icon
 * ImageView and the time, weather and weather data TextViews. inflate creates the entry and calls
 * bind. bind resolves the four ids in order and either returns a binding with all of them set or
 * throws, naming the first missing id.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroto.weather.R;

public final class AdapterWeather24HourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherData;

  private AdapterWeather24HourBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeatherIcon, @NonNull TextView tvTime, @NonNull TextView tvWeather,
      @NonNull TextView tvWeatherData) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvTime = tvTime;
    this.tvWeather = tvWeather;
    this.tvWeatherData = tvWeatherData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeather24HourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeather24HourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the entry itself is returned; parent is still
    // used for its layout params before the optional addView.
    View root = inflater.inflate(R.layout.adapter_weather_24_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeather24HourBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Four lookups run in field order. If iv_weather_icon and tv_time exist but tv_weather does
    // not, the break leaves id on tv_weather and tv_weather_data is never searched.
    missingId: {
      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_data;
      TextView tvWeatherData = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherData == null) {
        break missingId;
      }

      // This cast requires the entry's root to be a LinearLayout.
      return new AdapterWeather24HourBinding((LinearLayout) rootView, ivWeatherIcon, tvTime,
          tvWeather, tvWeatherData);
    }
    // getResourceName gives the id's full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
