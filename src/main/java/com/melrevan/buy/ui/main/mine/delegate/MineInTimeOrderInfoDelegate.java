/*
 * Shows per-order-type count badges and routes taps on order entries to the matching order list or
 * page. Each tap first calls an empty method annotated with @AppClickEvent for that entry, then
 * runs navigation only inside UserConfig.checkLogin. The comment and return entries are also first
 * gated by a ComplianceConfig popup check. Counts arrive as a nested map keyed by order type code.
 * Every state count within a group of type codes is summed and pushed into a bubble badge. The
 * logged-out path hides all six badges.
 */
package com.melrevan.buy.ui.main.mine.delegate;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.basic.ui.delegate.LocalDelegate;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.order.project.list.OrderListTabs;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.SharedPreferencesUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.BizBubbleView;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.ui.main.mine.bean.OrderCommentCountBean;
import com.melrevan.buy.ui.order.comment.MyOrderCommentListActivity;
import com.melrevan.buy.ui.threenull.ThreeNullReturnActivity;

import java.util.HashMap;
import java.util.Map;

public class MineInTimeOrderInfoDelegate extends LocalDelegate {
    @BindView(R.id.tv_vegetables_count)
    BizBubbleView tvVegetablesCount;
    @BindView(R.id.tv_store_count)
    BizBubbleView tvStoreCount;
    @BindView(R.id.tv_fruits_count)
    BizBubbleView tvFruitsCount;
    @BindView(R.id.tv_express_count)
    BizBubbleView tvExpressCount;
    @BindView(R.id.tv_store_solitaire_count)
    BizBubbleView tvStoreSolitaireCount;
    @BindView(R.id.tv_comment_count)
    BizBubbleView tvCommentCount;

