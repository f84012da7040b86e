/*
 * Runs the whole payment flow for one order. showPaymentDialog stores the order, scene and
 * memberType, then fetches the wallet balance. On success it loads the pay-way ranking, falling
 * back to defaults, and after 150 ms shows a PaymentMethodDialog. The user's choice goes to
 * dispatchPay, which sends coin payments through AccountModel and every other channel through
 * PaymentManager. Results come back through HTTP callbacks or onPayCallback, since the constructor
 * registers this presenter as AccountManager's pay-back listener. Code 0 reaches handlePayResult;
 * most failure branches end in resetPayState, which only dismisses the loading dialog.
 */
package com.melrevan.buy.common.ui.payment.core.presenter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.wxpay.WxPayHelper;
import com.melrevan.android.alipay.AliPayHelper;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.mvp.presenter.BasePresenter;
import com.melrevan.android.pay.listener.PayBackListener;
import com.melrevan.android.pay.entity.PayOrderRequest;
import com.melrevan.android.pay.entity.PayResultEntity;
import com.melrevan.android.pay.center.bean.Balance;
import com.melrevan.android.thirdparty.pay.PayChannel;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.App;
import com.melrevan.buy.common.ui.payment.cmb.CmbPayEngineProvider;
import com.melrevan.buy.common.ui.payment.core.data.PaymentDataProvider;
import com.melrevan.buy.common.ui.payment.core.view.PaymentView;
import com.melrevan.buy.common.ui.payment.core.entity.PaymentInfoEntity;
import com.melrevan.buy.common.ui.payment.core.manager.PaymentManager;
import com.melrevan.buy.common.ui.payment.core.manager.PaymentResultManager;
import com.melrevan.buy.common.ui.payment.core.widget.PaymentMethodDialog;
import com.melrevan.buy.component.error.ErrorHandler;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.model.AccountModel;
import com.melrevan.buy.model.entity.PayWayAndDiscountEntity;
import com.melrevan.buy.portal.account.AccountManager;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.account.login.widget.AccountAbnormalDialog;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 支付中间层，负责所有支付流程
 */
public class CorePaymentPresenter extends BasePresenter<PaymentView> implements PayBackListener {

    /**
     * Set by dispatchPay before any routing; payWithGbCoin reads it to build the lowercase channel
     * string for the coin request.
     */
    private PayChannel payChannel;

    /**
     * Only the four-argument constructor sets this; both createPresenter overloads and the
     * two-argument constructor pass false. When true, handlePayResult still sends the order-state
     * event but skips all navigation.
     */
    private boolean isIntercept; //是否拦截支付成功后的跳转

    /**
     * Overwritten by showPaymentDialog, payWithGbCoin and payWithChannel. It is read later by
     * handlePayResult and by the recharge re-show, so it always reflects the most recent attempt.
     */
    private PaymentOrder paymentOrder;
    /**
     * At most one instance is kept; a second show request while it is visible only updates its
     * order.
     */
    private PaymentMethodDialog paymentMethodDialog;

    /**
     * Assigned only in showPaymentDialog. payWithChannel and payRealOld pass this field, not their
     * scene parameter, to PaymentManager, so it stays null if dispatchPay is called without
     * showing the dialog first.
     */
    private String scene;

    /**
     * Compared case-insensitively with "superVip" in payWithChannel to switch to super-member
     * channels, and passed to PaymentManager and PaymentResultManager.
     */
    private String memberType;

    public static CorePaymentPresenter createPresenter(FragmentActivity activity, PaymentView paymentView) {
        return new CorePaymentPresenter(activity, paymentView);
    }

    /**
     * Same as the four-argument constructor with isIntercept fixed to false; isPreload only warms
     * AccountManager's caches.
     */
    public static CorePaymentPresenter createPresenter(FragmentActivity activity, boolean isPreload, PaymentView paymentView) {
        return new CorePaymentPresenter(activity, false, isPreload, paymentView);
    }

