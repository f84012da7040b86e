/*
 * Finds the class bound to a superclass's type parameter, for classes declared like Sub extends
 * Base<Foo> whose generic superclass signature keeps the argument.
 */
package com.melrevan.android.framework.api.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射工具。
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    /**
     * 沿父类链找到第一个带泛型参数的父类，返回其第 index 个类型参数；找不到时为 null。
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getClassGenericCast(Class<?> clazz, int index) {
        Class<?> current = clazz;
        while (current != null && current != Object.class) {
            Type type = current.getGenericSuperclass();
            // Example: for A extends B<String, Integer>, index 1 returns Integer.class.
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // An out-of-range index, or an argument that is a type variable or wildcard,
                // doesn't end the search; it moves on to the next superclass.
                if (index >= 0 && index < args.length) {
                    Type arg = args[index];
                    if (arg instanceof Class) {
                        return (Class<T>) arg;
                    }
                    // For an argument such as List<String>, the raw class List is returned.
                    if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class) {
                        return (Class<T>) ((ParameterizedType) arg).getRawType();
                    }
                }
            }
            current = current.getSuperclass();
        }
        // Reached when no ancestor below Object supplies a usable argument.
        return null;
    }
}
