// Stand-in for androidx.startup:startup-runtime: Initializer, a component set up at app start after its dependencies.
package androidx.startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {
    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
