/*
 * Registers the app package's mapper at construction, so merged lookups reach its layouts.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new br.com.lanranex.DataBinderMapperImpl());
  }
}
