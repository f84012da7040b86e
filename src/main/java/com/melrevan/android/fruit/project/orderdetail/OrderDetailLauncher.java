/*
 * Turns an order, or an order number plus a page class, into an Intent for the matching detail
 * activity and starts it. launcher(order) maps the order type through pageOf and hands the number
 * on. The String overload checks its inputs, picks a context and sets the extras. The from value
 * is fixed per launcher and sent with every page it opens.
 */
package com.melrevan.android.fruit.project.orderdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.fruit.project.bean.OrderBaseBean;
import com.melrevan.android.fruit.project.orderdetail.b2c.B2CDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.solitaire.SolitaireDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.store.StoreDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.tryeat.TryEatDmOrderDetailActivity;
import com.melrevan.android.framework.api.AppContextHolder;

/**
 * Opens the detail page of an order, chosen by its order type: "10"/"0" in-time (and mixed),
 * "130" nationwide, "150" solitaire, "100" in-store, "90" try-eat. from tells where it was opened
 * (0 other pages, 2 order list, 4 payment success) and goes to the page as extra "from".
 */
public class OrderDetailLauncher {

    private final int from;

    public OrderDetailLauncher(int from) {
        this.from = from;
    }

    /**
     * Same as the two-argument form with showPay false.
     */
    public void launcher(OrderBaseBean<?, ?> order) {
        launcher(order, false);
    }

    /**
     * @param showPay open the payment at once (the list's pay button)
     */
    public void launcher(OrderBaseBean<?, ?> order, boolean showPay) {
        if (order == null) return;
        // pageOf gives null for a null or unknown type, for example "20"; then nothing opens and
        // the caller is not told.
        Class<? extends Activity> page = pageOf(order.getOrderType());
        if (page != null) {
            launcher(order.getOrderNo(), showPay, page);
        }
    }

    public void launcher(String orderNo, boolean showPay, Class<? extends Activity> page) {
        // Either missing input ends the call silently.
        if (TextUtils.isEmpty(orderNo) || page == null) return;
        Activity current = ActivityManager.getInstance().getCurActivity();
        // The top activity is preferred as context; without one, the application context is used.
        Context context = current != null ? current : AppContextHolder.INSTANCE.getAppContext();
        Intent intent = new Intent(context, page)
                .putExtra("orderNo", orderNo)
                .putExtra("showPay", showPay)
                .putExtra("from", from);
        // Android makes startActivity throw when called from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only on the fallback path.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A null type returns before the switch, since switching on a null String throws
     * NullPointerException. "0" and "10" share one page.
     */
    static Class<? extends Activity> pageOf(String orderType) {
        if (orderType == null) return null;
        switch (orderType) {
            case "0":
            case "10":
                return FruitDmOrderDetailActivity.class;
            case "130":
                return B2CDmOrderDetailActivity.class;
            case "150":
                return SolitaireDmOrderDetailActivity.class;
            case "100":
                return StoreDmOrderDetailActivity.class;
            case "90":
                return TryEatDmOrderDetailActivity.class;
            default:
                return null;
        }
    }
}
