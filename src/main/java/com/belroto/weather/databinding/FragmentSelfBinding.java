/*
 * Exposes the seven views of the fragment_self layout as typed final fields, four of them
 * LinearLayout rows, and offers static factories that inflate that layout or wrap a root inflated
 * elsewhere. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, both with R.layout.fragment_self. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated component-taking ones. A concrete
 * subclass supplies the views through the protected constructor.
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
 * Holds the views of fragment_self. Instances come only from the inflate and bind factories below.
 */
public abstract class FragmentSelfBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * ivUserName is a TextView, so it takes text rather than an image.
   */
  @NonNull
  public final TextView ivUserName;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llShare;

  /**
   * The arguments arrive as flContent, ivUserHead, ivUserName, then the four rows in alphabetical
   * order. A subclass must keep that order: the first three differ in type, but the four rows
   * share one type, so a swap among them would compile and bind the wrong row.
   */
  protected FragmentSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, ImageView ivUserHead, TextView ivUserName, LinearLayout llAbout, LinearLayout llLogin, LinearLayout llSet, LinearLayout llShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.ivUserHead = ivUserHead;
    this.ivUserName = ivUserName;
    this.llAbout = llAbout;
    this.llLogin = llLogin;
    this.llSet = llSet;
    this.llShare = llShare;
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfBinding>inflateInternal(inflater, R.layout.fragment_self, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfBinding>inflateInternal(inflater, R.layout.fragment_self, null, false, component);
  }

  public static FragmentSelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only when view is the root of a fragment_self layout.
    return (FragmentSelfBinding)bind(component, view, R.layout.fragment_self);
  }
}
