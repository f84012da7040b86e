/*
 * Polls the payment status of an order until the payment settles or a minute passes. initView
 * reads the order number and pay numbers from the arguments and starts a CountDownTimer, and every
 * tick sends one status query. A response where all payments succeeded, a response where any
 * failed, or an HTTP failure cancels the timer and then either reports to the host activity or
 * shows a popup. If the timer runs out, the failure popup is shown. The host receives success
 * through PayResultCallback, bound in onAttach, and onDestroy cancels the timer.
 */
package com.melrevan.android.fruit.order.pay.success;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingFragment;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.fruit.order.pay.success.api.PayStatusQuery;
import com.melrevan.android.fruit.order.pay.success.bean.DmOrderPaymentStateBean;
import com.melrevan.android.fruit.order.pay.success.popup.PayFailedPopupView;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.PaySuccessFragmentPayQueryLoadingBinding;

import java.util.List;

public class PayQueryLoadingFragment extends BaseDataBindingFragment<PaySuccessFragmentPayQueryLoadingBinding> {
    /**
     * Null when the host context does not implement PayResultCallback; in that case a full success
     * only stops polling.
     */
    private PayResultCallback resultCallback;

    private String orderNo;
    private List<String> payNos;

    private final int pollIntervalMs = 3 * 1000;
    /**
     * With the 3 second interval this gives up to about 20 queries before onFinish.
     */
    private final int timeoutMs = 60 * 1000;

    private CountDownTimer countDownTimer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PayResultCallback) {
            resultCallback = (PayResultCallback) context;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.op_fru_p_pay_success_fragment_pay_query_loading;
    }

    @Override
    protected void showContentLayout() {
        super.showContentLayout();
        initTopBarForLeft("");
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            // These keys match the extras PayStatusActivity.start puts, since the activity passes
            // its intent extras as these arguments.
            orderNo = getArguments().getString("OrderNo");
            payNos = getArguments().getStringArrayList("payNos");
        }
        // onTick fires right after start and then about every interval without waiting for earlier
        // responses, so several queries may be in flight at once.
        countDownTimer = new CountDownTimer(timeoutMs, pollIntervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                queryPayStatus();
            }

            // Runs only if nothing cancelled the timer within the timeout.
            @Override
            public void onFinish() {
                // 支付超时
                showPayFailedWithRetry();
            }
        }.start();
    }

    private void queryPayStatus() {
        new PayStatusQuery(getTheActivity()).queryPayResult(
                orderNo, payNos,
                new HttpCallback<List<DmOrderPaymentStateBean>>() {
                    @Override
                    public void onSuccess(List<DmOrderPaymentStateBean> paymentStateBeanList) {
                        // A null list is ignored, and the next tick queries again.
                        if (paymentStateBeanList == null) {
                            return;
                        }
                        // Success is checked before failure. A mix of succeeded and pending
                        // entries matches neither branch, so polling goes on. An empty list counts
                        // as all succeeded.
                        if (allPaymentsSucceeded(paymentStateBeanList)) {
                            // Cancelled before reporting so later ticks send no further queries.
                            shutdownNow();
                            if (resultCallback != null) {
                                resultCallback.showPaySuccessPage();
                            }
                        } else if (anyPaymentFailed(paymentStateBeanList)) {
                            shutdownNow();
                            showPayFailedWithRetry();
                        }
                    }

                    @Override
                    public void onFail(int status, HttpError error) {
                        // Any HTTP failure ends polling at once, with no retry.
                        shutdownNow();
                        showPayNetworkError();
                    }
                }
        );
    }

    private boolean allPaymentsSucceeded(List<DmOrderPaymentStateBean> paymentStateBeanList) {
        for (DmOrderPaymentStateBean bean : paymentStateBeanList) {
            if (!bean.isPayStatusSuccess()) {
                return false;
            }
        }
        return true;
    }

    private boolean anyPaymentFailed(List<DmOrderPaymentStateBean> paymentStateBeanList) {
        for (DmOrderPaymentStateBean bean : paymentStateBeanList) {
            if (bean.isPayStatusFail()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes true where the network error popup passes false; both buttons of either popup open
     * the order list with argument 0.
     */
    private void showPayFailedWithRetry() {
        PayFailedPopupView.show(getTheActivity(), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderNavigator.get().startOrderListActivityBackFruitMine(getTheActivity(), 0);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderNavigator.get().startOrderListActivityBackFruitMine(getTheActivity(), 0);
            }
        });
    }

    private void showPayNetworkError() {
        PayFailedPopupView.show(getTheActivity(), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderNavigator.get().startOrderListActivityBackFruitMine(getTheActivity(), 0);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderNavigator.get().startOrderListActivityBackFruitMine(getTheActivity(), 0);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels before teardown so no tick sends a query after the fragment is gone.
        shutdownNow();
        super.onDestroy();
    }

    private void shutdownNow() {
        // Null if the fragment is destroyed before initView has created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
