package androidx.databinding;

/**
 * The mapper DataBindingUtil loads; it holds the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * DataBindingUtil creates this mapper from its own package, so the constructor can stay
   * package-private.
   */
  DataBinderMapperImpl() {
    addMapper(new com.evnora.zjyb.DataBinderMapperImpl());
  }
}
