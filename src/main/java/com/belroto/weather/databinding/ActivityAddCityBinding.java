/*
 * Exposes the views of activity_add_city as typed fields: a search EditText, the included title
 * bar's binding, a location row with its TextView, and two RecyclerViews. The inflate overloads
 * inflate the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree
 * that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The final fields are set once by the protected
 * constructor, which ActivityAddCityBindingImpl calls with the views mapBindings found.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroto.weather.R;

/**
 * Holds the views of activity_add_city. Instances come only from the inflate and bind factories below.
 */
public abstract class ActivityAddCityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * This field holds a binding, not a View; the title bar's views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeTitleBarWhiteBinding inTitle;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvLocation;

  /**
   * _localFieldCount sizes the base class's table of observed fields; ActivityAddCityBindingImpl
   * passes 1, for inTitle.
   */
  protected ActivityAddCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, IncludeTitleBarWhiteBinding inTitle, LinearLayout llLocation, RecyclerView rvCity, RecyclerView rvSearch, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.inTitle = inTitle;
    this.llLocation = llLocation;
    this.rvCity = rvCity;
    this.rvSearch = rvSearch;
    this.tvLocation = tvLocation;
  }

  /**
   * With attachToRoot true, the tree is added to root; with false, root only supplies layout
   * params and may be null.
   */
  @NonNull
  public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCityBinding>inflateInternal(inflater, R.layout.activity_add_city, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root attributes give no layout params until the view
   * is added somewhere.
   */
  @NonNull
  public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCityBinding>inflateInternal(inflater, R.layout.activity_add_city, null, false, component);
  }

  /**
   * For a tree already inflated from activity_add_city, such as one set with setContentView.
   */
  public static ActivityAddCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast.
    return (ActivityAddCityBinding)bind(component, view, R.layout.activity_add_city);
  }
}
