package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads: it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belroto.weather.DataBinderMapperImpl());
  }
}
