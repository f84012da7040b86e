/*
 * Cancellation-reason popup for paid regular orders. It differs from the base popup only in how
 * reasons are fetched: the timelyTime string given at construction is passed unchanged to
 * OrderCancelApi together with the base callback, which fills the list on success.
 */
package com.melrevan.android.fruit.project.order.cancel.payed;

import android.content.Context;

import com.melrevan.android.fruit.project.order.cancel.api.OrderCancelApi;
import com.melrevan.android.fruit.project.order.cancel.bean.OrderCancelReasonBean;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;

import java.util.List;

/**
 * 常规订单 - 取消已付款订单 弹框选择取消理由
 */
public class TimelyOrderPayedCancelPopup extends BaseOrderPayedCancelPopup {
    /**
     * Sent with every reason request; it is assigned once in the constructor and never changed.
     */
    private final String timelyTime;

    public TimelyOrderPayedCancelPopup(Context context, String timelyTime, CancelReasonCallback callback) {
        super(context, callback);
        this.timelyTime = timelyTime;
    }

    /**
     * 加载 常规订单 已付款订单取消理由列表
     *
     * @param listener 回调
     */
    @Override
    protected final void loadCancelReasons(ResultCallback<HttpResult<List<OrderCancelReasonBean>>, List<OrderCancelReasonBean>> listener) {
        new OrderCancelApi(getContext())
                .getTimelyOrderCancelReasonList(timelyTime, listener);
    }
}
