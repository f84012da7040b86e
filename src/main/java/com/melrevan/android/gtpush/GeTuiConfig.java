/*
 * Holds one set of push credentials (app id, app key, app secret) plus a static table that maps an
 * environment-type string to a prebuilt set. HookGeTuiConfig looks up this table when it rewrites
 * application metadata, so the table's keys are the values callers pass as envType.
 */
package com.melrevan.android.gtpush;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GeTuiConfig implements Serializable {

    /**
     * Filled once at class load with four entries. Lookup is an exact HashMap key match, so an
     * envType like "server.type5" or one differing only in case finds nothing.
     */
    private static Map<String, GeTuiConfig> mCacheMap = new HashMap<String, GeTuiConfig>(4) {{
        put("server.type1", new GeTuiConfig(
                "YOUR_GETUI_APPID_1", "YOUR_GETUI_APPKEY_1", "YOUR_GETUI_APPSECRET_1"
        ));
        put("server.type2", new GeTuiConfig(
                "YOUR_GETUI_APPID_2", "YOUR_GETUI_APPKEY_2", "YOUR_GETUI_APPSECRET_2"
        ));
        put("server.type3", new GeTuiConfig(
                "YOUR_GETUI_APPID_3", "YOUR_GETUI_APPKEY_3", "YOUR_GETUI_APPSECRET_3"
        ));
        put("server.type4", new GeTuiConfig(
                "YOUR_GETUI_APPID_4", "YOUR_GETUI_APPKEY_4", "YOUR_GETUI_APPSECRET_4"
        ));
    }};

    private String getuiAppID;
    private String getuiAppkey;
    private String getuiAppSecret;

    public GeTuiConfig(String getuiAppId, String getuiAppKey, String getuiAppSecret) {
        this.getuiAppID = getuiAppId;
        this.getuiAppkey = getuiAppKey;
        this.getuiAppSecret = getuiAppSecret;
    }

    public String getGetuiAppID() {
        return getuiAppID;
    }

    public void setGetuiAppID(String getuiAppID) {
        this.getuiAppID = getuiAppID;
    }

    public String getGetuiAppkey() {
        return getuiAppkey;
    }

    public void setGetuiAppkey(String getuiAppkey) {
        this.getuiAppkey = getuiAppkey;
    }

    public String getGetuiAppSecret() {
        return getuiAppSecret;
    }

    public void setGetuiAppSecret(String getuiAppSecret) {
        this.getuiAppSecret = getuiAppSecret;
    }

    /**
     * Returns null for any key not in the table, including null. applyMetaConfig treats null as
     * "leave the metadata as it is".
     */
    public static GeTuiConfig getConfig(String envType) {
        return mCacheMap.get(envType);
    }
}
