/*
 * Gives typed access to a city list item: a LinearLayout root holding a content LinearLayout, a
 * logo ImageView, a right-side LinearLayout and the city, delete and description TextViews.
 * inflate creates the views and calls bind. bind looks up all six ids in order and builds the
 * binding only when every one is found.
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

public final class AdapterCityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDesc;

  private AdapterCityListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clContent,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llRight, @NonNull TextView tvCity,
      @NonNull TextView tvDel, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivLogo = ivLogo;
    this.llRight = llRight;
    this.tvCity = tvCity;
    this.tvDel = tvDel;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so it is returned rather than parent; parent still
    // gives it layout params before the optional addView.
    View root = inflater.inflate(R.layout.adapter_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCityListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Six lookups run in field order. The first null breaks out with id set to that view, so a row
    // missing only tv_desc reports tv_desc after the other five succeed.
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AdapterCityListBinding((LinearLayout) rootView, clContent, ivLogo, llRight,
          tvCity, tvDel, tvDesc);
    }
    // The failure is an unchecked NullPointerException whose message carries the full resource
    // name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
