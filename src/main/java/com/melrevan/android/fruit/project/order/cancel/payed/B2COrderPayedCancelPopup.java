/*
 * Cancellation-reason popup for paid B2C orders. It reuses all list, selection and submit
 * behaviour of the base popup and only supplies where the reasons come from: it asks
 * OrderCancelApi for the B2C reason list and hands it the base class's result callback, which
 * fills the list on success.
 */
package com.melrevan.android.fruit.project.order.cancel.payed;

import android.content.Context;

import com.melrevan.android.fruit.project.order.cancel.api.OrderCancelApi;
import com.melrevan.android.fruit.project.order.cancel.bean.OrderCancelReasonBean;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;

import java.util.List;

/**
 * B2C 商城 - 取消已付款订单 弹框选择取消理由
 */
public class B2COrderPayedCancelPopup extends BaseOrderPayedCancelPopup {

    public B2COrderPayedCancelPopup(Context context, CancelReasonCallback callback) {
        super(context, callback);
    }

    /**
     * 加载 B2C 已付款订单取消理由列表
     *
     * @param listener 回调
     */
    @Override
    protected final void loadCancelReasons(ResultCallback<HttpResult<List<OrderCancelReasonBean>>, List<OrderCancelReasonBean>> listener) {
        new OrderCancelApi(getContext())
                .getB2COrderCancelReasonList(listener);
    }
}
