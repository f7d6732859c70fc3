/*
 * Base type for the activity_set binding. It holds four LinearLayout rows and the included title
 * bar's own binding as final fields. It provides static factories that inflate activity_set or
 * attach to an existing view. Factories without a component argument pass DataBindingUtil's
 * default component to deprecated overloads, which call ViewDataBinding.inflateInternal or bind.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroto.weather.R;

/**
 * Holds the views of activity_set. Instances come only from the inflate and bind factories below.
 */
public abstract class ActivitySetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clLogin;

  /**
   * This is a full child binding rather than a view, so the title bar's views are reached through
   * inTitle's own fields.
   */
  @NonNull
  public final IncludeTitleBarWhiteBinding inTitle;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llLogout;

  /**
   * The set subclass passes 1 for _localFieldCount so the title bar can be observed as local field
   * 0. Arguments are in field-name order, which is why clLogin comes before inTitle.
   */
  protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clLogin, IncludeTitleBarWhiteBinding inTitle, LinearLayout llCancel, LinearLayout llFeedback, LinearLayout llLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLogin = clLogin;
    this.inTitle = inTitle;
    this.llCancel = llCancel;
    this.llFeedback = llFeedback;
    this.llLogout = llLogout;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root keeps no parent layout parameters.
    return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, null, false, component);
  }

  public static ActivitySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetBinding)bind(component, view, R.layout.activity_set);
  }
}
