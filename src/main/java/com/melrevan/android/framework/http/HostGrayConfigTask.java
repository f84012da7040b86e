package com.melrevan.android.framework.http;

import android.content.Context;
import android.text.TextUtils;

import androidx.startup.Initializer;

import com.melrevan.android.framework.api.FrameworkTask;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.okbase.cache.CacheMode;
import com.melrevan.android.okbase.callback.ResponseCallback;
import com.melrevan.android.okbase.converter.ResponseConverter;
import com.melrevan.android.okbase.request.GetRequest;
import com.melrevan.android.okbase.request.RequestFactory;
import com.melrevan.android.okbase.request.base.RequestError;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import lombok.Getter;

/**
 * 灰度配置文件获取
 */
public class HostGrayConfigTask implements Initializer<Boolean> {
    private static final String TAG = "Initializer-HostGrayConfigTask";

    /**
     * Null until a fetch passes both checks in onSuccess, and nothing here resets it, so callers
     * of getGrayConfigs() must handle null.
     */
    private static List<GrayConfig> grayConfigs;

    public static List<GrayConfig> getGrayConfigs() {
        return grayConfigs;
    }

    @Override
    public Boolean create(Context context) {
        FLogger.I.debug(TAG, "begin run");
        // The URL is the CDN config server base plus "/grayFile.json". The empty anonymous
        // ResponseConverter subclass keeps GrayObj recorded in its generic superclass type, which
        // a plain instance would not.
        GetRequest<GrayObj> request = new RequestFactory().get(ConfigService.I.getCdnConfigServer() + "/grayFile.json")
                .converter(new ResponseConverter<GrayObj>() {
                });
        // The REQUEST_FAILED_READ_CACHE mode makes a failed network request fall back to the
        // cached copy.
        request.cacheTime(-1).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).timeout(300);
        request.execute(new ResponseCallback<GrayObj>() {
            @Override
            public void onSuccess(RequestError<GrayObj> response) {

                // Unsuccessful responses are ignored, so grayConfigs keeps its earlier value.
                if (response.isSuccessful()) {

                    GrayObj bean = response.getBody();

                    // The version must be listed as this exact string. Whitespace or any other
                    // spelling means no match.
                    boolean vCon = bean.getVersionList().contains("4.11.0.0");
                    boolean openGray = bean.isOpenGray();
                    // Both conditions must hold. With the version listed but the gray flag off,
                    // grayConfigs is left unchanged.
                    if (vCon && openGray) {
                        grayConfigs = bean.getGrayList();
                    }
                }
            }

        });
        return true;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // Makes Startup run FrameworkTask first, which the ConfigService server lookup above
        // relies on.
        return Collections.singletonList(FrameworkTask.class);
    }

    /**
     * One gray rule: sets of member, store, city and delivery-center codes, start and end date
     * strings, and a code type that selects how codes are matched.
     */
    public static class GrayConfig implements BaseSerializableEntity {
        @Getter
        private Set<String> memberIdSet;
        @Getter
        private Set<String> storeCodeSet;
        @Getter
        private Set<String> cityCodeSet;
        @Getter
        private Set<String> deliveryCenterCodeSet;
        @Getter
        private String startDate;
        @Getter
        private String endDate;
        @Getter
        private String grayCodeType;
        @Getter
        private String txChangeToNewServer;

        public void setCityCodeSet(Set<String> cityCodeSet) {
            this.cityCodeSet = cityCodeSet;
        }

        public void setDeliveryCenterCodeSet(Set<String> deliveryCenterCodeSet) {
            this.deliveryCenterCodeSet = deliveryCenterCodeSet;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setGrayCodeType(String grayCodeType) {
            this.grayCodeType = grayCodeType;
        }

        public void setMemberIdSet(Set<String> memberIdSet) {
            this.memberIdSet = memberIdSet;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStoreCodeSet(Set<String> storeCodeSet) {
            this.storeCodeSet = storeCodeSet;
        }

        public void setTxChangeToNewServer(String txChangeToNewServer) {
            this.txChangeToNewServer = txChangeToNewServer;
        }

        /**
         * The raw string is read through isValueTrue, inherited via BaseSerializableEntity.
         */
        public boolean isTxChangeToNewServer() {
            return isValueTrue(txChangeToNewServer);
        }

        /**
         * The three match modes compare grayCodeType exactly. If it is null or any other string,
         * isExact(), isPostFix() and isPreFix() all return false.
         */
        public boolean isExact() {
            return TextUtils.equals("exact", grayCodeType);
        }

        public boolean isPostFix() {
            return TextUtils.equals("postfix", grayCodeType);
        }

        public boolean isPreFix() {
            return TextUtils.equals("prefix", grayCodeType);
        }
    }

    /**
     * Top-level shape of grayFile.json. The open flag is stored as a string, with a raw getter and
     * a boolean view.
     */
    private static class GrayObj implements BaseSerializableEntity {
        private List<GrayConfig> grayList;
        private String isOpenGray;
        @Getter
        private Set<String> versionList;

        public void setGrayList(List<GrayConfig> grayList) {
            this.grayList = grayList;
        }

        public void setIsOpenGray(String isOpenGray) {
            this.isOpenGray = isOpenGray;
        }

        public void setVersionList(Set<String> versionList) {
            this.versionList = versionList;
        }

        public String getIsOpenGray() {
            return isOpenGray;
        }

        public List<GrayConfig> getGrayList() {
            return grayList;
        }

        /**
         * Read by create() together with the version list to decide whether grayList is published.
         */
        public boolean isOpenGray() {
            return isValueTrue(isOpenGray);
        }
    }

}
