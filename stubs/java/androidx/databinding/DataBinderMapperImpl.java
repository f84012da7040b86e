// Stand-in for the databinding compiler's output in the app module: the root mapper DataBindingUtil uses, merging the app's module mapper.
package androidx.databinding;

/**
 * Adds the app module's mapper (com.melrevan.buy.DataBinderMapperImpl), which names every other
 * module's mapper in its dependencies. It is looked up by name so that this class also compiles
 * while the app's sources are being brought into the build in stages.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "com.melrevan.buy.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            // Not built yet: no layout of the app can be bound.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
        }
    }
}
