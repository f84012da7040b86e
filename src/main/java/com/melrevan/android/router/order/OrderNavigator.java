/*
 * Single shared instance whose methods open order pages. The list methods all go through
 * OrderListActivity.start with a tab index and a backType of 0, 1 or 2. The String overloads first
 * map the order type to a tab index through OrderListTabs.getTabIndex. Store and solitaire detail
 * pages are started with intents built here, which carry the order number under orderNo. Those
 * intents go through the private start helper, which adds NEW_TASK for contexts that are not
 * activities.
 */
package com.melrevan.android.router.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.fruit.project.evaluation.comments.HaveEvaluationListActivity;
import com.melrevan.android.fruit.project.orderdetail.solitaire.SolitaireDmOrderDetailActivity;
import com.melrevan.android.fruit.project.orderdetail.store.StoreDmOrderDetailActivity;
import com.melrevan.android.fruit.project.refund.list.fragment.ThreeNullReturnFragment;
import com.melrevan.android.order.project.list.OrderListActivity;
import com.melrevan.android.order.project.list.OrderListTabs;
import com.melrevan.android.orderdetail.OrderDetailPageLauncherManager;

/**
 * 订单相关页面：订单列表（各标签）、门店/接龙订单详情、已评价列表、三无退货列表。
 * 订单列表的 backType：0 直接关闭，1 返回次日达“我的”，2 返回及时达“我的”。
 */
public class OrderNavigator {
    /**
     * Holds no state; one eager instance serves every caller.
     */
    private static final OrderNavigator INSTANCE = new OrderNavigator();

    private OrderNavigator() {
    }

    public static OrderNavigator get() {
        return INSTANCE;
    }

    public void startOrderListActivity(Context context, int tabIndex) {
        // Opens the tab at this index with backType 0.
        OrderListActivity.start(context, tabIndex, 0);
    }

    /**
     * 打开订单类型所在的标签。
     */
    public void startOrderListActivity(Context context, String orderType) {
        // The tab index is resolved from the order type at call time.
        OrderListActivity.start(context, OrderListTabs.getTabIndex(orderType), 0);
    }

    public void startOrderListActivityBackFruitMine(Context context, int tabIndex) {
        // Same list as above, but with backType 2.
        OrderListActivity.start(context, tabIndex, 2);
    }

    /**
     * 打开订单类型所在的标签，返回时回到及时达“我的”。
     */
    public void startOrderListActivityBackFruitMine(Context context, String orderType) {
        OrderListActivity.start(context, OrderListTabs.getTabIndex(orderType), 2);
    }

    public void startOrderListActivityBackFreshMine(Context context, int tabIndex) {
        // Opens the tab at this index with backType 1.
        OrderListActivity.start(context, tabIndex, 1);
    }

    /**
     * 门店订单详情；isComplaintRefundDetail 为投诉退款详情，position 为列表中的位置（未使用时为 0）。
     */
    public void startStoreOrderDetailActivity(Context context, String orderTicket, boolean isComplaintRefundDetail, int position) {
        Intent intent = new Intent(context, StoreDmOrderDetailActivity.class);
        // The order ticket goes under the key orderNo, the same key the solitaire detail uses.
        intent.putExtra("orderNo", orderTicket);
        intent.putExtra("isComplaintRefundDetail", isComplaintRefundDetail);
        intent.putExtra("position", position);
        start(context, intent);
    }

    public void startSolitaireOrderDetailActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, SolitaireDmOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        start(context, intent);
    }

    public void startHaveEvaluationActivity(Context context) {
        HaveEvaluationListActivity.start(context);
    }

    /**
     * 下单后打开订单详情（及时达或全国送）。
     */
    public void startOrderDetailActivityFormConfirmOrder(String orderNo, boolean isB2C) {
        // No context is passed here; the launcher receives only the order number and the isB2C
        // flag.
        OrderDetailPageLauncherManager.FruitOrderDetailLauncher.launcherFormConfirmOrder(orderNo, isB2C);
    }

    /**
     * 三无退货列表页（arguments 中带 orderType）。
     */
    public BaseDataBindingFragment getThreeNullListFragment(Context context, Bundle arguments) {
        ThreeNullReturnFragment fragment = new ThreeNullReturnFragment();
        // Arguments are set before the fragment is handed out, since setArguments must come before
        // the fragment is added.
        fragment.setArguments(arguments);
        return fragment;
    }

    private static void start(Context context, Intent intent) {
        // Activities start the page in their own task; any other context needs NEW_TASK for
        // startActivity to succeed.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