    public CorePaymentPresenter(FragmentActivity activity, PaymentView paymentView) {
        this(activity, false, false, paymentView);
    }

    /**
     * Registering as AccountManager's pay-back listener is what routes channel results into
     * onPayCallback. The preload requests use the application context, show no loading and pass
     * null callbacks, so their results are not seen here.
     */
    public CorePaymentPresenter(FragmentActivity activity, boolean isIntercept, boolean isPreload, PaymentView paymentView) {
        super(activity, paymentView);
        this.isIntercept = isIntercept;
        AccountManager.getInstance().setPayBackListener(this);

        if (isPreload) {
            /*预加载钱包信息和支付方式排序及优惠信息*/
            AccountManager.getInstance().getAccountBalanceInfo(App.getContext(), false, "Y", "N", "N", null);
            AccountManager.getInstance().getPayWayRankAndDiscounts(App.getContext(), false, null);
        }
    }

    /**
     * Clearing the reference forces the next showPaymentMethodDialog call to build a fresh dialog
     * instead of updating this one.
     */
    public void payDialogDismiss(){
        if (paymentMethodDialog != null){
            paymentMethodDialog.dismiss();
        }

        paymentMethodDialog = null;

    }

    /**
     * Read by handlePayResult. For non-coin channels, true sends a pay-success event with the
     * result instead of starting the result query and finishing the activity.
     */
    private boolean fromWeb;

    public void setIsFromWeb(boolean fromWeb) {
        this.fromWeb = fromWeb;
    }

    /**
     * 显示支付弹窗
     *
     * @param order      支付订单
     * @param scene      业务场景
     * @param memberType 会员类型
     */
    public void showPaymentDialog(PaymentOrder order, final String scene, final String memberType) {
        // Saved before the network calls so the recharge re-show and handlePayResult can reach
        // them after the callbacks return.
        this.paymentOrder = order;
        this.scene = scene;
        this.memberType = memberType;

        // 先拉取用户钱包信息，再加载支付方式排序及优惠信息
        fetchBalanceThenShowDialog(order, scene, memberType);
    }

    /**
     * 先获取账户钱包信息，结果回调后再加载支付方式排序及优惠信息
     */
    private void fetchBalanceThenShowDialog(final PaymentOrder order, final String scene, final String memberType) {
        //有loading框提示用户操作，不使用预加载数据
        AccountManager.getInstance().getAccountBalanceInfo(getTheActivity(), true, "Y", "N", "N", new HttpCallback<Balance>() {
            // A null balance counts as a wallet of 0. walletStatus says whether the wallet covers
            // the order; for example, wallet 500 with payAmount "300" gives true, and wallet 200
            // gives false.
            @Override
            public void onSuccess(Balance data) {
                // 钱包余额（果币）
                int wallet = data != null ? data.getWalletAmount() : 0;
                boolean walletStatus = wallet >= PriceUtils.parseInt(order.payAmount);

                // 加载支付方式排序及优惠信息
                loadPayRankThenShowDialog(wallet, walletStatus, order, scene, memberType);
            }

            // On failure the flow stops silently: the loading is dismissed and no dialog or toast
            // appears.
            @Override
            public void onFail(int errorCode, HttpError error) {
                dismissLoadingDialog();
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                ToastUtils.showNoNetworkToast();
            }
        });
    }

