/*
 * Its package-private constructor adds exactly one mapper, the app's, so every binding lookup ends
 * in com.quaronia.accurate.weather.DataBinderMapperImpl.
 */
package android.databinding;

/**
 * The mapper DataBindingUtil looks up by this name: it merges the app's layout mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quaronia.accurate.weather.DataBinderMapperImpl());
    }
}
