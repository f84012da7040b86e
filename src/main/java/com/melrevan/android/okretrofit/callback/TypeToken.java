/*
 * Holds the reflective Type a response is parsed into, taken from either a plain Class or any
 * other Type, such as a parameterized one.
 */
package com.melrevan.android.okretrofit.callback;

import java.lang.reflect.Type;

/**
 * 携带解析类型，R 为响应信封类型，T 为数据类型
 */
public class TypeToken<R, T> {
    private final Type type;

    public TypeToken(Class<T> clz) {
        this.type = clz;
    }

    public TypeToken(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
