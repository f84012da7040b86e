package com.melrevan.android.easyhttp.lifecycle;

/**
 * 页面实现本接口后，请求可以绑定到页面的生命周期
 */
public interface LifecycleBinder<E> extends LifecycleProvider<E> {
}