    /**
     * 加载支付方式排序及优惠信息，结果回调后弹出支付弹窗
     */
    private void loadPayRankThenShowDialog(final int fruitCoin, final boolean walletStatus, final PaymentOrder order, final String scene, final String memberType) {
        //有loading框提示用户操作，不使用预加载数据
        AccountManager.getInstance().getPayWayRankAndDiscounts(getTheActivity(), true, new HttpCallback<ArrayList<PayWayAndDiscountEntity>>() {
            @Override
            public void onSuccess(ArrayList<PayWayAndDiscountEntity> data) {

                // A null or empty ranking is replaced by the default ranking for memberType, so
                // the dialog always receives a non-empty-capable list.
                List<PayWayAndDiscountEntity> list = data;
                if (list == null || list.size() <= 0) {
                    Logger2.debug("TAG", "onSuccess：后端没有返回了支付排序数据");
                    list = PaymentDataProvider.constrctionDefaultPayRankWay(memberType);
                } else {
                    Logger2.debug("TAG", "onSuccess：后端返回了支付排序数据 size=" + list.size());
                }

                dismissLoadingDialog();

                // list is reassigned above and so is not effectively final; this copy lets the
                // lambda capture it.
                final List<PayWayAndDiscountEntity> finalList = list;
                // 延迟 150ms 后弹出支付弹窗
                postDelay(() -> showPaymentMethodDialog(fruitCoin, walletStatus, order, scene, memberType, finalList), 150);
            }

            // Server failure reuses the null-data path of onSuccess, so the dialog still opens
            // with default ranking; only a network error ends the flow here.
            @Override
            public void onFail(int httpCode, HttpError error) {
                Logger2.debug("TAG", "onFail：httCode=" + httpCode);

                // 加载支付方式排序及优惠信息失败 -> 使用默认数据
                onSuccess(null);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                ToastUtils.showNoNetworkToast();
            }
        });
    }

    /**
     * 显示支付弹窗
     */
    private void showPaymentMethodDialog(final int fruitCoin, final boolean walletStatus, final PaymentOrder order, final String scene, final String memberType, List<PayWayAndDiscountEntity> list) {

        // The activity may have gone away during the 150 ms delay.
        if (getTheActivity() == null)
            return;

        // When a dialog is already visible, only its order is refreshed; the wallet and ranking
        // values fetched for this call are dropped.
        if (EmptyUtils.isNotEmpty(paymentMethodDialog) && paymentMethodDialog.isShowing()) {
            paymentMethodDialog.updateOrder(order);
            return;
        }

        ArrayList<PayChannel> paymentAllList = PaymentDataProvider.getPaymentAllList(memberType);
        // The dialog gets both the full channel list for memberType and the ranking/discount list,
        // plus the wallet figures computed earlier.
        paymentMethodDialog = new PaymentMethodDialog(getTheActivity(), paymentAllList, list, order, fruitCoin, walletStatus, memberType, new PaymentMethodDialog.OnPaymentMethodDialogListener() {
            @Override
            public void onPaymentMethodSelected(PayChannel payChannel, boolean useGbCoin, String orderType) {
                dispatchPay(order, payChannel, scene, useGbCoin, orderType);
            }

            // Registers a one-off lifecycle action on the activity class; when it fires,
            // showPaymentDialog reruns with the stored order and scene field, refetching the
            // balance after the recharge.
            @Override
            public void onPaymentRecharge() {
                // 订阅生命周期事件，回调时重新弹出支付弹窗
                AppContextHolder.getLifeActionManager().subscribe(getTheActivity().getClass(), 3, () -> showPaymentDialog(paymentOrder, CorePaymentPresenter.this.scene, memberType));
            }

            @Override
            public void onDismiss() {
            }
        });
        paymentMethodDialog.show();
    }


    /**
     * 支付中转，分派支付请求
     *
     * @param order      支付订单
     * @param channel    支付渠道
     * @param scene      业务场景
     * @param useGbCoin  是否使用果币支付
     * @param orderType  后端自定义订单类型
     */
    public void dispatchPay(PaymentOrder order, PayChannel channel, String scene, boolean useGbCoin, String orderType) {
        // A null order does nothing; payChannel keeps its previous value.
        if (order == null) {
            return;
        }
        payChannel = channel;
        // 如果是果币支付，则特殊处理
        if (channel.isGBPay()) {
            // Coin payments outside the "OPEN_VIP" scene go to the coin endpoint with useGbCoin
            // and orderType. Inside that scene they use the channel flow as PayChannel.GB, which
            // ignores useGbCoin and orderType.
            if (!"OPEN_VIP".equals(scene)) {
                payWithGbCoin(order, useGbCoin, orderType);
            } else {
                payWithChannel(order, PayChannel.GB, scene);
            }
        } else {
            payWithChannel(order, channel, scene);
        }
    }