    /**
     * Written as false only after the user passes both the compliance and login checks on the
     * comment entry.
     */
    private String firstEntryMineKey = "first_entry_mine_v1";//首次进入我的页面
    public MineInTimeOrderInfoDelegate(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void attachView(android.view.View view) {
        super.attachView(view);
    }


    /**
     * A single handler for all eight order-entry layouts, which dispatches on the id of the tapped
     * view.
     */
    @OnClick({R.id.layout_all_orders, R.id.layout_comment, R.id.layout_buy, R.id.layout_vegetables, R.id.layout_express, R.id.layout_three_null_return
            , R.id.layout_store, R.id.layout_store_solitaire})
    public void onAppOrderViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.layout_all_orders://我的-全部订单点击
                // The tracking call runs before the login check, so the tap is recorded even when
                // the user is not logged in and no page opens.
                allOrderClick(view);
                UserConfig.getInstance().checkLogin(getTheActivity(), () -> {
                    // The string codes passed to getTabIndex are the same order type codes used as
                    // map keys in showAllOrderCountViewWithLogin: "10", "50", "130", "100" and
                    // "150".
                    OrderNavigator.get().startOrderListActivity(getTheActivity(), OrderListTabs.getTabIndex("0"));
                });
                break;
            case R.id.layout_comment :
                commentOrder(view);
                // The callbacks are nested, so the preference write and page start happen only
                // after the popup check and then the login check both let the callback run.
                ComplianceConfig.checkShowInfoExchangePopup(() -> {
                    UserConfig.getInstance().checkLogin(getTheActivity(), () -> {
                        SharedPreferencesUtils.put(getTheActivity(), firstEntryMineKey, false);
                        MyOrderCommentListActivity.actionStart(getTheActivity());
                    });
                });
                break;
            case R.id.layout_buy:
                appOrderClick(view);
                UserConfig.getInstance().checkLogin(getTheActivity(), () -> {
                    OrderNavigator.get().startOrderListActivity(getTheActivity(), OrderListTabs.getTabIndex("10"));
                });
                break;
            case R.id.layout_vegetables:
                vipOrderClick(view);
                UserConfig.getInstance().checkLogin(getTheActivity(), () -> {
                    OrderNavigator.get().startOrderListActivity(getTheActivity(), OrderListTabs.getTabIndex("50"));
                });
                break;
            case R.id.layout_express:
                expressOrderClick(view);
                UserConfig.getInstance().checkLogin(getTheActivity(), () -> {
                    OrderNavigator.get().startOrderListActivity(getTheActivity(), OrderListTabs.getTabIndex("130"));
                });
                break;
            case R.id.layout_three_null_return:
                threeNullReturn(view);
                ComplianceConfig.checkShowInternetShoppingPopup(() -> {
                    UserConfig.getInstance().checkLogin(getTheActivity(), () -> {
                        // Opens the return page with a fixed argument of 0.
                        ThreeNullReturnActivity.actionStart(getTheActivity(), 0);
                    });
                });
                break;
            case R.id.layout_store:
                storeOrderClick(view);
                UserConfig.getInstance().checkLogin(getTheActivity(), () -> {
                    OrderNavigator.get().startOrderListActivity(getTheActivity(), OrderListTabs.getTabIndex("100"));
                });
                break;
            case R.id.layout_store_solitaire:
                UserConfig.getInstance().checkLogin(getTheActivity(), () -> {
                    OrderNavigator.get().startOrderListActivity(getTheActivity(), OrderListTabs.getTabIndex("150"));
                });
                break;
            default:
                break;
        }
    }

    /**
     * The tracking methods below have empty bodies; each exists only to carry the event and screen
     * codes in its annotation and is invoked from the matching click case.
     */
    @AppClickEvent(eventCode = "240000014", eventName = "三无退货", screenCode = "2400", screenName = "我的")
    public void threeNullReturn(android.view.View view) {}

    @AppClickEvent(eventCode = "240000015", eventName = "查看全部订单", screenCode = "2400", screenName = "我的")
    public void allOrderClick(android.view.View view) {}

    @AppClickEvent(eventCode = "240000023", eventName = "我的评价", screenCode = "2400", screenName = "我的")
    public void commentOrder(android.view.View view) {}

    /**
     * method desc: 点击跳转-及时达订单
     */
    @AppClickEvent(eventCode = "240002001", eventName = "及时达订单", screenCode = "2400", screenName = "我的")
    public void appOrderClick(android.view.View view) {

    }

    /**
     * method desc: 点击跳转-次日达订单
     */
    @AppClickEvent(eventCode = "240002002", eventName = "次日达订单", screenCode = "2400", screenName = "我的")
    public void vipOrderClick(android.view.View view) {

    }

    /**
     * method desc: 点击跳转-全国送订单
     */
    @AppClickEvent(eventCode = "240002003", eventName = "全国送订单", screenCode = "2400", screenName = "我的")
    public void expressOrderClick(android.view.View view) {

    }

    /**
     * method desc: 点击跳转-门店订单
     */
    @AppClickEvent(eventCode = "240002005", eventName = "门店订单", screenCode = "2400", screenName = "我的")
    public void storeOrderClick(android.view.View view) {

    }

    //全部订单数量显示
    public void showAllOrderCountViewWithLogin(HashMap<String, HashMap<String, Integer>> map) {
        // A null map returns early and leaves every badge as it was.
        if (map == null) {
            return;
        }
        int fruitsCount = 0;
        int vegetableCount = 0;
        int expressCount = 0;
        int storeCount = 0;
        int storeSolitaire = 0;
        for (Map.Entry<String, HashMap<String, Integer>> orderType:map.entrySet()) {
            // Fruits sums types "10" and "90", and vegetables sums "50" and "60". For example,
            // {"10":{"a":2,"b":1},"90":{"c":3}} gives fruitsCount 6. Keys outside the listed codes
            // are ignored.
            if (orderType.getKey().equals("10") || orderType.getKey().equals("90")) {
                fruitsCount = accumulateEntryCount(fruitsCount, orderType);
            }
            if (orderType.getKey().equals("50") || orderType.getKey().equals("60")) {
                vegetableCount = accumulateEntryCount(vegetableCount, orderType);
            }
            if (orderType.getKey().equals("130"))
                expressCount = accumulateEntryCount(expressCount, orderType);
            if (orderType.getKey().equals("100"))
                storeCount = accumulateEntryCount(storeCount, orderType);
            if (orderType.getKey().equals("150"))
                storeSolitaire = accumulateEntryCount(storeSolitaire, orderType);
        }
        // Badges are set only after the whole map has been summed, so each badge shows a group
        // total, and a group with no matching key shows 0.
        tvFruitsCount.showSingleTextViewCountByRedBgNoPoint(fruitsCount);
        tvVegetablesCount.showSingleTextViewCountByRedBgNoPoint(vegetableCount);
        tvExpressCount.showSingleTextViewCountByRedBgNoPoint(expressCount);
        tvStoreCount.showSingleTextViewCountByRedBgNoPoint(storeCount);
        tvStoreSolitaireCount.showSingleTextViewCountByRedBgNoPoint(storeSolitaire);
    }

    /**
     * Adds every state count of one map entry to the running total passed in; despite its
     * parameter name, it is used for all five groups. Inner maps and their values must be
     * non-null, because unboxing a null count throws NullPointerException.
     */
    private int accumulateEntryCount(int fruitsCount, Map.Entry<String, HashMap<String, Integer>> orderType1) {
        for (Map.Entry<String, Integer> orderState:orderType1.getValue().entrySet()) {
            //角标数全部累加
            fruitsCount += orderState.getValue();
        }
        return fruitsCount;

    }

    /**
     * method desc: 评论数数量展示
     */
    public void showAllOrderCommentCountViewWithLogin(OrderCommentCountBean bean) {
        // A null bean returns early and leaves the comment badge unchanged.
        if (bean == null) {
            return;
        }
        // Only the unreviewed count is shown, converted from its string form by
        // PriceUtils.parseInt; commentCount is not read.
        tvCommentCount.showSingleTextViewCountByRedBgNoPoint(PriceUtils.parseInt(bean.getUnCommentCount()));
    }

    /**
     * method desc: 用户未登录，初始化所有订单-数量展示
     */
    public void showAllOrderCountViewWithoutLogin(String luckyMeStatus) {
        // All six badges, including the comment badge, are hidden; the status argument is not used
        // here.
        tvFruitsCount.setVisibility(android.view.View.GONE);
        tvVegetablesCount.setVisibility(android.view.View.GONE);
        tvExpressCount.setVisibility(android.view.View.GONE);
        tvStoreCount.setVisibility(android.view.View.GONE);
        tvStoreSolitaireCount.setVisibility(android.view.View.GONE);
        tvCommentCount.setVisibility(android.view.View.GONE);
    }

}
