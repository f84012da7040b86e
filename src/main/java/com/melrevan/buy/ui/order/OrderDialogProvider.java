/*
 * Shows order dialogs and sends the matching requests through OfflineOrderModel: calling the shop,
 * cancelling an unpaid order, refunding a paid order through RefundDialogFragment, confirming
 * receipt and deleting orders. One shared instance holds a single refresh callback, which a screen
 * registers with setOnRefreshUICallback and clears with removeRefreshUICallback. Request results
 * report to that callback with 0 on success or the error code on failure. Most results, success or
 * failure, also send an order-state-change event through EventManager. The dialog methods either
 * return early or cast without checking, so the context must be a FragmentActivity.
 */
package com.melrevan.buy.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.appui.alert.LoadingManager;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.netstatecontrol.NetConnectivity;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.basic.ui.CommonDialogFragmentUiBase;
import com.melrevan.buy.basic.ui.DialogViewClickListener;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.model.entity.RefundInfo;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.utils.PhoneUtils;

import java.util.List;

/**
 * 弹框提示
 * 1. 拨打商家电话时的提示框,没有号码时提示
 * 2. 取消订单时,提示是否要取消订单
 * 3. 确认收货时的收货提示框
 */
@Deprecated
public class OrderDialogProvider {

    /**
     * Created at class load; its refreshCallback is shared by every caller, so only the most
     * recently registered screen receives refresh calls.
     */
    private static final OrderDialogProvider INSTANCE = new OrderDialogProvider();

    public static OrderDialogProvider getInstance() {
        return INSTANCE;
    }

    private OnRefreshOrderDetailUICallback refreshCallback;

    /**
     * Always stores into the shared instance, even when called on another object. The null check
     * always passes, since INSTANCE is assigned at class load.
     */
    public void setOnRefreshUICallback(OnRefreshOrderDetailUICallback refreshUICallback) {
        if (OrderDialogProvider.getInstance() != null) {
            OrderDialogProvider.getInstance().refreshCallback = refreshUICallback;
        }
    }

    /**
     * Clears the shared callback so that later request results no longer reach a screen that has
     * gone away.
     */
    public void removeRefreshUICallback() {
        if (OrderDialogProvider.getInstance() != null) {
            OrderDialogProvider.getInstance().refreshCallback = null;
        }
    }

    /**
     * 商家电话弹窗
     *
     * @param context
     * @param phoneNumber 完整电话号码
     */
    public void showCallAlert(final Context context, final String phoneNumber) {
        // Non-activity contexts are ignored silently, because the dialog can only be shown through
        // a FragmentActivity.
        if (!(context instanceof FragmentActivity)) {
            return;
        }

        // A null or empty number shows a toast and no dialog.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(context, "未获取到店家电话号码");
            return;
        }

