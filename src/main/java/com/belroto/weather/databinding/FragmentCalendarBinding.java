/*
 * Base type for the fragment_calendar binding. It keeps the content frame, a Miui10Calendar and
 * the date text as final fields, plus static factories to inflate the layout or bind an already
 * inflated view. Factories without a component argument pass DataBindingUtil's default component
 * to deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_calendar.
 */
package com.belroto.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.necer.calendar.Miui10Calendar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belroto.weather.R;

/**
 * Holds the views of fragment_calendar. Instances come only from the inflate and bind factories below.
 */
public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @Nullable
  public final Miui10Calendar miui10Calendar;

  @NonNull
  public final TextView tvData;

  /**
   * Arguments are in field-name order; the calendar subclass passes 0 local fields.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, Miui10Calendar miui10Calendar, TextView tvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.miui10Calendar = miui10Calendar;
    this.tvData = tvData;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot then has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
