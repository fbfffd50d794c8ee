package androidx.databinding;

/**
 * The app's data binding mapper: the app's own layouts and the mappers they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvira.DataBinderMapperImpl());
  }
}