        // The phone number itself is the dialog message; the left button only dismisses, and the
        // right one dials through PhoneUtils.
        CommonDialogFragment.createWithTwoButtons(phoneNumber,
                context.getString(R.string.common_cancel), new CommonDialogFragmentUiBase.SimpleDismissListener(),
                context.getString(R.string.phone_call), new DialogViewClickListener() {
                    @Override
                    public void onDialogViewClick(DialogFragment dialog, View view, Bundle extra) {
                        PhoneUtils.makeACall(phoneNumber, context);
                    }
                })
                .show(((FragmentActivity) context), "dialog_make_call");
    }

    /**
     * 取消未支付订单
     *
     * @param context
     */
    public void showCancelOrderAlert(final Context context, final String orderId, final String cancelId) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }

        // Rejected only when both ids are empty; either one alone is passed on to the request.
        if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(cancelId)) {
            ToastUtils.showToast(context, "取消订单异常");
            return;
        }
        new AlertDialogManager()
                .setContentColor(AppContextHolder.INSTANCE.getColor(R.color.color_555555))
                .setRightClick(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AnalyticsTracker.getInstance().trackAppClick("2302_订单详情页&230202002_残忍取消");
                                // Sends orderId, a fixed "100" argument and cancelId. Both
                                // outcomes refresh the screen and broadcast a state change, so the
                                // order view reloads even after a failed cancel.
                                new OfflineOrderModel(context).cancelNotPaidOrder(orderId, "100", cancelId,
                                        new HttpCallback<Void>() {
                                            @Override
                                            public void onSuccess(Void reslut) {
                                                ToastUtils.showToast(context, "订单已取消");
                                                if (refreshCallback != null) {
                                                    // 0 tells the registered screen that the request
                                                    // succeeded.
                                                    refreshCallback.onRefreshOrderDetailUI(0);
                                                }
                                                EventManager.getInstance().sendOrderStateChangeEvent();
                                            }

                                            @Override
                                            public void onFail(int errorCode, HttpError error) {
                                                ToastUtils.showToast(context, "取消订单失败");
                                                if (refreshCallback != null) {
                                                    refreshCallback.onRefreshOrderDetailUI(errorCode);
                                                }
                                                EventManager.getInstance().sendOrderStateChangeEvent();
                                            }

                                        });
                            }
                        })
                .setLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsTracker.getInstance().trackAppClick("2302_订单详情页&230202001_考虑一下");
                    }
                })
                .showAlert(
                        context, "提示",
                        "您精挑细选的商品真的要取消吗？", context.getString(R.string.alert_cancel_order_cancel),
                        context.getString(R.string.alert_cancel_order_confirm));
    }

    /**
     * Thin wrappers around LoadingManager, so each request pairs one show with one dismiss on the
     * same context.
     */
    private void showLoading(Context context) {
        LoadingManager.showLoading(context);
    }

    private void dismissLoading(Context context) {
        LoadingManager.dismiss(context);
    }

    /**
     * Passes type 0 to the refund dialog when the order allows refunds and 1 otherwise; the dialog
     * uses it to choose its texts, and showOriginRefund decides whether the back-track checkbox
     * appears. The order must be non-null, and the context is cast to FragmentActivity without a
     * check.
     */
    public void showTimeOutCancelOrderAlert(Context context, GoodsOrder order) {
        DialogViewClickListener listener = makeRefundListener(context, order.goodsOrderID, order.isAllowRefund());
        RefundDialogFragment dialog = RefundDialogFragment.newInstance(order.showOriginRefund, order.isAllowRefund() ? 0 : 1);
        dialog.setOnConfirmListener(listener);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), RefundDialogFragment.class.getSimpleName());
    }

    private DialogViewClickListener makeRefundListener(Context context, String orderID, boolean isAllowRefund) {
        return new DialogViewClickListener() {
            @Override
            public void onDialogViewClick(DialogFragment dialog, View view, Bundle extra) {
                // When offline, shows the network toast and returns before any loading indicator
                // appears, so there is nothing to dismiss.
                if (!NetConnectivity.getConnectivityManager().isConnected()) {
                    ToastUtils.showNetErrorToast();
                    return;
                }
                showLoading(context);
                // Read from the Bundle that RefundDialogFragment builds on confirm; it holds the
                // state of its refund-back checkbox.
                boolean isBackTrack = extra.getBoolean("extra_is_back_track");
                // This path always sends cancelID and subReason as empty strings.
                requestRefund(context, orderID, isAllowRefund, isBackTrack, "", "", new HttpCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        dismissLoading(context);
                        // A checked back-track box gives the message that the money returns to the
                        // payment account within 1–7 working days; otherwise the message says it
                        // goes to the in-app wallet.
                        String refundMessage = isBackTrack ? "退款将在1-7个工作日内原路返还到您的支付账户，请注意查收。"
                                : "退款将转入您的个人账户中，请到“个人中心-钱包”中查看。";

                        // On success the refresh and the broadcast wait until the user taps this
                        // dialog's single button, not until the request returns.
                        CommonDialogFragment.createWithOneButton(refundMessage,
                                context.getString(R.string.refund_confirm),
                                new DialogViewClickListener() {
                                    @Override
                                    public void onDialogViewClick(DialogFragment dialog, View view, Bundle extra) {
                                        if (refreshCallback != null) {
                                            refreshCallback.onRefreshOrderDetailUI(0);
                                        }
                                        EventManager.getInstance().sendOrderStateChangeEvent();
                                    }
                                }
                        ).show((FragmentActivity) context, "dialog_refund_success");
                    }

                    @Override
                    public void onFail(int errorCode, HttpError error) {
                        // Shows the server's error message, or a generic refund-failed text when
                        // that message is empty.
                        LoadingManager.dismiss(context);
                        ToastUtils.showToast(TextUtils.isEmpty(error.getErrorMessage())
                                ? "退款失败" : error.getErrorMessage());
                        if (refreshCallback != null) {
                            refreshCallback.onRefreshOrderDetailUI(errorCode);
                        }
                        EventManager.getInstance().sendOrderStateChangeEvent();
                    }
                });
            }
        };
    }

    /**
     * Maps the flags to RefundInfo codes: type "2" when refunds are allowed, else "3";
     * refundChannel "3" for back-track, else "4"; requester is always "1". For example, an order
     * that allows refunds with the box ticked sends type 2 and channel 3.
     */
    private static void requestRefund(Context context, String orderID, boolean isAllowRefund, boolean isBackTrack, String cancelID, String subReason, HttpCallback<Void> callback) {
        String userID = UserConfig.getInstance().getUserId();
        RefundInfo refundInfo = RefundInfo.builder()
                .type(isAllowRefund ? "2" : "3")
                .customerId(userID)
                .goodsOrderId(orderID)
                .refundChannel(isBackTrack ? "3" : "4")
                .requester("1")
                .cancelID(cancelID)
                .subReason(subReason)
                .build();
        new OfflineOrderModel(context).cancelHasPaidOrderAndRefund(refundInfo, callback);
    }

    /**
     * 确认收货
     *
     * @param context
     */
    public void showConfirmReceiptAlter(Context context, boolean isDepositNoPay, final String orderID) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }

        // Only null is rejected here; an empty id still reaches the request.
        if (orderID == null) {
            ToastUtils.showToast(context, "确认收货失败");
            return;
        }
        // isDepositNoPay switches the message and both button labels to a second set of strings.
        CommonDialogFragment.createWithTwoButtons(
                context.getString(isDepositNoPay ? R.string.alert_receive_msg4 : R.string.alert_receive_msg),
                context.getString(isDepositNoPay ? R.string.cancel : R.string.alert_receive_cancel),
                new CommonDialogFragmentUiBase.SimpleDismissListener(),
                context.getString(isDepositNoPay ? R.string.confirm_text : R.string.alert_receive_confirm),
                new DialogViewClickListener() {
                    @Override
                    public void onDialogViewClick(DialogFragment dialog, View view, Bundle extra) {
                        showLoading(context);
                        OfflineOrderModel model = new OfflineOrderModel(context);
                        model.orderUserConfirmReceipt(orderID, new HttpCallback<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                dismissLoading(context);
                                ToastUtils.showToast("确认收货成功");
                                if (refreshCallback != null) {
                                    refreshCallback.onRefreshOrderDetailUI(0);
                                }
                                EventManager.getInstance().sendOrderStateChangeEvent();
                            }

                            @Override
                            public void onFail(int errorCode, HttpError error) {
                                // Failure shows no toast; it only dismisses the loading indicator,
                                // refreshes with the error code and broadcasts.
                                dismissLoading(context);
                                if (refreshCallback != null) {
                                    refreshCallback.onRefreshOrderDetailUI(errorCode);
                                }
                                EventManager.getInstance().sendOrderStateChangeEvent();
                            }

                        });
                    }

                })
                .show(((FragmentActivity) context), "dialog_receive_good");
    }

    /**
     * Asks for confirmation first; the cancel lambda is empty, and confirm sends the delete
     * request for the whole id list. The context is cast to FragmentActivity without a check.
     */
    public void deleteOrder(Context context, List<String> orderIdList, String cancelId) {
        CommonDialogFragment.createWithTwoButtons(AppContextHolder.INSTANCE.getString(R.string.order_delete_title),
                        AppContextHolder.INSTANCE.getString(R.string.order_delete_content),
                        "取消", (dialog, view, extra) -> {},
                        "确定", (dialog, view, extra) -> requestDeleteOrder(context, orderIdList, cancelId))
                .setContentTextAlign(3)
                .show((FragmentActivity) context, "");
    }

    private void requestDeleteOrder(Context context, List<String> orderIdList, String cancelId) {
        // Success toasts, sends sendRefreshUIByMsg instead of an order-state event, and calls
        // onBackPressed on the activity that opened the dialog.
        new OfflineOrderModel(context).deleteOrder(orderIdList,cancelId, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                AppToast.I.shortToast("订单已删除");
                EventManager.getInstance().sendRefreshUIByMsg();
                if ((FragmentActivity) context != null) {
                    ((FragmentActivity) context).onBackPressed();
                }
            }

            // Failure shows a toast, with no refresh.
            @Override
            public void onFail(int errorCode, HttpError error) {
                AppToast.I.shortToast("删除订单失败");
            }
        });
    }

    /**
     * Receives 0 after a successful request, or the request's error code after a failure.
     */
    public interface OnRefreshOrderDetailUICallback {
        void onRefreshOrderDetailUI(int errorCode);
    }

}
