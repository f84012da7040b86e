package com.melrevan.android.framework.api.encryp;

/**
 * AES加密
 */
public interface AesEncryp extends Encryp {

}
