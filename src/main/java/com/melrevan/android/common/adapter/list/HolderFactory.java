/*
 * Creates a list ViewHolder of a given class by reflection. It tries two-argument constructors
 * that take the item view and the adapter, in either order, before a constructor that takes only
 * the view.
 */
package com.melrevan.android.common.adapter.list;

import android.view.View;

import java.lang.reflect.Constructor;

/**
 * 按 ViewHolder 类反射创建实例：优先 (View, 适配器) 构造，其次 (View)；类未知时用 BaseRvHolder。
 */
final class HolderFactory {
    private HolderFactory() {
    }

    static BaseRvHolder newHolderInstance(View itemView, BaseRvAdapter<?, ?> adapter, Class<?> holderClass) {
        // A null class, or one that is not a BaseRvHolder, falls back to a plain BaseRvHolder
        // instead of failing.
        if (holderClass == null || !BaseRvHolder.class.isAssignableFrom(holderClass)) {
            return new BaseRvHolder(itemView);
        }
        try {
            for (Constructor<?> constructor : holderClass.getDeclaredConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                // Lets private and package-private constructors be called.
                constructor.setAccessible(true);
                // isInstance accepts any declared adapter type that the adapter is assignable to,
                // such as BaseRvAdapter itself.
                if (params.length == 2 && params[0] == View.class && params[1].isInstance(adapter)) {
                    return (BaseRvHolder) constructor.newInstance(itemView, adapter);
                }
                // 非静态内部类：外部类实例就是适配器
                if (params.length == 2 && params[0].isInstance(adapter) && params[1] == View.class) {
                    return (BaseRvHolder) constructor.newInstance(adapter, itemView);
                }
            }
            // Reached when no two-argument constructor matched. A (View) constructor must then
            // exist, or NoSuchMethodException leads to the IllegalStateException below.
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (BaseRvHolder) constructor.newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            // Covers every reflective failure, including an exception thrown inside the holder's
            // constructor.
            throw new IllegalStateException("cannot create holder " + holderClass.getName(), e);
        }
    }
}
