/*
 * Answers the app's configuration queries from two sources: server addresses come from the
 * HttpUrlConfig constant chosen in init, and identifiers come from a NativeConfig built along with
 * this object. Every server getter delegates to that constant, so init must run before any of
 * them, because until then mHttpUrlConfig is null. The identifier getters work right after
 * construction.
 */
package com.melrevan.android.apptools.config;

import android.content.Context;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.config.ConfigService;

public class ConfigServiceImpl implements ConfigService {
    /**
     * Replaced on each init call, so calling init again picks the environment anew, for example
     * after the local host property has been set.
     */
    private HttpUrlConfig mHttpUrlConfig;
    /**
     * Creating this field loads the native library and runs callNative, so constructing
     * ConfigServiceImpl fails if that library cannot be loaded.
     */
    private final NativeConfig mNativeConfig = new NativeConfig();

    @Override
    public void init(Context context) {
        // The context argument is not used; the environment comes from the configured release
        // type, which find maps to EXC when nothing matches, unless the local host property forces
        // LOCAL.
        mHttpUrlConfig = HttpUrlConfig.find(AppContextHolder.INSTANCE.getAppInfoConfig().getConfiguredReleaseType());
    }

    @Override
    public String getEmsApiServer(boolean isHttps) {
        return mHttpUrlConfig.getEmsApiServer(isHttps);
    }

    @Override
    public String getBizRestful(boolean isHttps) {
        // The method name differs from the getter it calls, but the value is the same: the biz API
        // server.
        return mHttpUrlConfig.getBizApiServer(isHttps);
    }

    @Override
    public String getVipServer(boolean isHttps) {
        return mHttpUrlConfig.getVipApiServer(isHttps);
    }

    @Override
    public String getFileServer() {
        return mHttpUrlConfig.getFileApiServer();
    }

    @Override
    public String getResServer() {
        return mHttpUrlConfig.getResApiServer();
    }

    @Override
    public String getServerLessTx() {
        return mHttpUrlConfig.getServerlessTxApiServer();
    }

    @Override
    public String getServerLessHw() {
        return mHttpUrlConfig.getServerlessHwApiServer();
    }

    @Override
    public String getServerLessDark() {
        return mHttpUrlConfig.getDarkServerlessApiServer();
    }

    @Override
    public String getCdnConfigServer() {
        return mHttpUrlConfig.getCdnConfigServer();
    }

    @Override
    public String getAnslytics() {
        // The two analytics methods read the sensors and focus getters of the chosen constant
        // respectively.
        return mHttpUrlConfig.getScSensorsApiServer();
    }

    @Override
    public String getAnslyticsFocus() {
        return mHttpUrlConfig.getScFocusApiServer();
    }

    @Override
    public String getH5BaseUrl() {
        return mHttpUrlConfig.getH5UrlApiServer();
    }

    @Override
    public String getWxAppID() {
        // The identifier getters pass through whatever native code stored, which is null for any
        // field it left unset.
        return mNativeConfig.getWxAppID();
    }

    @Override
    public String getWxAppSecret() {
        return mNativeConfig.getWxAppSecret();
    }

    @Override
    public String getWxMchID() {
        return mNativeConfig.getWxMchID();
    }

    @Override
    public String getWxVIPMchID() {
        return mNativeConfig.getWxVIPMchID();
    }

    @Override
    public String getWxAppKey() {
        return mNativeConfig.getWxAppKey();
    }

    @Override
    public String getAliPartner() {
        return mNativeConfig.getAliPartner();
    }

    @Override
    public String getAliSeller() {
        return mNativeConfig.getAliSeller();
    }

    @Override
    public String getSyAppId() {
        return mNativeConfig.getSyAppId();
    }

    @Override
    public String getSyAppKey() {
        return mNativeConfig.getSyAppKey();
    }

    @Override
    public String getBuglyAppID() {
        return mNativeConfig.getBuglyAppID();
    }

    @Override
    public String getWxMiniAppKey() {
        return mNativeConfig.getWxMiniAppKey();
    }

    @Override
    public String getWxVipMiniAppKey() {
        return mNativeConfig.getWxVipMiniAppKey();
    }
}
