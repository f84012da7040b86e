package com.melrevan.buy.common.ui.payment.cmb;

import android.app.Activity;

import com.melrevan.android.pay.center.cmb.CmbH5PayEntryActivity;

/**
 * Gives the China Merchants Bank payment engine: it opens the bank's web page for a payment or a
 * contract signing; the page reports back through the bank's return address.
 */
public class CmbPayEngineProvider {
    private static final CmbPayEngine ENGINE = new CmbPayEngine();

    private CmbPayEngineProvider() {
    }

    public static CmbPayEngine getCmbPayEngine() {
        return ENGINE;
    }

    public static class CmbPayEngine {
        /**
         * Opens the bank's signing page at url (no request data is posted).
         */
        public void dealZhAppPureContact(Activity activity, String url) {
            if (activity == null || url == null) {
                return;
            }
            CmbH5PayEntryActivity.actionStart(activity, "", url);
        }

        /**
         * Opens the bank's payment page at url, posting the signed request data.
         */
        public void pay(Activity activity, String jsonRequestData, String url) {
            if (activity == null || url == null) {
                return;
            }
            CmbH5PayEntryActivity.actionStart(activity, jsonRequestData, url);
        }
    }
}
