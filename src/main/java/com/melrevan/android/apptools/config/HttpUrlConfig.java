/*
 * Maps each backend environment to a full set of server base addresses, one enum constant per
 * environment, with each constant overriding every getter to return that environment's values.
 * find picks the constant: a non-empty melrevan.api.host system property forces LOCAL, otherwise
 * the envType key is matched against TEST, UAT and EXC, and anything unmatched falls back to EXC.
 * LOCAL builds its addresses from that property at call time, so changing the property after find
 * changes what LOCAL returns.
 */
package com.melrevan.android.apptools.config;

import android.text.TextUtils;

public enum  HttpUrlConfig {
    /**
     * Selected by find for the key server.type1.
     */
    TEST("server.type1") {
        @Override
        public String getEmsApiServer(boolean isHttps) {
            // isHttps chooses between two host families here and in the other two API getters; in
            // TEST the false branch also uses the plain http scheme.
            if (isHttps){
                return "https://eshop-ems-customer-api.eshop.huawei-test.retail.example";
            }
            return  "http://eshop-ems-customer-api.eshop.test.retail.example";

        }

        @Override
        public String getBizApiServer(boolean isHttps) {
            if (isHttps){
                return "https://eshop-api-customer.eshop.huawei-test.retail.example";
            }
            return "http://eshop-api-customer.eshop.test.retail.example";
        }

        @Override
        public String getVipApiServer(boolean isHttps) {
            if (isHttps){
                return "https://eshop-ems-bgxx-api.eshop.huawei-test.retail.example";
            }
            return "http://eshop-ems-bgxx-api.eshop.test.retail.example";
        }

        @Override
        public String getFileApiServer() {
            return "http://fastdfs-uploading.test.retail.example";
        }

        @Override
        public String getResApiServer() {
            return "http://fastdfs-download.test.retail.example/";
        }

        @Override
        public String getServerlessTxApiServer() {
            return "https://dsapp.test.retail.example";
        }

        @Override
        public String getServerlessHwApiServer() {
            return "https://dsapp.huawei-test.retail.example";
        }

        @Override
        public String getDarkServerlessApiServer() {
            return "https://serverless-runtime-api.ktest.retail.example";
        }

        @Override
        public String getCdnConfigServer() {
            return "https://serverless-cdn-uat-APPID.cos.ap-guangzhou.myqcloud.com/gray/test";
        }

        @Override
        public String getScSensorsApiServer() {
            // TEST and UAT send analytics to the default project, and EXC to its own project, on
            // the same host and port.
            return "https://sensorsdata.retail.example:8106/sa?project=default";
        }

        @Override
        public String getScFocusApiServer() {
            return  "http://sensorsdata.retail.example:8202/api/v2";
        }

        @Override
        public String getH5UrlApiServer() {
            return "https://h5-web-test.retail.example";
        }
    },
    /**
     * Selected for server.type3; its file, resource, dark serverless, sensors and focus values are
     * identical to TEST's, so only the remaining getters tell the two apart.
     */
    UAT("server.type3") {
        @Override
        public String getEmsApiServer(boolean isHttps) {
            if (isHttps) {
                return "https://eshop-ems-customer-api.eshop.huawei-staging.retail.example";
            }
            return "https://eshop-ems-customer-api.eshop.staging.retail.example";
        }

        @Override
        public String getBizApiServer(boolean isHttps) {
            if (isHttps) {
                return "https://eshop-api-customer.eshop.huawei-staging.retail.example";
            }
            return "https://eshop-api-customer.eshop.staging.retail.example";
        }

        @Override
        public String getVipApiServer(boolean isHttps) {
            if (isHttps) {
                return "https://eshop-ems-bgxx-api.eshop.huawei-staging.retail.example";
            }
            return "https://eshop-ems-bgxx-api.eshop.staging.retail.example";
        }

        @Override
        public String getFileApiServer() {
            return "http://fastdfs-uploading.test.retail.example";
        }

        @Override
        public String getResApiServer() {
            return "http://fastdfs-download.test.retail.example/";
        }

        @Override
        public String getServerlessTxApiServer() {
            return "https://dsapp.staging.retail.example";
        }

        @Override
        public String getServerlessHwApiServer() {
            return "https://dsapp.huawei-staging.retail.example";
        }

        @Override
        public String getDarkServerlessApiServer() {
            return "https://serverless-runtime-api.ktest.retail.example";
        }

        @Override
        public String getCdnConfigServer() {
            return "https://serverless-cdn-uat-APPID.cos.ap-guangzhou.myqcloud.com/gray/uat";
        }

        @Override
        public String getScSensorsApiServer() {
            return "https://sensorsdata.retail.example:8106/sa?project=default";
        }

        @Override
        public String getScFocusApiServer() {
            return "http://sensorsdata.retail.example:8202/api/v2";
        }

        @Override
        public String getH5UrlApiServer() {
            return "http://h5-web.kstaging.retail.example";
        }
    },
    /**
     * Selected for server.type2, and returned by find for every key that matches no other
     * constant, null included.
     */
    EXC("server.type2") {
        @Override
        public String getEmsApiServer(boolean isHttps) {
            if (isHttps) {
                return "https://eshop-ems-customer-api.eshop.huawei-prod.retail.example";
            }
            return "https://eshop-ems-customer-api.eshop.prod.retail.example";
        }

        @Override
        public String getBizApiServer(boolean isHttps) {
            if (isHttps) {
                return "https://eshop-api-customer.eshop.huawei-prod.retail.example";
            }
            return "https://eshop-api-customer.eshop.prod.retail.example";
        }

        @Override
        public String getVipApiServer(boolean isHttps) {
            if (isHttps) {
                return "https://eshop-ems-bgxx-api.eshop.huawei-prod.retail.example";
            }
            return "https://eshop-ems-bgxx-api.eshop.prod.retail.example";
        }

        @Override
        public String getFileApiServer() {
            return "https://fastdfs-uploading.retail.example";
        }

        @Override
        public String getResApiServer() {
            return "https://resource.retail.example/";
        }

        @Override
        public String getServerlessTxApiServer() {
            return "https://dsapp.prod.retail.example";
        }

        @Override
        public String getServerlessHwApiServer() {
            return "https://dsapp.huawei-prod.retail.example";
        }

        @Override
        public String getDarkServerlessApiServer() {
            return "https://serverless-runtime-api.retail.example";
        }

        @Override
        public String getCdnConfigServer() {
            // Unlike the TEST and UAT values, which add an environment segment after /gray, this
            // one ends at /gray.
            return "https://serverless-cdn-prod-APPID.cos.ap-guangzhou.myqcloud.com/gray";
        }

        @Override
        public String getScSensorsApiServer() {
            return "https://sensorsdata.retail.example:8106/sa?project=retailClient";
        }

        @Override
        public String getScFocusApiServer() {
            return "http://sensorsdata.retail.example:8202/api/v2";
        }

        @Override
        public String getH5UrlApiServer() {
            return "https://h5-web.retail.example";
        }
    },
    /**
     * Every server of this machine's backend stand-in, chosen by find whenever the system property
     * melrevan.api.host (e.g. http://127.0.0.1:8080) is set.
     */
    LOCAL("server.local") {
        @Override
        public String getEmsApiServer(boolean isHttps) {
            // isHttps is ignored in LOCAL; the scheme is whatever the property value carries.
            return localHost();
        }

        @Override
        public String getBizApiServer(boolean isHttps) {
            return localHost();
        }

        @Override
        public String getVipApiServer(boolean isHttps) {
            return localHost();
        }

        @Override
        public String getFileApiServer() {
            return localHost();
        }

        @Override
        public String getResApiServer() {
            // The trailing slash is appended so the resource address ends in '/', as it does in
            // every other constant.
            return localHost() + "/";
        }

        @Override
        public String getServerlessTxApiServer() {
            return localHost();
        }

        @Override
        public String getServerlessHwApiServer() {
            // the same server under its host name, so a request tells which serverless cloud it chose
            return localHost().replaceFirst("//[^:/]+", "//localhost");
        }

        @Override
        public String getDarkServerlessApiServer() {
            return localHost();
        }

        @Override
        public String getCdnConfigServer() {
            // The remote CDN values all carry a /gray path segment, and LOCAL keeps that segment
            // under the local host.
            return localHost() + "/gray";
        }

        @Override
        public String getScSensorsApiServer() {
            return localHost() + "/sa";
        }

        @Override
        public String getScFocusApiServer() {
            return localHost() + "/focus";
        }

        @Override
        public String getH5UrlApiServer() {
            return localHost() + "/h5";
        }
    };
    /**
     * The one setting that points all servers at this machine.
     */
    public static final String LOCAL_HOST_PROPERTY = "melrevan.api.host";

