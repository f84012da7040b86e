package com.melrevan.buy.portal.config;

import com.melrevan.android.framework.api.cache.CacheManager;

/**
 * Switches of the home page configuration that other pages follow. Values are kept in the cache
 * under the home-config keys; an absent value means the switch is off.
 */
public class HomeConfig {
    static final String KEY_SUPER_VIP_ACTIVATE_TIP = "home_config_support_super_vip_activate_tip";
    private static final HomeConfig INSTANCE = new HomeConfig();

    public static HomeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the home page offers the super-member activation tip (and so the member page shows
     * its entry).
     */
    public boolean isHomeSupportSuperVipActivateTip() {
        return CacheManager.I.getBoolean(KEY_SUPER_VIP_ACTIVATE_TIP, false);
    }
}
