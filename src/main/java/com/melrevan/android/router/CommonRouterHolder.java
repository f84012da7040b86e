/*
 * Exposes one shared CommonRouterProtocol whose methods start the QR scan page for a result and
 * open customer service through KefuManager.
 */
package com.melrevan.android.router;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.melrevan.buy.common.ui.qrcode.CommonQRCodeScanActivity;
import com.melrevan.buy.core.qiyukf.KefuManager;

/**
 * 各模块共用的页面入口（扫码、在线客服）。
 */
public final class CommonRouterHolder {
    /**
     * Created once at class load; it holds no state, so every caller shares it.
     */
    private static final CommonRouterProtocol PROTOCOL = new CommonRouterProtocol();

    private CommonRouterHolder() {
    }

    public static CommonRouterProtocol getCommonRouterProtocol() {
        return PROTOCOL;
    }

    public static class CommonRouterProtocol {

        /**
         * 打开通用扫码页，结果经 fragment 的 onActivityResult(requestCode) 返回。
         */
        public void actionStartCommonQRCode(Fragment fragment, String inputRegex, int[] inputLengths, int requestCode) {
            // A fragment that is not attached to an activity can neither build the intent nor
            // start it, so the call does nothing.
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            fragment.startActivityForResult(CommonQRCodeScanActivity.getIntent(fragment.getActivity(), inputRegex, inputLengths), requestCode);
        }

        public void startCustomerService(Activity activity, String source) {
            KefuManager.getInstance().openServiceActivity(activity, source);
        }
    }
}
