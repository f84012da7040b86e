package com.melrevan.android.framework.api.encryp;

/**
 * 加解密服务的公共父接口。
 */
public interface Encryp {
}
