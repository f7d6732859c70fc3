/*
 * Exposes the three views of the fragment_city layout as typed final fields and offers static
 * factories that inflate that layout or wrap a root inflated elsewhere. The inflate overloads end
 * in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * R.layout.fragment_city. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the fields through the
 * protected constructor.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroto.weather.R;

/**
 * Holds the views of fragment_city. Instances come only from the inflate and bind factories below.
 */
public abstract class FragmentCityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final TextView tvAddCity;

  /**
   * Subclasses hand in the views already found and cast, so this class does no lookup of its own.
   */
  protected FragmentCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, RecyclerView rvCity, TextView tvAddCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.rvCity = rvCity;
    this.tvAddCity = tvAddCity;
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCityBinding>inflateInternal(inflater, R.layout.fragment_city, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view stays detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentCityBinding>inflateInternal(inflater, R.layout.fragment_city, null, false, component);
  }

  public static FragmentCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_city layout for this cast to hold.
    return (FragmentCityBinding)bind(component, view, R.layout.fragment_city);
  }
}
