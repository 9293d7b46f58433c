/*
 * Builds the merged binding mapper from one added mapper, the app module's own, when it is
 * constructed.
 */
package android.databinding;

/**
 * The app's merged mapper, which DataBindingUtil asks: the app module's mapper, and through its
 * collectDependencies the mappers of the modules it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dratavan.erban.DataBinderMapperImpl());
  }
}
