package com.melrevan.android.fresh.shopcart.framework.core;

import android.text.TextUtils;

/**
 * Reads the tip codes the cart server returns.
 */
public final class TipCodeHelper {

    /** The code with which the server says the goods is for VIP members only. */
    public static final String OPEN_VIP_TIPS_CODE = "30001";

    private TipCodeHelper() {
    }

    public static boolean isOpenVipTipsCode(String tipCode) {
        return TextUtils.equals(OPEN_VIP_TIPS_CODE, tipCode);
    }
}
