/*
 * Pairs a callback with the Type its response should be parsed into, found by reflection on the
 * callback's runtime class.
 */
package com.melrevan.android.okretrofit.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 从回调类声明的泛型取出响应的解析类型：即回调在 CallBack&lt;X&gt; 处的 X
 */
public class CallBackToken<R, T> {
    private final CallBack<T> callBack;
    private final Type type;

    public CallBackToken(CallBack<T> callBack) {
        this.callBack = callBack;
        // Resolved once, at construction.
        this.type = resolve(callBack.getClass());
    }

    public CallBack<T> getCallBack() {
        return callBack;
    }

    public Type getType() {
        return type;
    }

    /**
     * 沿父类链找到第一个带实参的父类，取其第一个类型实参
     */
    private static Type resolve(Class<?> cls) {
        Class<?> c = cls;
        // For example, new ResponseCallback<User>() {} finds ResponseCallback<User> at once and
        // returns User. For a class Base<X> extends ResponseCallback<X>, the argument X is a type
        // variable, so the walk continues up the chain, where the arguments are variables too.
        while (c != null && c != Object.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
            c = c.getSuperclass();
        }
        // Without a concrete argument anywhere in the chain, the type falls back to String.
        return String.class;
    }
}
