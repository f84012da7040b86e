/*
 * Shows a waiting screen after an external payment and polls the server for the payment's final
 * state. actionStart packs the order details into an Intent and starts this screen. initParams
 * reads them back, letting a deep-link URI override three of them, and the view then shows a
 * loading layout worded for a goods purchase or a top-up. A CountDownTimer drives
 * queryPaymentState, and whichever status comes back first decides the path: success is handed to
 * PaymentResultManager, while failure, insufficient balance or timeout each switch to a failure
 * layout whose buttons report the outcome.
 */
package com.melrevan.buy.common.ui.payment.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.payment.core.entity.OrderPaymentStateEntity;
import com.melrevan.buy.common.ui.payment.core.manager.PaymentResultManager;
import com.melrevan.buy.common.ui.payment.core.widget.EllipsisAnimationView;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.model.AccountModel;
import com.melrevan.buy.utils.ViewUtils;

/**
     * 支付结果轮询+异常处理
     */
    public class PayResultLoadingActivity extends BaseCoreActivity  {
    
        /**
         * Shared by actionStart and initParams, so the extra is written and read under the same
         * key.
         */
        private static final String PAY_ORDER_TYPE = "pay_order_type";
        /**
         * urlString is only filled when actionStart was given a return URL instead of a channel
         * name; channel is sent with every status query.
         */
        private String urlString, channel;
        protected String payOrderNo;
        private String payOrderType;
        private String payOrderId;
        private String goodsOrderId;
        /**
         * The default only survives when there is no Intent, because initParams overwrites it with
         * the extra, which is null if the caller never set it.
         */
        private String goodsOrderAppType = "app";// 商品订单的应用类型
    
        private AccountModel paymentModel;
        private CountDownTimer countDownTimer;
        @BindView(R.id.rl_cmb_pay_success) RelativeLayout         paySuccessLayout;
        @BindView(R.id.rl_cmb_pay_failed)  RelativeLayout         payFailedLayout;
        @BindView(R.id.tv_cmb_pay_success_loading_title)           TextView paySuccessLoadingTv;
        @BindView(R.id.iv_cmb_pay_success_loading)                 ImageView paySuccessLoadingIv;
        @BindView(R.id.tv_cmb_pay_success_loading_detail)           TextView paySuccessLoadingDetailTv;
        @BindView(R.id.eav_cmb_pay_success_loading)     EllipsisAnimationView paySuccessLoadingAnimationEav;
        @BindView(R.id.tv_cmb_pay_failed_order_exception_title)  TextView payFailedTitleTv;
        @BindView(R.id.iv_cmb_pay_failed_order_exception)           ImageView payFailedIv;
        @BindView(R.id.tv_cmb_pay_failed_detail)                 TextView payFailedDetailTv;
        @BindView(R.id.tv_cmb_pay_failed_btn)                     TextView payFailedButtonTv;
    
        /**
         * With a 60 s timeout and 15 s interval, the timer ticks about four times, and each tick
         * sends one status query.
         */
        private final int pollIntervalMs = 15 * 1000;// 支付查询时间间隔
        private final int pollTimeoutMs = 60 * 1000;// 支付查询超时
    
        public static void actionStart(Context context, String channel, String payOrderId, String payOrderNo,
                String payOrderType, String appType) {
            // Uses an empty goods order id for callers that have none, so reportPaySuccess passes
            // "" rather than null.
            actionStart(context, channel, payOrderId, "", payOrderNo, payOrderType, appType);
        }
    
        public static void actionStart(Context context, String channel, String payOrderId, String goodsOrderId,
                String payOrderNo, String payOrderType, String appType) {
            // With no context the screen cannot be started, so the call is silently dropped.
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, PayResultLoadingActivity.class);
            // A channel value that is really the return URL is kept whole under url_string, and
            // the channel itself is fixed to ZH_APP so queries still name a channel.
            if (channel.startsWith("http://cmb_pay_return_url")) {
                intent.putExtra("url_string", channel);
                intent.putExtra("channel", PayChannel.ZH_APP.toString());
            } else {
                intent.putExtra("channel", channel);
            }
            intent.putExtra("payOrderId", payOrderId);
            intent.putExtra("intent_key_goods_order_id", goodsOrderId);
            intent.putExtra("intent_key_goods_order_app_type", appType);
            intent.putExtra("payOrderNo", payOrderNo);
            intent.putExtra(PAY_ORDER_TYPE, payOrderType);
            context.startActivity(intent);
            // Finishing the caller makes this screen replace it in the back stack, so the user
            // cannot return to the payment page once polling starts.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.finish();
            }
        }
    
        @Override
        public int bindLayout() {
            return R.layout.activity_cmb_pay_loading;
        }
    
        @Override
        public void initParams(Intent intent) {
            super.initParams(intent);
            // Created before the null-intent check so queryPaymentState always has a model, even
            // when no order data arrived.
            paymentModel = new AccountModel(getTheActivity());
            if (intent == null) {
                return;
            }
            urlString = intent.getStringExtra("url_string");
            payOrderId = intent.getStringExtra("payOrderId");
            goodsOrderId = intent.getStringExtra("intent_key_goods_order_id");
            payOrderNo = intent.getStringExtra("payOrderNo");
            channel = intent.getStringExtra("channel");
            payOrderType = intent.getStringExtra(PAY_ORDER_TYPE);
            goodsOrderAppType = intent.getStringExtra("intent_key_goods_order_app_type");
    
            Logger2.info("PayResultLoadingActivity",
                    "================ Intent中携带的数据 ================" + "\n" + "urlString" + " -->> " + urlString
                            + "\n" + "payOrderId" + " -->> " + payOrderId + "\n" + "payOrderNo" + " -->> " + payOrderNo
                            + "\n" + "channel" + " -->> " + channel + "\n" + "payOrderType" + " -->> " + payOrderType
                            + "\n" + "==============================================");
    
            // When the screen is opened from a link, its query parameters replace the three values
            // read from the extras above. A parameter missing from the link sets its field to null
            // rather than keeping the extra.
            Uri uri = intent.getData();
            if (uri == null) {
                return;
            }
            try {
                payOrderType = uri.getQueryParameter(PAY_ORDER_TYPE);
                payOrderId = uri.getQueryParameter("payOrderId");
                payOrderNo = uri.getQueryParameter("payOrderNo");
            } catch (Exception e) {
                Logger2.printException("PayResultLoadingActivity", e);
            }
    
            Logger2.info("PayResultLoadingActivity",
                    "================ Uri中携带的数据 ================" + "\n" + "payOrderType" + " -->> " + payOrderType + "\n"
                            + "payOrderId" + " -->> " + payOrderId + "\n" + "payOrderNo" + " -->> " + payOrderNo + "\n"
                            + "===========================================");
        }
    
        /**
         * Picks the loading layout from payOrderType, so it relies on initParams having already
         * run.
         */
        @Override
        public void initView() {
            super.initView();
            showInitialState();
        }
    
        @Override
        public void loadData() {
            startCountDown();
        }
    
        private void startCountDown() {
            // Each onTick passes the remaining milliseconds on, and they are only logged. If no
            // tick ends the timer with a decisive status before the 60 s run out, onFinish shows
            // the failure layout.
            countDownTimer = new CountDownTimer(pollTimeoutMs, pollIntervalMs) {
                @Override
                public void onTick(long l) {
                    queryPaymentState(l);
                }
    
                @Override
                public void onFinish() {
                    showFinalFailState();
                }
            }.start();
        }
    
        /**
         * Null until startCountDown runs, so the check lets click handlers and onDestroy call this
         * at any time.
         */
        private void cancelCountDown() {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    
        /**
         * Stopping the animation and the timer here keeps ticks and queries from running against a
         * destroyed screen.
         */
        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (paySuccessLoadingAnimationEav != null) {
                paySuccessLoadingAnimationEav.stopAnimation();
            }
            cancelCountDown();
        }
    
        private void showInitialState() {
            // Any type other than CONSUME_GOODS, including null, is treated as a top-up.
            if ("CONSUME_GOODS".equals(payOrderType)) {
                showConsumeGoodsSuccess();
            } else {
                showTopUpSuccess();
            }
        }
    
        private void showFinalFailState() {
            if ("CONSUME_GOODS".equals(payOrderType)) {
                showConsumeGoodsFailure();
            } else {
                showTopUpFailure();
            }
        }
    
        /**
         * Each show method sets both layouts' visibility, so exactly one of the success and
         * failure layouts is visible after any call. Only the success variants start the ellipsis
         * animation; every failure variant stops it.
         */
        private void showConsumeGoodsSuccess() {
            ViewUtils.setViewVisibility("PayResultLoadingActivity", paySuccessLayout, View.VISIBLE);
            ViewUtils.setViewVisibility("PayResultLoadingActivity", payFailedLayout, View.GONE);
            ViewUtils.setViewBackgroundResource("PayResultLoadingActivity", paySuccessLoadingIv, R.drawable.cmb_pay_success_loading);
            ViewUtils.setViewText("PayResultLoadingActivity", paySuccessLoadingTv, getString(R.string.pay_order));
            ViewUtils.setViewText("PayResultLoadingActivity", paySuccessLoadingDetailTv, getString(R.string.pay_success_creating_order));
            if (paySuccessLoadingAnimationEav != null) {
                paySuccessLoadingAnimationEav.startAnimation();
            }
        }
    
        /**
         * The order-exception detail text set here is one that handlerPayResultFail recognizes by
         * equality to route the button to customer service.
         */
        private void showConsumeGoodsFailure() {
            ViewUtils.setViewVisibility("PayResultLoadingActivity", paySuccessLayout, View.GONE);
            ViewUtils.setViewVisibility("PayResultLoadingActivity", payFailedLayout, View.VISIBLE);
            ViewUtils.setViewBackgroundResource("PayResultLoadingActivity", payFailedIv, R.drawable.cmb_pay_failed_loading);
            ViewUtils.setViewText("PayResultLoadingActivity", payFailedTitleTv, getString(R.string.order_exception));
            ViewUtils.setViewText("PayResultLoadingActivity", payFailedDetailTv, getString(R.string.order_exception_detail));
            ViewUtils.setViewText("PayResultLoadingActivity", payFailedButtonTv, getString(R.string.contact_service));
            if (paySuccessLoadingAnimationEav != null) {
                paySuccessLoadingAnimationEav.stopAnimation();
            }
        }
    
        private void showTopUpSuccess() {
            ViewUtils.setViewVisibility("PayResultLoadingActivity", paySuccessLayout, View.VISIBLE);
            ViewUtils.setViewVisibility("PayResultLoadingActivity", payFailedLayout, View.GONE);
            ViewUtils.setViewBackgroundResource("PayResultLoadingActivity", paySuccessLoadingIv, R.drawable.cmb_pay_success_loading);
            ViewUtils.setViewText("PayResultLoadingActivity", paySuccessLoadingTv, getString(R.string.top_up));
            ViewUtils.setViewText("PayResultLoadingActivity", paySuccessLoadingDetailTv, getString(R.string.pay_success_topping_up));
            if (paySuccessLoadingAnimationEav != null) {
                paySuccessLoadingAnimationEav.startAnimation();
            }
        }
    
        private void showTopUpFailure() {
            ViewUtils.setViewVisibility("PayResultLoadingActivity", paySuccessLayout, View.GONE);
            ViewUtils.setViewVisibility("PayResultLoadingActivity", payFailedLayout, View.VISIBLE);
            ViewUtils.setViewBackgroundResource("PayResultLoadingActivity", payFailedIv, R.drawable.cmb_pay_failed_contact_service);
            ViewUtils.setViewText("PayResultLoadingActivity", payFailedTitleTv, getString(R.string.top_up_exception));
            ViewUtils.setViewText("PayResultLoadingActivity", payFailedDetailTv, getString(R.string.top_up_exception_detail));
            ViewUtils.setViewText("PayResultLoadingActivity", payFailedButtonTv, getString(R.string.contact_service));
            if (paySuccessLoadingAnimationEav != null) {
                paySuccessLoadingAnimationEav.stopAnimation();
            }
        }
    
        /**
         * Reached only from an insufficient-balance response. Its button reads as a plain confirm,
         * not a contact-service prompt.
         */
        private void showTopUpInsufficient() {
            ViewUtils.setViewVisibility("PayResultLoadingActivity", paySuccessLayout, View.GONE);
            ViewUtils.setViewVisibility("PayResultLoadingActivity", payFailedLayout, View.VISIBLE);
            ViewUtils.setViewBackgroundResource("PayResultLoadingActivity", payFailedIv, R.drawable.cmb_pay_failed_contact_service);
            ViewUtils.setViewText("PayResultLoadingActivity", payFailedTitleTv, getString(R.string.top_up_fail));
            ViewUtils.setViewText("PayResultLoadingActivity", payFailedDetailTv, getString(R.string.top_up_exception_no_enough_money));
            ViewUtils.setViewText("PayResultLoadingActivity", payFailedButtonTv, getString(R.string.action_confirm));
            if (paySuccessLoadingAnimationEav != null) {
                paySuccessLoadingAnimationEav.stopAnimation();
            }
        }
    
        private void queryPaymentState(long l) {
            Logger2.debug("PayResultLoadingActivity", "开始查询支付结果..." + "l=" + l);
            // The current user id is read on every tick, not cached, so each query uses whatever
            // UserConfig holds at that moment.
            final String userId = UserConfig.getInstance().getUserId();
            paymentModel.queryPaymentState(userId, payOrderNo, channel, new HttpCallback<OrderPaymentStateEntity>() {
    
                @Override
                public void onSuccess(OrderPaymentStateEntity data) {
                    // A null body or a status that is none of the three checked below leaves the
                    // timer running, so the next tick simply queries again.
                    if (data == null) {
                        return;
                    }
                    // Each decisive status cancels the timer first, so no later tick or onFinish
                    // can replace the screen chosen here.
                    if (data.isPayStatusSuccess()) {
                        cancelCountDown();
                        reportPaySuccess();
                    } else if (data.isPayStatusFail()) {
                        cancelCountDown();
                        showFinalFailState();
                    } else if (data.isPayStatusInsufficient()) {// 余额不足
                        cancelCountDown();
                        showTopUpInsufficient();
                    }
                }
    
                @Override
                public void onNetworkError() {
                    // Network and HTTP errors show the failure layout straight away instead of
                    // waiting for the remaining ticks.
                    showFinalFailState();
                }
    
                @Override
                public void onFail(int statusCode, HttpError error) {
                    showFinalFailState();
                }
            });
        }
    
        private void reportPaySuccess() {
            // The empty string is passed as-is, and both order ids come from initParams or
            // actionStart.
            PaymentResultManager.getInstance().setPayResultSuccess(getTheActivity(), "", payOrderType, goodsOrderAppType,
                    payOrderId, goodsOrderId);
        }
    
        @OnClick(R.id.tv_cmb_pay_failed_btn)
        void handlerPayResultFail() {
            cancelCountDown();
            // The choice is made from the text on screen: detail text containing "客服" or equal to
            // the order-exception detail counts as a contact-service case. Any other text, or an
            // unbound view, reports a plain failure.
            boolean isContactService = payFailedDetailTv != null
                    && (payFailedDetailTv.getText().toString().contains("客服")
                            || payFailedDetailTv.getText().toString().equals(getString(R.string.order_exception_detail)));
            PaymentResultManager.getInstance().setPayResultFail(getTheActivity(), payOrderType, goodsOrderAppType,
                    isContactService);
        }
    
        /**
         * Handles the close icon on the failure layout, which has no field of its own and is wired
         * only through this click.
         */
        @OnClick(R.id.iv_cmb_pay_failed_close)
        void handlerPayClosedFail() {
            cancelCountDown();
            PaymentResultManager.getInstance().setPayResultClosedFail(getTheActivity(), payOrderType, goodsOrderAppType);
        }
    
        /**
         * The new Intent is not read, so the fields and the running poll keep the values from the
         * first launch.
         */
        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
        }
    
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Swallowing the back key leaves the failure layout's button and close icon as the
            // only ways out, both of which report a result.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 拦截返回键
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }
