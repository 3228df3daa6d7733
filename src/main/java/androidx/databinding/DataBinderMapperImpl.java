package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name. It merges the app's mapper, which in turn
 * names the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selvetia.app.DataBinderMapperImpl());
  }
}
