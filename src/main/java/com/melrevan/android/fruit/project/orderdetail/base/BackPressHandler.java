package com.melrevan.android.fruit.project.orderdetail.base;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands the order's status and type (put in the page's intent on back) back to the page that
 * opened the detail, so an order list can refresh the changed order.
 */
public class BackPressHandler {

    private final Activity activity;

    public BackPressHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * @return true when the back press was fully handled and the page must not finish
     */
    public boolean onBackPressed(Intent intent) {
        if (intent != null && (intent.hasExtra("orderStatus") || intent.hasExtra("orderType"))) {
            Intent result = new Intent();
            result.putExtra("orderNo", intent.getStringExtra("orderNo"));
            result.putExtra("orderStatus", intent.getStringExtra("orderStatus"));
            result.putExtra("orderType", intent.getStringExtra("orderType"));
            activity.setResult(Activity.RESULT_OK, result);
        }
        return false;
    }
}