    /**
     * Reads the property afresh on every call and falls back to an empty string when it is unset.
     */
    private static String localHost() {
        String host = System.getProperty(LOCAL_HOST_PROPERTY, "");
        // Removes one trailing slash, so 'host:8080/' becomes 'host:8080' and suffixes such as
        // "/gray" do not produce '//'; a value ending in two slashes keeps one.
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
    /**
     * The key that find compares against the configured release type; it is assigned only by the
     * constructor.
     */
    private String envType;

    HttpUrlConfig(String envType){
        this.envType = envType;
    }

    /**
     * Resolution order matters: the property check runs first, so with the property set even a
     * valid key such as server.type3 yields LOCAL.
     */
    public static HttpUrlConfig find(String envType) {
        // TextUtils.isEmpty treats an unset and an empty property alike, so both fall through to
        // the key lookup.
        if (!TextUtils.isEmpty(System.getProperty(LOCAL_HOST_PROPERTY))) {
            return LOCAL;
        }
        for (HttpUrlConfig httpUrlConfig: values()) {
            // LOCAL is skipped, so passing server.local without the property set does not select
            // LOCAL and ends in the EXC fallback.
            if (httpUrlConfig != LOCAL && TextUtils.equals(envType,httpUrlConfig.envType)){
                return httpUrlConfig;
            }
        }
        return EXC;
    }

    /**
     * Each constant must override every abstract getter, so adding a getter means adding it to all
     * four.
     */
    public abstract String getEmsApiServer(boolean isHttps);
    public abstract String getBizApiServer(boolean isHttps);
    public abstract String getVipApiServer(boolean isHttps);
    public abstract String getFileApiServer();
    /**
     * Every constant's value here ends with '/', unlike the other getters, so callers can append a
     * relative path directly.
     */
    public abstract String getResApiServer();
    public abstract String getServerlessTxApiServer();
    public abstract String getServerlessHwApiServer();
    public abstract String getDarkServerlessApiServer();
    public abstract String getCdnConfigServer();
    public abstract String getScSensorsApiServer();
    public abstract String getScFocusApiServer();
    public abstract String getH5UrlApiServer();

}