    /**
     * 支付中转，不使用果币
     */
    public void dispatchPay(PaymentOrder order, PayChannel channel, String scene) {
        // Non-coin shortcut: useGbCoin is false and orderType is empty.
        dispatchPay(order, channel, scene, false, "");
    }

    /**
     * checkFruit carries dispatchPay's useGbCoin through to reqPayFruitCoin unchanged.
     */
    private void payWithGbCoin(final PaymentOrder order, boolean checkFruit, String orderType) {
        showLoadingDialog();
        this.paymentOrder = order;
        HttpCallback callback = new HttpCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                // The coin endpoint returns no PayResultEntity, so one is built with channel GB
                // and error code 0. handlePayResult then treats it like a channel success and
                // takes its coin branch.
                PayResultEntity result = new PayResultEntity();
                result.setChannel(PayChannel.GB.toString());
                result.setPayOrderNo(order.payOrderNo);
                result.setErrorCode(0);
                handlePayResult(result);

            }

            @Override
            public void onFail(int errorCode, HttpError error) {
                ErrorHandler errorHandler = ErrorHandler.create(error);
                // Both limit errors close the dialog and broadcast an event carrying the message
                // instead of showing a toast.
                if (errorHandler.isPayOverLimitTimeEvent()) {
                    dismissLoadingDialog();
                    if (EmptyUtils.isNotEmpty(paymentMethodDialog) && paymentMethodDialog.isShowing()) {
                        paymentMethodDialog.dismiss();
                    }
                    EventManager.getInstance().sendVipPayOverLimitTimeEvent(errorHandler.getErrorMessage());
                } else if (errorHandler.isPayOverLimitCountEvent()) {

                    dismissLoadingDialog();
                    if (EmptyUtils.isNotEmpty(paymentMethodDialog) && paymentMethodDialog.isShowing()) {
                        paymentMethodDialog.dismiss();
                    }
                    EventManager.getInstance().sendVipPayOverLimitCountEvent(error.getErrorMessage());
                } else if (error != null && error.errorCode == 41000) {// 账号异常，弹出该弹窗
                    dismissLoadingDialog();
                    new AccountAbnormalDialog(getTheActivity(), UserConfig.getInstance().isUserSuperOrTryVip(), false).show();
                } else if (error != null && error.errorCode == 410001) {
                    ToastUtils.showToast("交易被关闭,请重新下单");
                    dismissLoadingDialog();
                } else {
                    ToastUtils.showToast(errorHandler.getErrorMessage());
                    resetPayState(null);
                }
            }

