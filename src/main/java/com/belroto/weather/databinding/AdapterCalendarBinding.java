/*
 * Wraps the calendar cell layout, whose root is a FrameLayout. It exposes the cl_date
 * RelativeLayout and the day, lunar day and work status TextViews. inflate creates the tree and
 * delegates to bind. bind resolves the four ids in order and throws as soon as one is missing.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belroto.weather.R;

public final class AdapterCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout clDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLunarDay;

  @NonNull
  public final TextView tvWorkStatus;

  private AdapterCalendarBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout clDate,
      @NonNull TextView tvDay, @NonNull TextView tvLunarDay, @NonNull TextView tvWorkStatus) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.tvDay = tvDay;
    this.tvLunarDay = tvLunarDay;
    this.tvWorkStatus = tvWorkStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the cell itself; parent still shapes its
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.adapter_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCalendarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // The four lookups stop at the first missing view. If cl_date exists but tv_lunar_day does
    // not, id still holds tv_lunar_day when control reaches the throw.
    missingId: {
      id = R.id.cl_date;
      RelativeLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_lunar_day;
      TextView tvLunarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDay == null) {
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type fails here.
      return new AdapterCalendarBinding((FrameLayout) rootView, clDate, tvDay, tvLunarDay,
          tvWorkStatus);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
