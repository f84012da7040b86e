package com.melrevan.android.okbase.cache;

/**
 * 缓存模式
 */
public enum CacheMode {
    /** 不使用缓存 */
    NO_CACHE,
    /** 请求网络并保存缓存，不读缓存 */
    DEFAULT,
    /** 先请求网络，请求失败后读取缓存 */
    REQUEST_FAILED_READ_CACHE,
    /** 有缓存就读缓存，没有缓存才请求网络 */
    IF_NONE_CACHE_REQUEST,
    /** 先读缓存，再请求网络 */
    FIRST_CACHE_THEN_REQUEST
}
