package androidx.databinding;

/** What the data-binding compiler generates for the app: DataBindingUtil's root mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zensatec.mytuber.DataBinderMapperImpl());
  }
}
