/*
 * Decides whether a request goes to the gray (new) gateway. A build-wide GrayHostMode can force
 * the answer to true or false. Otherwise the answer comes from server gray configs, fetched
 * through HostGrayConfigTask, cached for 30 seconds and kept only once their start date has
 * passed. A config matches when the member ID, or the store, city or delivery-center code of the
 * business's city status, hits one of its value sets.
 */
package com.melrevan.android.http;

import android.text.TextUtils;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.addressbiz.manager.IBizCityStatus;
import com.melrevan.android.content.center.config.GrayHostMode;
import com.melrevan.android.content.center.config.RuntimeEnvService;
import com.melrevan.android.content.center.system.SystemTime;
import com.melrevan.android.framework.api.ExpiringCache;
import com.melrevan.android.framework.http.HostGrayConfigTask;
import com.melrevan.android.framework.http.HostGrayConfigTask.GrayConfig;
import com.melrevan.android.service.AccountService;
import com.melrevan.android.tools.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class GrayHostUtils {


    /**
     * Static final, so it is read once when the class loads and later runtime-mode changes are not
     * seen here.
     */
    private static final GrayHostMode grayHostMode = RuntimeEnvService.get().getGrayHostMode();

    /**
     * Holds the filtered list under the one key "GrayHostUtils", so the next fetch happens only
     * after the 30-second expiry.
     */
    private static final ExpiringCache<String,
        List<GrayConfig>> grayConfigCache = ExpiringCache.<String, List<GrayConfig>>newInstance()
        .init(30, TimeUnit.SECONDS, 1);

    /**
     * Synchronized, so callers that miss the cache wait for a single fetch and never see the list
     * while the loop below is still filling it, even though it is cached first.
     */
    private static synchronized List<GrayConfig> loadGrayConfigs() {
        List<GrayConfig> result = grayConfigCache.getIfPresent("GrayHostUtils");
        if (result != null) {
            return result;
        }
        List<GrayConfig> configList = HostGrayConfigTask.getGrayConfigs();
        // A null fetch is not cached, so each call retries the task; the empty list returned here
        // makes matchGrayConfigs report a match.
        if (configList == null) {
            return Collections.emptyList();
        }
        result = new ArrayList<>();
        grayConfigCache.put("GrayHostUtils", result);
        long currTime = SystemTime.getFixedCurrTime();
        for (GrayConfig grayConfig : configList) {
            // Keeps only configs whose start date, parsed as yyyy-MM-dd HH:mm:ss, is strictly
            // before now; if every start lies ahead, an empty list is cached and counts as a match
            // for 30 seconds.
            if (currTime > TimeFormatUtils.formatMilliseconds(
                grayConfig.getStartDate(), "yyyy-MM-dd HH:mm:ss")) {
                result.add(grayConfig);
            }
        }
        return result;
    }

    /**
     * 如果命中新网关,但是当前请求已经走的老网关,需要把老网关地址更换成新网关地址
     */
    public static boolean isUpdateNewUrlPath(String businessKey) {

        if (TextUtils.equals(GrayHostMode.GRAY_HOST.getType(), grayHostMode.getType())) {
            return true;
        } else if (TextUtils.equals(GrayHostMode.NON_GRAY_HOST.getType(),
            grayHostMode.getType())) {
            return false;
        }

        List<GrayConfig> configList = loadGrayConfigs();
        boolean matchNewServer = matchGrayConfigs(businessKey, configList);
        if (matchNewServer) {
            return true;
        } else {
            // With no key match, any active config with the tx-change flag still sends the URL to
            // the new gateway.
            for (GrayConfig config : configList) {
                if (config.isTxChangeToNewServer()) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isGrayHost(String businessKey) {
        List<GrayConfig> configList = loadGrayConfigs();
        return matchGrayConfigs(businessKey, configList);
    }

    private static boolean matchGrayConfigs(
        String businessKey, List<GrayConfig> configList) {

        // Repeated because isGrayHost reaches this method without the check in isUpdateNewUrlPath.
        if (TextUtils.equals(GrayHostMode.GRAY_HOST.getType(), grayHostMode.getType())) {
            return true;
        } else if (TextUtils.equals(GrayHostMode.NON_GRAY_HOST.getType(),
            grayHostMode.getType())) {
            return false;
        }

        // Having no active configs treats every caller as gray.
        if (configList.isEmpty()) {
            return true;
        }

        for (GrayConfig config : configList) {
            if (matchConfig(businessKey, config)) {
                return true;
            }
        }

        return false;
    }


    private static boolean matchConfig(String businessKey, GrayConfig config) {
        // Exact or ignoreFix needs set membership, prefix needs the value to start with some entry
        // (entry "10" matches member ID "1024"), postfix needs it to end with one; an empty set,
        // or a config with none of these flags, never matches.
        return matchConditions(config, businessKey, (configSet, value, ignoreFix) -> {
            if (configSet.isEmpty()) {
                return false;
            }

            if (config.isExact() || ignoreFix) {
                return configSet.contains(value);
            } else if (config.isPreFix()) {
                for (String configValue : configSet) {
                    if (value.startsWith(configValue)) {
                        return true;
                    }
                }
            } else if (config.isPostFix()) {
                for (String configValue : configSet) {
                    if (value.endsWith(configValue)) {
                        return true;
                    }
                }
            }

            return false;
        });
    }


    /**
     * @return true表示其中一个命中，false表示都没命中
     */
    private static boolean matchConditions(GrayConfig config, String businessKey,
        MatchCondition matchCondition) {
        AccountService accountService =
            ServiceLocator.service(AccountService.class);
        // Checks run as member ID, store, city, delivery center and stop at the first hit; only
        // the member ID honours prefix and postfix, the others compare for equality.
        if (matchCondition.match(
            nonNullSet(config.getMemberIdSet()),
            accountService.getUserID(),
            false)) {
            return true;
        }

        // Resolved only after the member ID misses.
        IBizCityStatus bizCityStatus = resolveBizCityStatus(businessKey);

        if (matchCondition.match(
            nonNullSet(config.getStoreCodeSet()),
            bizCityStatus.getSafeStore().getStoreCode(),
            true)) {
            return true;
        }

        if (matchCondition.match(
            nonNullSet(config.getCityCodeSet()),
            bizCityStatus.getCityCode(),
            true)) {
            return true;
        }
        if (matchCondition.match(
            nonNullSet(config.getDeliveryCenterCodeSet()),
            bizCityStatus.getDeliveryCenterCode(),
            true)) {
            return true;
        }

        return false;
    }

    private interface MatchCondition {
        /**
         * @param ignoreFixAttr 退化成相等判断
         */
        boolean match(Set<String> configSet, String value, boolean ignoreFixAttr);
    }


    private static IBizCityStatus resolveBizCityStatus(String businessKey) {
        // The key is tested as a suffix of the literal, so "fruit", ":fruit", "business_key:fruit"
        // and an empty or null key pick the fruit status; any other key picks fresh.
        if (TextUtils.isEmpty(businessKey) ||
            "business_key:fruit".endsWith(businessKey)) {
            return CityStatusManager.getFruitBizCityStatus();
        } else {
            return CityStatusManager.getFreshBizCityStatus();
        }
    }

    /**
     * A missing set becomes empty, which the matcher treats as no hit.
     */
    private static Set<String> nonNullSet(Set<String> set) {
        if (set == null) {
            return Collections.emptySet();
        } else {
            return set;
        }
    }

}
