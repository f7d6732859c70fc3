/*
 * Maps layout resource ids to their generated binding classes for the data binding framework.
 * getDataBinder translates a layout id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from
 * 1 to 16. It then checks the root view's tag string before constructing the matching BindingImpl.
 * getLayoutId goes the other way, from a tag string to a resource id, through InnerLayoutIdLookup.
 * convertBrIdToString resolves variable ids through InnerBrLookup, and collectDependencies returns
 * the base adapters mapper as the one dependency.
 */
package com.belroto.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belroto.weather.databinding.ActivityAboutBindingImpl;
import com.belroto.weather.databinding.ActivityAddCityBindingImpl;
import com.belroto.weather.databinding.ActivityCheckCityBindingImpl;
import com.belroto.weather.databinding.ActivityFeedbackBindingImpl;
import com.belroto.weather.databinding.ActivityLoginBindingImpl;
import com.belroto.weather.databinding.ActivityMainBindingImpl;
import com.belroto.weather.databinding.ActivitySetBindingImpl;
import com.belroto.weather.databinding.ActivitySplashBindingImpl;
import com.belroto.weather.databinding.ActivityWeather15DayBindingImpl;
import com.belroto.weather.databinding.ActivityWeather40DayBindingImpl;
import com.belroto.weather.databinding.FragmentCalendarBindingImpl;
import com.belroto.weather.databinding.FragmentCityBindingImpl;
import com.belroto.weather.databinding.FragmentSelfBindingImpl;
import com.belroto.weather.databinding.FragmentWeatherBindingImpl;
import com.belroto.weather.databinding.FragmentWeatherMsgBindingImpl;
import com.belroto.weather.databinding.IncludeTitleBarWhiteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
   * relies on that 0 to mean a layout id this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDCITY = 2;

  private static final int LAYOUT_ACTIVITYCHECKCITY = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSET = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYWEATHER15DAY = 9;

  private static final int LAYOUT_ACTIVITYWEATHER40DAY = 10;

  private static final int LAYOUT_FRAGMENTCALENDAR = 11;

  private static final int LAYOUT_FRAGMENTCITY = 12;

  private static final int LAYOUT_FRAGMENTSELF = 13;

  private static final int LAYOUT_FRAGMENTWEATHER = 14;

  private static final int LAYOUT_FRAGMENTWEATHERMSG = 15;

  private static final int LAYOUT_INCLUDETITLEBARWHITE = 16;

  /**
   * Sized for the sixteen entries put below. Keys are layout resource ids taken from
   * com.belroto.network.R, and values are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each entry here must have a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Otherwise a layout is either ignored or has no binding to build.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.activity_add_city, LAYOUT_ACTIVITYADDCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.activity_check_city, LAYOUT_ACTIVITYCHECKCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.activity_weather_15_day, LAYOUT_ACTIVITYWEATHER15DAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.activity_weather_40_day, LAYOUT_ACTIVITYWEATHER40DAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.fragment_city, LAYOUT_FRAGMENTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.fragment_self, LAYOUT_FRAGMENTSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.fragment_weather_msg, LAYOUT_FRAGMENTWEATHERMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belroto.network.R.layout.include_title_bar_white, LAYOUT_INCLUDETITLEBARWHITE);
  }

  /**
   * Example: the activity_main resource id looks up 6, and the view's tag must equal
   * "layout/activity_main_0" or an IllegalArgumentException is thrown. A resource id missing from
   * the table gives 0, skips the tag check and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root view is treated as an error instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCITY: {
          if ("layout/activity_add_city_0".equals(tag)) {
            return new ActivityAddCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKCITY: {
          if ("layout/activity_check_city_0".equals(tag)) {
            return new ActivityCheckCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHER15DAY: {
          if ("layout/activity_weather_15_day_0".equals(tag)) {
            return new ActivityWeather15DayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_15_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHER40DAY: {
          if ("layout/activity_weather_40_day_0".equals(tag)) {
            return new ActivityWeather40DayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_40_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCITY: {
          if ("layout/fragment_city_0".equals(tag)) {
            return new FragmentCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELF: {
          if ("layout/fragment_self_0".equals(tag)) {
            return new FragmentSelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_self is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHER: {
          if ("layout/fragment_weather_0".equals(tag)) {
            return new FragmentWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERMSG: {
          if ("layout/fragment_weather_msg_0".equals(tag)) {
            return new FragmentWeatherMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBARWHITE: {
          if ("layout/include_title_bar_white_0".equals(tag)) {
            return new IncludeTitleBarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar_white is invalid. Received: " + tag);
        }
      }
    }
    // Returned only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // above either returns or throws.
    return null;
  }

  /**
   * Variant for a layout given as several root views, where only the first view's tag is checked.
   * No layout here is listed for it, so the switch has no cases and every path ends in null or the
   * tag exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before views[0] is read, so a null or empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout id with an untagged first view still throws here, even though no case below
      // could produce a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
}

  /**
   * Reverse of the tag check in getDataBinder: a tag string maps to its layout resource id, and 0
   * comes back for a null or unknown tag. For example, "layout/fragment_city_0" gives the
   * fragment_city resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map returns null for an unknown tag, and the ternary below turns that into 0 instead of
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, so every other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new base adapters mapper is created on each call and is the only entry in the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so its table is built only when the class is first accessed. getDataBinder
   * never touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Index 0 matches BR._all, the only field in BR.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder compares against. Adding a layout means updating
   * this map, INTERNAL_LAYOUT_ID_LOOKUP, a local constant and a switch case together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_about_0", com.belroto.network.R.layout.activity_about);
      sKeys.put("layout/activity_add_city_0", com.belroto.network.R.layout.activity_add_city);
      sKeys.put("layout/activity_check_city_0", com.belroto.network.R.layout.activity_check_city);
      sKeys.put("layout/activity_feedback_0", com.belroto.network.R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", com.belroto.network.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.belroto.network.R.layout.activity_main);
      sKeys.put("layout/activity_set_0", com.belroto.network.R.layout.activity_set);
      sKeys.put("layout/activity_splash_0", com.belroto.network.R.layout.activity_splash);
      sKeys.put("layout/activity_weather_15_day_0", com.belroto.network.R.layout.activity_weather_15_day);
      sKeys.put("layout/activity_weather_40_day_0", com.belroto.network.R.layout.activity_weather_40_day);
      sKeys.put("layout/fragment_calendar_0", com.belroto.network.R.layout.fragment_calendar);
      sKeys.put("layout/fragment_city_0", com.belroto.network.R.layout.fragment_city);
      sKeys.put("layout/fragment_self_0", com.belroto.network.R.layout.fragment_self);
      sKeys.put("layout/fragment_weather_0", com.belroto.network.R.layout.fragment_weather);
      sKeys.put("layout/fragment_weather_msg_0", com.belroto.network.R.layout.fragment_weather_msg);
      sKeys.put("layout/include_title_bar_white_0", com.belroto.network.R.layout.include_title_bar_white);
    }
  }
}
