// Stand-in for the databinding compiler's output in the app module: the root mapper DataBindingUtil uses, merging the app's module mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melrevan.buy.DataBinderMapperImpl());
    }
}
