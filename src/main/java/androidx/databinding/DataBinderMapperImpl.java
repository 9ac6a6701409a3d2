/*
 * Registers the app package's generated mapper so its layouts' bindings resolve.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.galmedex.app.DataBinderMapperImpl());
  }
}
