/*
 * Shared entry point for online customer service. It only logs the calling page and shows a toast;
 * the context argument is never used and no screen is opened.
 */
package com.melrevan.buy.core.qiyukf;

import android.content.Context;

import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;

/**
 * 在线客服入口。在线客服会话由客服 SDK 提供，本构建未集成该 SDK，打开时提示改用客服电话。
 */
public class KefuManager {
    private static final KefuManager INSTANCE = new KefuManager();

    private KefuManager() {
    }

    public static KefuManager getInstance() {
        return INSTANCE;
    }

    /**
     * source 为进入客服的页面名称（用于统计）。
     */
    public void openServiceActivity(Context context, String source) {
        Logger2.info("KefuManager", "openServiceActivity from " + source);
        ToastUtils.showToast("在线客服暂不可用，请拨打客服电话");
    }
}
