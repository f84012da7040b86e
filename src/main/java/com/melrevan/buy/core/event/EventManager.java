/*
 * Wraps the process-wide default EventBus in one shared instance. Subscribers register and
 * unregister through it. Each send method builds one event object and posts it to every registered
 * subscriber of that event type. Both registration calls check first, so registering twice or
 * unregistering a subscriber that never registered does nothing instead of making EventBus throw.
 */
package com.melrevan.buy.core.event;

import android.os.Bundle;

import com.melrevan.android.pay.callback.PayControlCallbackData;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.ui.order.list.common.OrderListRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 应用内事件的发送与订阅，基于默认 EventBus。
 */
public class EventManager {
    /**
     * Created eagerly at class load, so getInstance needs no locking and always returns the same
     * object.
     */
    private static final EventManager INSTANCE = new EventManager();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    /**
     * 重复注册被忽略。
     */
    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Every send method goes through here, so all events reach the default bus and no separate bus
     * is ever used.
     */
    private void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 订单状态变化：让可见的订单列表重新加载。
     */
    public void sendOrderStateChangeEvent() {
        // The event carries no data, so subscribers act on its type alone.
        post(new OrderListRefreshEvent());
    }

    public void sendRefreshUIByMsg() {
        post(new Event.RefreshUIByMsgEvent());
    }

    public void sendVipPayOverLimitTimeEvent(String msg) {
        post(new Event.VipPayOverLimitTimeEvent(msg));
    }

    public void sendVipPayOverLimitCountEvent(String msg) {
        post(new Event.VipPayOverLimitCountEvent(msg));
    }

    public void sendSelectCouponsEvent(List<Coupon> coupons) {
        post(new Event.SelectCouponEvent(coupons));
    }

    public void sendOrderListChangeTabEvent(int index) {
        post(new Event.OrderListChangeTabEvent(index));
    }

    public void sendOpenReceiptSuccess() {
        post(new Event.OpenReceiptSuccess());
    }

    /**
     * The action string and the bundle are passed into the event unchanged, and either may be
     * null.
     */
    public void sendLoginSuccEvent(String action, Bundle bundle) {
        post(new Event.LoginSuccessEvent(action, bundle));
    }

    public void sendCommentSuccessEvent() {
        post(new Event.CommentSuccessEvent());
    }

    /**
     * 最近收货地址切换了门店：needUpdateData 表示是否需要重新拉取数据。
     */
    public void sendVIPLatelyAddressChangeStoreEvent(boolean needUpdateData) {
        post(new Event.VipAddressChangeNeedUpdateDataEvent(needUpdateData));
    }

    public void sendRefreshHeartEnjoyWebEvent(String paymentOrderId) {
        post(new Event.RefreshHeartEnjoyWebEvent(paymentOrderId));
    }

    public void sendRefreshBalanceEvent(boolean needRefresh) {
        post(new Event.RefreshBalanceEvent(needRefresh));
    }

    public void sendPaySuccessEvent() {
        post(new Event.PaySuccessEvent());
    }

    public void sendPaySuccessWithParamsEvent(PayControlCallbackData data) {
        post(new Event.PaySuccessWithParamsEvent(data));
    }
}
