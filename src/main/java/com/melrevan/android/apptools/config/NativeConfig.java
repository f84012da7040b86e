/*
 * Holds twelve string identifiers that native code writes into the private fields while the object
 * is constructed. The Java side only reads them through getters and has no code that sets them.
 */
package com.melrevan.android.apptools.config;

import java.io.Serializable;

public class NativeConfig implements Serializable {
    static {
        // Runs once, when the class is initialized and before any constructor, so callNative has
        // an implementation bound; if the library cannot be found, System.loadLibrary throws
        // UnsatisfiedLinkError and no instance can be created.
        System.loadLibrary("nativeconfig-lib");
    }

    /**
     * WechatAppId
     */
    private String wxAppID;


    /**
     * WechatAppKey
     */
    private String wxAppKey;


    /**
     * WechatAppSecret
     */
    private String wxAppSecret;


    /**
     * WechatMchId
     */
    private String wxMchID;


    /**
     * WechatVIPMchId
     */
    private String wxVIPMchID;

    /**
     * 商户支付宝账号
     */
    private String aliPartner;


    /**
     * 收款支付宝账号
     */
    private String aliSeller;


    /**
     * SyAppId
     */
    private String syAppId;


    /**
     * SyAppKey
     */
    private String syAppKey;

    /**
     * BuglyAppId
     */
    private String buglyAppID;


    /**
     * WechatMiniAppKey
     */
    private String wxMiniAppKey;


    /**
     * WechatVipMiniAppKey
     */
    private String wxVipMiniAppKey;

    // Fields are filled in by the native library
    public NativeConfig() {
        // Java deserialization does not run this constructor for a Serializable class, so a
        // deserialized copy holds the stored field values rather than values freshly written by
        // native code.
        callNative();
    }

    public String getWxAppID() {
        return wxAppID;
    }

    public String getWxAppKey() {
        return wxAppKey;
    }

    public String getWxAppSecret() {
        return wxAppSecret;
    }

    public String getWxMchID() {
        return wxMchID;
    }

    public String getWxVIPMchID() {
        return wxVIPMchID;
    }

    public String getAliPartner() {
        return aliPartner;
    }

    public String getAliSeller() {
        return aliSeller;
    }

    public String getSyAppId() {
        return syAppId;
    }

    public String getSyAppKey() {
        return syAppKey;
    }

    public String getBuglyAppID() {
        return buglyAppID;
    }

    public String getWxMiniAppKey() {
        return wxMiniAppKey;
    }

    public String getWxVipMiniAppKey() {
        return wxVipMiniAppKey;
    }

    /**
     * This method has no Java body, and it is the only place in this class where the fields
     * receive values.
     */
    public native void callNative();
}
