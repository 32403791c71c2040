package androidx.databinding;

/**
 * The per-app mapper that DataBindingUtil creates. It merges this app's mapper, which in turn
 * names its dependencies (the base adapters and libcommon).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obneren.standardbicycle.DataBinderMapperImpl());
  }
}