            @Override
            public void onNetworkError() {
                ToastUtils.showNoNetworkToast();
                resetPayState(null);
            }
        };
        // The request uses the payChannel field set by dispatchPay, lowercased, rather than a
        // channel passed to this method.
        if (order != null)
            new AccountModel(getTheActivity()).reqPayFruitCoin(order.getPayOrderNo(),
                    payChannel.getChannel().toLowerCase(), order.payAmount,
                    order.timeExpire, checkFruit, orderType, callback);
    }

    /**
     * {@link PayChannel} 渠道支付
     */
    private void payWithChannel(PaymentOrder order, PayChannel channel, final String scene) {
        showLoadingDialog();
        // The substitution happens before the request is built, so request.channel and the
        // isWXPay/isALIPay checks below see the super-member channel.
        if ("superVip".equalsIgnoreCase(memberType)) {
            if (channel.isWXPay()) {
                // 微信超级会员渠道
                channel = PayChannel.WX_SVIP_MIX_APP;
            } else if (channel.isALIPay()) {
                //支付宝超级会员渠道
                channel = PayChannel.ALI_APP_SUPERVIP;
            }
        }
        this.paymentOrder = order;
        if (order != null) {
            // orderType comes from the scene parameter and eap is payAmount parsed to an int;
            // PaymentManager separately receives the scene and memberType fields.
            PayOrderRequest request = new PayOrderRequest();
            request.channel = channel.getChannel();
            request.orderType = scene;
            request.timeExpire = order.timeExpire;
            request.payOrderID = order.payOrderID;
            request.payOrderNo = order.getPayOrderNo();
            request.eap = PriceUtils.parseInt(order.payAmount);
            request.contractCode = order.contractCode;
            request.contractId = order.contractId;
            request.period = order.period;
            // WX and ALI results return through onPayCallback because this presenter is passed as
            // the listener. The lifecycle action is subscribed for both, but onWxPayTimeout only
            // acts while wxPayPending is true.
            if (channel.isWXPay() ||
                    channel.isALIPay()) {
                if (channel.isWXPay()) {
                    wxPayPending = true;
                }
                // 放入通用支付流程
                AppContextHolder.getLifeActionManager().subscribe(getTheActivity(), 3, this::onWxPayTimeout);
                PaymentManager.getInstance().dispatchPay(getTheActivity(), this.scene, this.memberType, request, this);
            } else {
                // Any other channel goes through payRealOld, whose HTTP callback handles errors
                // directly.
                payRealOld(request);
            }

        }
    }


    /**
     * Set just before a WX dispatch. It is cleared by onPayCallback or by the delayed task in
     * onWxPayTimeout, whichever runs first.
     */
    private boolean wxPayPending = false;

    /**
     * The delayed task checks and clears the flag, so one pending payment produces at most one
     * delayed failure toast.
     */
    private void onWxPayTimeout() {
        if (wxPayPending) {
            // 延时 3 秒提示支付失败
            postUIDelayed(() -> {
                if (!wxPayPending) {
                    return;
                }
                wxPayPending = false;
                ToastUtils.showToastLong(getContext(), "支付失败");
                resetPayState(null);
            }, 3000);
        }
    }


    /**
     * 调起支付的真实逻辑
     */
    @Deprecated
    public void payRealOld(PayOrderRequest request) {
        // Success only dismisses the loading; this callback does not start result handling.
        PaymentManager.getInstance().dispatchPay(getTheActivity(), scene,
                memberType, request, new HttpCallback<PaymentInfoEntity>() {
                    @Override
                    public void onSuccess(PaymentInfoEntity entity) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(int httpCode, HttpError error) {
                        dismissLoadingDialog();
                        // Code 41000 shows the account dialog; every other failure is mapped by
                        // handlePayError.
                        if (httpCode == 41000) {// 账号异常，弹出该弹窗
                            new AccountAbnormalDialog(getTheActivity(), UserConfig.getInstance().isUserSuperOrTryVip(), false).show();
                        } else {
                            handlePayError(httpCode, error);
                        }
                    }
                });
    }

    /**
     * 渠道支付结果处理
     */
    private void handlePayResult(PayResultEntity entity) {
        // The loading is dismissed first because both the coin path and onPayCallback reach this
        // method with it still visible.
        dismissLoadingDialog();
        PayChannel channel = null;
        // An unknown or null channel name makes valueOf throw. The exception is caught and channel
        // stays null, so only the event below is sent.
        try {
            channel = PayChannel.valueOf(entity.getChannel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 发送订单状态变化事件
        EventManager.getInstance().sendOrderStateChangeEvent();
        if (isIntercept || channel == null)
            return;
        if (channel.isGBPay()) { // 果币
            PaymentResultManager.getInstance().startPaySuccess(getTheActivity(), entity, paymentOrder, null, scene, memberType, fromWeb);
        } else {

            if (fromWeb) {
                EventManager.getInstance().sendPaySuccessWithParamsEvent(entity);
            } else {
                PaymentResultManager.getInstance().startQueryPayResult(getTheActivity(), channel.getChannel(), paymentOrder, scene, memberType);
                // Finishing the host activity here means later callbacks are ignored by the
                // isHostAlive check in onPayCallback.
                getTheActivity().finish();
            }

        }
    }


    /**
     * 渠道支付错误处理
     */
    @Deprecated
    private void handlePayError(int errorCode, HttpError error) {
        // 6301 and 4003 reset silently. -3 and -100 keep the server's message, and any other code
        // shows a generic failure text; for example, code 500 shows "支付失败".
        if (errorCode == 6301 || errorCode == 4003) {
            resetPayState(null);
        } else {
            String errorStr = error.getErrorMessage();
            switch (errorCode) {
                case -3:
                case -100:
                    break;
                default:
                    errorStr = "支付失败";
                    break;
            }
            resetPayState(null);
            ToastUtils.showToast(getTheActivity(), errorStr);
        }
    }

    /**
     * 支付回调
     *
     * @param activity   context
     * @param payBackEty 支付结果
     */
    @Override
    public void onPayCallback(Activity activity, PayResultEntity payBackEty) {
        // Returning early leaves wxPayPending untouched. Otherwise clearing it here, before any
        // branch, stops the delayed WX failure toast for every result.
        if (!isHostAlive()) {
            return;
        }
        wxPayPending = false;
        // A null result is treated as a failure: loading is dismissed and an error is logged, with
        // no toast.
        if (payBackEty == null) {
            resetPayState(null);
            Logger2.error("CorePaymentPresenter", "Pay back listener exception!!!");
            return;
        }
        dismissLoadingDialog();
        Logger2.debug("CorePaymentPresenter", "支付信息:" + payBackEty.getErrorStr() + ";支付错误码:" + payBackEty.getErrorCode());
        int errorCode = payBackEty.getErrorCode();
        Logger2.info("CorePaymentPresenter", "ErrorCode -->>" + errorCode);
        // 0 is success; -1/-2 and -5 show their own toasts and reset. 56010/59999 close the dialog
        // and send the same limit events as the coin path, 41000 shows the account dialog, and
        // anything else shows a generic failure.
        switch (errorCode) {
            case 41000:// 账号异常，弹出该弹窗
                new AccountAbnormalDialog(getTheActivity(), UserConfig.getInstance().isUserSuperOrTryVip(), false).show();
                break;
            case 56010:
                dismissLoadingDialog();
                if (EmptyUtils.isNotEmpty(paymentMethodDialog) && paymentMethodDialog.isShowing()) {
                    paymentMethodDialog.dismiss();
                }
                EventManager.getInstance().sendVipPayOverLimitTimeEvent(payBackEty.getErrorStr());
                break;
            case 59999:
                dismissLoadingDialog();
                if (EmptyUtils.isNotEmpty(paymentMethodDialog) && paymentMethodDialog.isShowing()) {
                    paymentMethodDialog.dismiss();
                }
                EventManager.getInstance().sendVipPayOverLimitCountEvent(payBackEty.getErrorStr());
                break;
            case 0:
                handlePayResult(payBackEty);
                break;
            case -1:
            case -2:
                ToastUtils.showToastLong(getContext(), "支付取消");
                resetPayState(null);
                break;
            case -5:
                ToastUtils.showToastLong(getContext(), "未安装微信客户端，请确认安装完成之后再重试");
                resetPayState(null);
                break;
            default:
                ToastUtils.showToastLong(getContext(), "支付失败");
                resetPayState(null);
                break;
        }
    }

    /**
     * Thin pass-throughs that hand a contract URL to the WX, ALI and CMB helpers with the given
     * activity.
     */
    public void dealWxAppPureContact(Activity context, String url) {
        WxPayHelper.dealWxAppPureContact(context, url);
    }

    public void dealAliAppPureContact(Activity context, String url) {
        AliPayHelper.dealAliAppPureContact(context, url);
    }

    public void dealZhAppPureContact(Activity context, String url) {
        CmbPayEngineProvider.getCmbPayEngine().dealZhAppPureContact(context, url);
    }

    /**
     * The argument is ignored; every caller passes null and the only effect is dismissing the
     * loading dialog.
     */
    private void resetPayState(Object object) {
        dismissLoadingDialog();
    }


    /**
     * Both lifecycle overrides only call the base presenter.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
