/*
 * Resolves one shared instance per service type and caches it in INSTANCES. On a cache miss, load
 * gathers candidates from the built-in name index (rows whose class is absent or doesn't implement
 * the service are dropped), followed by classes added through register. It then creates the
 * candidate with the highest ServiceProvider order, keeping the earlier one on ties. Creation
 * reuses a public static getInstance() when its return type fits the implementation, otherwise a
 * no-arg constructor. register drops the cached instance so the next load chooses again; put
 * installs an instance directly; every public method synchronizes on the class, so both maps share
 * one lock.
 */
package com.melrevan.android.framework.api.spi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组件服务加载器：每个服务接口只有一个实例。实现类来自 {@link #register} 或内置的实现索引
 * （接口名 -> 实现类名，缺少的类被跳过），多个实现时取 {@link ServiceProvider#order()} 最大的。
 */
public final class ServiceLoader2 {

    /**
     * 接口与其实现类的索引，相当于编译期收集的 @ServiceProvider 清单。
     */
    private static final String[][] INDEX = {
            {"com.melrevan.android.framework.api.cache.CacheManager", "com.melrevan.android.framework.api.cache.SpCacheManager"},
            {"com.melrevan.android.framework.api.log.FLogger", "com.melrevan.android.framework.api.log.AndroidLogger"},
            {"com.melrevan.android.framework.api.log.FLoggerManager", "com.melrevan.android.framework.api.log.AndroidLogger"},
            {"com.melrevan.android.framework.api.thread.ExecutorFactory", "com.melrevan.android.framework.api.thread.DefaultExecutorFactory"},
            {"com.melrevan.android.framework.api.config.ConfigService", "com.melrevan.android.apptools.config.ConfigServiceImpl"},
            {"com.melrevan.android.framework.api.imageloader.ImageLoader", "com.melrevan.android.imageloaderutils.ImageLoaderFactory"},
            {"com.melrevan.android.framework.api.ImageSelect", "com.melrevan.android.apptools.imageselect.ImageSelectorImpl"},
            {"com.melrevan.android.framework.api.file.IFileFacade", "com.melrevan.android.apptools.file.FileFactory"},
            {"com.melrevan.android.framework.api.compress.ICompress", "com.melrevan.android.apptools.compress.LuBanCompress"},
            {"com.melrevan.android.framework.api.net.NetConnectService", "com.melrevan.android.framework.api.net.NetManager"},
            {"com.melrevan.android.content.center.config.RuntimeEnvService", "com.melrevan.android.content.center.config.RuntimeEnvServiceImpl"},
            {"com.melrevan.android.content.center.config.RuntimeEnvService", "com.melrevan.android.dev.envconfig.services.DebugEnvServiceImpl"},
            {"com.melrevan.android.thirdparty.push.api.PushApi", "com.melrevan.android.jgpush.JGPushApiImpl"},
            {"com.melrevan.android.thirdparty.pay.PayMentApi", "com.melrevan.android.ThirdPartyPayManager"},
            {"com.melrevan.android.service.login.UserService", "com.melrevan.buy.config.user.UserServiceImpl"},
            {"com.melrevan.android.service.AccountService", "com.melrevan.buy.proxybridge.AccountServiceImpl"},
            {"com.melrevan.android.router.IntentRouter", "com.melrevan.buy.proxybridge.IntentRouterImpl"},
            {"com.melrevan.android.service.CallService", "com.melrevan.buy.proxybridge.CallServiceImpl"},
            {"com.melrevan.android.services.WebViewService", "com.melrevan.buy.proxybridge.WebViewServiceImpl"},
    };

    /**
     * Classes added through register, per service, in insertion order without duplicates;
     * candidates appends them after the index matches.
     */
    private static final Map<Class<?>, List<Class<?>>> REGISTERED = new HashMap<>();
    /**
     * Cached instance per service, filled by load or put and cleared for a service by register.
     */
    private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

    private ServiceLoader2() {
    }

    /**
     * 注册（或替换为更高优先级的）实现类，已创建的实例在下次 load 时按新的优先级重新选择。
     */
    public static synchronized <T> void register(Class<T> service, Class<? extends T> impl) {
        List<Class<?>> list = REGISTERED.get(service);
        if (list == null) {
            list = new ArrayList<>();
            REGISTERED.put(service, list);
        }
        if (!list.contains(impl)) {
            list.add(impl);
        }
        // The cache is dropped even when impl was already listed, so the next load compares orders
        // again; an instance installed with put for this service is discarded too.
        INSTANCES.remove(service);
    }

    /**
     * 直接放入一个实例（测试或启动时替换实现）。
     */
    public static synchronized <T> void put(Class<T> service, T instance) {
        // Replaces whatever load would pick for this service until register is next called for it.
        INSTANCES.put(service, instance);
    }

    /**
     * 返回接口唯一的实现实例；没有实现时返回 null。
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T load(Class<T> service) {
        // A cache hit returns without reading the index or any annotation.
        Object instance = INSTANCES.get(service);
        if (instance != null) {
            return (T) instance;
        }
        Class<?> best = null;
        int bestOrder = Integer.MIN_VALUE;
        for (Class<?> impl : candidates(service)) {
            ServiceProvider provider = impl.getAnnotation(ServiceProvider.class);
            // An implementation without the annotation counts as order 0, so an annotated one with
            // a negative order loses to it.
            int order = provider == null ? 0 : provider.order();
            // Only a strictly greater order replaces best, so ties keep the earlier candidate:
            // index rows before registered classes, and index rows in table order. Example: an
            // unannotated index class (0) and a registered class with order 0 gives the index
            // class; with order 1 the registered class wins.
            if (best == null || order > bestOrder) {
                best = impl;
                bestOrder = order;
            }
        }
        // With no candidate, an interface or abstract class yields null, which isn't cached, so
        // every later load searches again; a concrete service class becomes its own
        // implementation.
        if (best == null) {
            // 具体类（如模型类）本身就是实现
            if (service.isInterface() || java.lang.reflect.Modifier.isAbstract(service.getModifiers())) {
                return null;
            }
            best = service;
        }
        // Any failure in getInstance or the constructor is wrapped with both class names and
        // nothing is cached, so the next load tries again.
        try {
            instance = newInstance(best);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + best.getName() + " for " + service.getName(), e);
        }
        // Stored under the service key, so later loads return this same object until register is
        // called for this service or put replaces it.
        INSTANCES.put(service, instance);
        return (T) instance;
    }

    /**
     * Candidate order is index matches first, in table order, then registered classes not already
     * present.
     */
    private static List<Class<?>> candidates(Class<?> service) {
        List<Class<?>> result = new ArrayList<>();
        for (String[] pair : INDEX) {
            // Matching uses the service's binary name, so several rows for one interface all
            // become candidates.
            if (!pair[0].equals(service.getName())) {
                continue;
            }
            try {
                // Class.forName initializes the class; an implementation absent from this build
                // throws ClassNotFoundException or a LinkageError and is skipped, and a loaded
                // class that isn't a subtype of the service is dropped without error.
                Class<?> impl = Class.forName(pair[1]);
                if (service.isAssignableFrom(impl)) {
                    result.add(impl);
                }
            } catch (ClassNotFoundException | LinkageError ignored) {
                // 该实现不在本次构建中
            }
        }
        List<Class<?>> registered = REGISTERED.get(service);
        if (registered != null) {
            for (Class<?> impl : registered) {
                // The contains check keeps a class that is both indexed and registered from being
                // listed twice.
                if (!result.contains(impl)) {
                    result.add(impl);
                }
            }
        }
        return result;
    }

    /**
     * 单例实现（静态 getInstance()）沿用其单例，其余用无参构造创建。
     */
    private static Object newInstance(Class<?> impl) throws Exception {
        try {
            // getMethod sees only public methods, inherited ones included; a getInstance that
            // isn't static or whose return type isn't the implementation or a subtype falls
            // through to the constructor.
            java.lang.reflect.Method getInstance = impl.getMethod("getInstance");
            if (java.lang.reflect.Modifier.isStatic(getInstance.getModifiers())
                    && impl.isAssignableFrom(getInstance.getReturnType())) {
                // invoke(null) works here because the method was checked to be static.
                return getInstance.invoke(null);
            }
        } catch (NoSuchMethodException ignored) {
            // 没有单例入口
        }
        // getDeclaredConstructor plus setAccessible also reaches a private no-arg constructor;
        // without one, NoSuchMethodException propagates to load, which wraps it.
        java.lang.reflect.Constructor<?> constructor = impl.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
