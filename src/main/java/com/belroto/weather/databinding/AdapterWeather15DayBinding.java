/*
 * Binds one row of the 15-day forecast list. The LinearLayout root holds the iv_h and iv_l
 * ImageViews, the ll_item LinearLayout, the tv_day, tv_weather, tv_weather_h and tv_weather_l
 * TextViews and the v_line View. inflate creates the row and calls bind. bind looks up all eight
 * ids in order and builds the binding only if each one is present.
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

public final class AdapterWeather15DayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivH;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherH;

  @NonNull
  public final TextView tvWeatherL;

  @NonNull
  public final View vLine;

  private AdapterWeather15DayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivH,
      @NonNull ImageView ivL, @NonNull LinearLayout llItem, @NonNull TextView tvDay,
      @NonNull TextView tvWeather, @NonNull TextView tvWeatherH, @NonNull TextView tvWeatherL,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivH = ivH;
    this.ivL = ivL;
    this.llItem = llItem;
    this.tvDay = tvDay;
    this.tvWeather = tvWeather;
    this.tvWeatherH = tvWeatherH;
    this.tvWeatherL = tvWeatherL;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeather15DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeather15DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row itself rather than parent, while parent still supplies
    // its layout params; the addView below attaches it on request.
    View root = inflater.inflate(R.layout.adapter_weather_15_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeather15DayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Eight lookups run in field order, and the first missing one ends the block. If the first
    // seven are found and v_line is not, for example, id names v_line at the throw.
    missingId: {
      id = R.id.iv_h;
      ImageView ivH = ViewBindings.findChildViewById(rootView, id);
      if (ivH == null) {
        break missingId;
      }

      id = R.id.iv_l;
      ImageView ivL = ViewBindings.findChildViewById(rootView, id);
      if (ivL == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_h;
      TextView tvWeatherH = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherH == null) {
        break missingId;
      }

      id = R.id.tv_weather_l;
      TextView tvWeatherL = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherL == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is typed as a plain View, so any view class carrying this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws.
      return new AdapterWeather15DayBinding((LinearLayout) rootView, ivH, ivL, llItem, tvDay,
          tvWeather, tvWeatherH, tvWeatherL, vLine);
    }
    // The numeric id becomes its full resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
