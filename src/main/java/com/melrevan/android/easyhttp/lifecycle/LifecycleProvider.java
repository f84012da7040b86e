/*
 * Contract for emitting page lifecycle events and building transformers that end streams on them.
 */
package com.melrevan.android.easyhttp.lifecycle;

/**
 * 提供与生命周期绑定的转换器
 */
public interface LifecycleProvider<E> {
    <T> LifecycleTransformer<T> bindUntil(E event);

    <T> LifecycleTransformer<T> bindToLifecycle();

    void emitNext(E event);
}
