// Stand-in for androidx.startup:startup-runtime: AppInitializer, running the initializers named in the manifest.
package androidx.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the provider's meta-data entries whose value is "androidx.startup", and runs each named
 * Initializer once, its dependencies first; a dependency cycle is an error.
 */
public final class AppInitializer {
    private static final String STARTUP_VALUE = "androidx.startup";
    private static volatile AppInitializer sInstance;
    private static final Object sLock = new Object();

    private final Map<Class<?>, Object> mInitialized = new HashMap<>();
    private final Set<Class<? extends Initializer<?>>> mDiscovered = new HashSet<>();
    private final Context mContext;

    AppInitializer(Context context) {
        // The library stores getApplicationContext() unconditionally. This stub falls back to the
        // given context when that returns null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * One instance per Application: a new Application (a new process; under Robolectric, each test)
     * runs the startup again for itself.
     */
    public static AppInitializer getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The library creates its instance once and never replaces it. This stub swaps in a fresh
        // instance whenever the application context differs, which drops the old instance's
        // initialized and discovered sets.
        if (sInstance == null || sInstance.mContext != app) {
            synchronized (sLock) {
                if (sInstance == null || sInstance.mContext != app) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public <T> T initializeComponent(Class<? extends Initializer<T>> component) {
        return doInitialize(component);
    }

    public boolean isEagerlyInitialized(Class<? extends Initializer<?>> component) {
        return mDiscovered.contains(component);
    }

    @SuppressWarnings("unchecked")
    <T> T doInitialize(Class<? extends Initializer<?>> component) {
        synchronized (sLock) {
            return (T) doInitialize(component, new HashSet<Class<?>>());
        }
    }

    @SuppressWarnings("unchecked")
    private Object doInitialize(Class<? extends Initializer<?>> component, Set<Class<?>> initializing) {
        if (initializing.contains(component)) {
            throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
        }
        Object result;
        if (!mInitialized.containsKey(component)) {
            initializing.add(component);
            try {
                Initializer<?> initializer = component.getDeclaredConstructor().newInstance();
                List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                if (dependencies != null && !dependencies.isEmpty()) {
                    for (Class<? extends Initializer<?>> clazz : dependencies) {
                        if (!mInitialized.containsKey(clazz)) {
                            doInitialize(clazz, initializing);
                        }
                    }
                }
                result = initializer.create(mContext);
                initializing.remove(component);
                mInitialized.put(component, result);
            } catch (ReflectiveOperationException e) {
                throw new StartupException(e);
            }
        } else {
            result = mInitialized.get(component);
        }
        return result;
    }

    void discoverAndInitialize(Class<? extends InitializationProvider> initializationProvider) {
        try {
            ComponentName provider = new ComponentName(mContext, initializationProvider);
            ProviderInfo providerInfo = mContext.getPackageManager().getProviderInfo(provider,
                    PackageManager.GET_META_DATA);
            discoverAndInitialize(providerInfo.metaData);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new StartupException(exception);
        }
    }

    @SuppressWarnings("unchecked")
    void discoverAndInitialize(Bundle metadata) {
        if (metadata == null) {
            return;
        }
        try {
            Set<Class<?>> initializing = new HashSet<>();
            for (String key : metadata.keySet()) {
                String value = metadata.getString(key, null);
                if (STARTUP_VALUE.equals(value)) {
                    Class<?> clazz = Class.forName(key);
                    if (Initializer.class.isAssignableFrom(clazz)) {
                        Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) clazz;
                        mDiscovered.add(component);
                    }
                }
            }
            for (Class<? extends Initializer<?>> component : mDiscovered) {
                synchronized (sLock) {
                    doInitialize(component, initializing);
                }
            }
        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }
}
