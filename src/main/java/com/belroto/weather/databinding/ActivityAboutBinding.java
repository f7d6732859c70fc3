/*
 * Exposes the views of activity_about as typed fields: the included title bar's binding, three
 * LinearLayout rows and three TextViews. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). The fields are final
 * and are set once by the protected constructor, which ActivityAboutBindingImpl calls with the
 * views mapBindings found.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroto.weather.R;

/**
 * Holds the views of activity_about. Instances come only from the inflate and bind factories below.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * This field holds a binding, not a View; the title bar's views are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeTitleBarWhiteBinding inTitle;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llVerison;

  @NonNull
  public final TextView tvAppMsg;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvNewVersion;

  /**
   * _localFieldCount sizes the base class's table of observed fields; ActivityAboutBindingImpl
   * passes 1, for inTitle.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarWhiteBinding inTitle, LinearLayout llPrivacy, LinearLayout llService, LinearLayout llVerison, TextView tvAppMsg, TextView tvLink, TextView tvNewVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.llPrivacy = llPrivacy;
    this.llService = llService;
    this.llVerison = llVerison;
    this.tvAppMsg = tvAppMsg;
    this.tvLink = tvLink;
    this.tvNewVersion = tvNewVersion;
  }

  /**
   * With attachToRoot true, the tree is added to root; with false, root only supplies layout
   * params and may be null.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root attributes give no layout params until the view
   * is added somewhere.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * For a tree already inflated from activity_about, such as one set with setContentView.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
