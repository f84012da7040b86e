/*
 * Shows confirmation dialogs for member orders (calling the shop, cancelling unpaid or paid
 * orders, confirming receipt or pick-up, opening invoices in a WeChat mini program) and sends the
 * matching request through VipAfterSaleModel when the user confirms. Each entry point needs a
 * FragmentActivity context. After a successful request the flow closes the loading dialog, shows a
 * toast, notifies the shared refresh callback with 0 and posts an order state change event so
 * lists reload. The callback lives on one eager singleton, so whichever screen registered it last
 * receives every result.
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
import com.melrevan.android.basic.ui.LoadingDialogHost;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragmentUiBase;
import com.melrevan.buy.basic.ui.DialogViewClickListener;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.proxybridge.RouteBridge;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.vip.common.widget.VipCommonDialogFragment;
import com.melrevan.vip.model.VipAfterSaleModel;
import com.melrevan.vip.ui.good.settlement.helper.VipDialogHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * vip会员 弹框工具类(拨打电话、取消订单、确认收货、确认自提、开具电子发票)
 */
public class VipOrderDialogProvider {

    /**
     * Created eagerly, so instance is never null and the null checks in the two callback setters
     * always pass.
     */
    private static final VipOrderDialogProvider instance = new VipOrderDialogProvider();

    public static VipOrderDialogProvider getInstance() {
        return instance;
    }

    /**
     * Read when a response arrives, not when the request starts, so a callback set or removed
     * while a request is pending decides who gets the refresh.
     */
    private OnRefreshOrderDetailUICallback refreshCallback;

    public void setOnRefreshUICallback(OnRefreshOrderDetailUICallback refreshCallback) {
        if (instance!=null){
            instance.refreshCallback = refreshCallback;
        }
    }

    /**
     * Clears whatever callback is set, even one registered by another screen, so later responses
     * refresh no one.
     */
    public void removeRefreshUICallback() {
        if (instance!=null){
            instance.refreshCallback = null;
        }
    }

    /**
     * 显示loading
     */
    private void showLoading(Context context) {
        // Contexts that do not implement LoadingDialogHost get no loading dialog and no error.
        if (context instanceof LoadingDialogHost) {
            ((LoadingDialogHost) context).showLoadingDialog();
        }
    }

    /**
     * 关闭loading
     */
    private void dismissLoading(Context context) {
        if (context instanceof LoadingDialogHost) {
            ((LoadingDialogHost) context).dismissLoadingDialog();
        }
    }

    /**
     * 拨打电话--二次确认弹框
     *
     * @param context     上下文
     * @param phoneNumber 电话号码
     */
    public void showVipCallAlert(final Context context, final String phoneNumber) {
        // A context that is not a FragmentActivity gets no dialog and no toast; an empty number
        // instead shows a toast.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(context, "未获取到店家电话号码");
            return;
        }
        // The phone number itself is the dialog message, and the cancel button only dismisses.
        VipCommonDialogFragment fragment = VipCommonDialogFragment.createWithTwoButtons(
                phoneNumber,
                context.getString(R.string.common_cancel), new CommonDialogFragmentUiBase.SimpleDismissListener(),
                context.getString(R.string.phone_call), new DialogViewClickListener() {
                    @Override
                    public void onDialogViewClick(DialogFragment dialogFragment, View v, Bundle data) {
                        PhoneUtils.makeACall(phoneNumber, context);
                    }
                });
        // The tag dialog_make_call names the fragment in the activity's fragment manager.
        fragment.show(((FragmentActivity) context), "dialog_make_call");
    }

    /**
     * 取消未支付订单弹框
     * @param context
     * @param goodsOrderId 订单id
     * @param needSwitchTab 是否切换订单列表tab
     */
    public void showVipCancelUnPaidOrderAlert(Context context, String goodsOrderId, boolean needSwitchTab) {
        // An empty order id returns here with no dialog and no toast.
        if (!(context instanceof FragmentActivity) || TextUtils.isEmpty(goodsOrderId)) {
            return;
        }
        if (TextUtils.isEmpty(goodsOrderId)) {
            ToastUtils.showToast(context, "取消订单失败");
            return;
        }
        // The cancel button's listener does nothing itself; only the confirm button starts the
        // request.
        VipCommonDialogFragment fragment = VipCommonDialogFragment.createWithTwoButtons(
                "您精挑细选的商品真的要取消吗？",
                context.getString(R.string.alert_cancel_order_cancel), (dialogFragment, v, data) -> {
                },
                context.getString(R.string.alert_cancel_order_confirm), (dialogFragment, v, data) -> {
                    vipCancelUnPaidOrder(context, goodsOrderId, needSwitchTab);
                });
        fragment.show((FragmentActivity) context, "dialog_cancel_order");
    }

    /**
     * 取消未支付订单网络请求
     * @param context
     * @param goodsOrderId
     * @param needSwitchTab
     */
    public void vipCancelUnPaidOrder(Context context, String goodsOrderId, boolean needSwitchTab){
        // Can also be called directly, skipping the dialog; a loading dialog appears only for a
        // LoadingDialogHost context.
        showLoading(context);
        VipAfterSaleModel model = new VipAfterSaleModel(context);
        model.cancelUnPaidOrder(goodsOrderId, new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                dismissLoading(context);
                ToastUtils.showToast(context, "订单已取消");
                if (refreshCallback!=null){
                    refreshCallback.onRefreshOrderDetailUI(0);
                }
                //通知订单列表更新数据
                EventManager.getInstance().sendOrderStateChangeEvent();
                //切换订单列表tab
                if (needSwitchTab){
                    // Tab index 0 is requested only when the caller asked for a switch.
                    EventManager.getInstance().sendOrderListChangeTabEvent(0);
                }
            }

            @Override
            public void onFail(int errorNo, HttpError error) {
                // Failure and network error only close the loading dialog, with no toast, no
                // refresh and no event.
                dismissLoading(context);
            }

            @Override
            public void onNetworkError() {
                dismissLoading(context);
            }
        });
    }

    /**
     * 取消已支付订单弹框
     * @param context
     * @param goodsOrderId 订单id
     * @param defaultReasonStr
     * @param goodsOrderNum 订单号
     * @param sellerId
     * @param needSwitchTab 是否切换订单列表tab
     */
    public void showVipCancelHasPaidOrderAlert(Context context, String goodsOrderId, String defaultReasonStr, String goodsOrderNum,String sellerId,boolean needSwitchTab) {
        if (!(context instanceof FragmentActivity) || TextUtils.isEmpty(goodsOrderId)) {
            return;
        }
        if (TextUtils.isEmpty(goodsOrderId)) {
            ToastUtils.showToast(context, "取消订单失败");
            return;
        }

        // Opens a reason picker instead of a yes/no dialog, handing it defaultReasonStr as given.
        SelectRefundReasonDialogFragment fragment = SelectRefundReasonDialogFragment.newInstance("superVip", defaultReasonStr);
        fragment.setOnConfirmListener(new DialogViewClickListener() {
            @Override
            public void onDialogViewClick(DialogFragment dialogFragment, View v, Bundle data) {
                showLoading(context);
                // The picker's confirm bundle supplies the reason under the keys cancelID and
                // subReason; Bundle.getString yields null for a missing key, and that null is
                // passed on unchanged.
                String cancelID = data.getString("cancelID");
                String subReason = data.getString("subReason");
                VipAfterSaleModel afterSaleModel = new VipAfterSaleModel(context);
                // The reason picker stays open while the request runs. It is dismissed on success
                // or failure, but stays shown after a network error, where only the loading dialog
                // closes.
                afterSaleModel.cancelHasPaidOrder(goodsOrderId, goodsOrderNum, "3", sellerId,  cancelID, subReason,new HttpCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // Same success path as the unpaid cancel, except that the reason picker is
                        // dismissed first.
                        if (fragment != null) {
                            fragment.dismiss();
                        }
                        dismissLoading(context);
                        ToastUtils.showToast(context, "订单已取消");
                        if (refreshCallback!=null){
                            refreshCallback.onRefreshOrderDetailUI(0);
                        }
                        //通知订单列表更新数据
                        EventManager.getInstance().sendOrderStateChangeEvent();
                        //切换订单列表tab
                        if (needSwitchTab){
                            EventManager.getInstance().sendOrderListChangeTabEvent(0);
                        }
                    }

                    @Override
                    public void onFail(int errorNo, HttpError error) {//取消失败
                        dismissLoading(context);
                        // Error code 55439 gets its own dialog from VipDialogHelper. Any other
                        // failure shows the server message as a toast, or a fixed fallback when
                        // the error or its message is empty.
                        if (error !=null && error.errorCode ==55439){
                            VipDialogHelper.showCancelDialog(context);
                        }else {
                            ToastUtils.showToast(error!=null && !TextUtils.isEmpty(error.getErrorMessage())?error.getErrorMessage():"取消订单失败");
                        }
                        if (fragment != null) {
                            fragment.dismiss();
                        }
                        dismissLoading(context);
                        // Unlike the unpaid cancel, a failed paid cancel still refreshes the
                        // detail screen and posts the state change event, though it never switches
                        // tabs.
                        if (refreshCallback!=null){
                            refreshCallback.onRefreshOrderDetailUI(0);
                        }
                        //通知订单列表更新数据
                        EventManager.getInstance().sendOrderStateChangeEvent();
                    }

                    @Override
                    public void onNetworkError() {
                        dismissLoading(context);
                    }
                });
            }
        });
        // Shown through the support fragment manager, with the class simple name as its tag.
        fragment.show(((FragmentActivity)context).getSupportFragmentManager(), SelectRefundReasonDialogFragment.class.getSimpleName());
    }

    /**
     * 确认收货弹框
     * @param context
     */
    public void showVipConfirmReceiptAlter(Context context, GoodsOrder goodsOrder) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        // A null order shows a failure toast instead of opening the dialog.
        if (goodsOrder == null) {
            ToastUtils.showToast(context, "确认收货失败");
            return;
        }
        VipCommonDialogFragment fragment = VipCommonDialogFragment.createWithTwoButtons(
                context.getString(R.string.alert_receive_msg2),
                context.getString(R.string.common_cancel), new CommonDialogFragmentUiBase.SimpleDismissListener(),
                context.getString(R.string.common_confirm), (dialogFragment, v, data) -> {
                    showLoading(context);
                    VipAfterSaleModel model = new VipAfterSaleModel(context);
                    // The request is keyed by the order number, not the order id.
                    model.confirmGoodHasReceive(goodsOrder.goodsOrderNum, new HttpCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            dismissLoading(context);
                            ToastUtils.showToast(context, "确认收货成功");
                            // Success refreshes and notifies lists but never asks for a tab
                            // switch; failures only close the loading dialog.
                            if (refreshCallback!=null){
                                refreshCallback.onRefreshOrderDetailUI(0);
                            }
                            //通知订单列表更新数据
                            EventManager.getInstance().sendOrderStateChangeEvent();
                        }

                        @Override
                        public void onFail(int errorNo, HttpError error) {
                            dismissLoading(context);
                        }

                        @Override
                        public void onNetworkError() {
                            dismissLoading(context);
                        }
                    });
                });
        fragment.show((FragmentActivity) context, "showVipConfirmReceiptAlter");
    }

    /**
     * 确认自提弹框
     * @param context
     */
    public void showVipConfirmPickUpAlter(Context context,GoodsOrder goodsOrder) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        if (goodsOrder==null) {
            ToastUtils.showToast(context, "确认自提失败");
            return;
        }
        VipCommonDialogFragment fragment = VipCommonDialogFragment.createWithTwoButtons(
                context.getString(R.string.alert_receive_msg3),
                context.getString(R.string.common_cancel), new CommonDialogFragmentUiBase.SimpleDismissListener(),
                context.getString(R.string.common_confirm), (dialogFragment, v, data) -> {
                    showLoading(context);
                    VipAfterSaleModel model = new VipAfterSaleModel(context);
                    // Same flow as confirming receipt, keyed by goodsOrderNum, with its own
                    // message and toast.
                    model.confirmGoodHasPickUp(goodsOrder.goodsOrderNum, new HttpCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            dismissLoading(context);
                            ToastUtils.showToast(context, "确认自提成功");
                            if (refreshCallback!=null){
                                refreshCallback.onRefreshOrderDetailUI(0);
                            }
                            //通知订单列表更新数据
                            EventManager.getInstance().sendOrderStateChangeEvent();
                        }

                        @Override
                        public void onFail(int errorNo, HttpError error) {
                            dismissLoading(context);
                        }

                        @Override
                        public void onNetworkError() {
                            dismissLoading(context);
                        }
                    });
                });
        fragment.show((FragmentActivity) context, "dialog_receive_good");
    }

    /**
     * 开具电子发票弹框
     * @param context
     * @param goodsOrder
     */
    public void showOpenVipInvoice(Context context, GoodsOrder goodsOrder){
        // Opening and viewing an invoice show the same dialog with the same message.
        showWxMiniInvoiceDialog(context, goodsOrder, "请前往微信小程序查看/开具电子发票");
    }

    /**
     * 查看电子发票弹框
     * @param context
     * @param goodsOrder
     */
    public void showSeeVipInvoice(Context context, GoodsOrder goodsOrder){
        showWxMiniInvoiceDialog(context, goodsOrder, "请前往微信小程序查看/开具电子发票");
    }

    /**
     * 共用一个方法
     * @param context
     * @param goodsOrder
     * @param msg
     */
    private void showWxMiniInvoiceDialog(Context context, GoodsOrder goodsOrder, String msg){
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        // The cancel button just dismisses; the other button builds the jump parameters.
        VipCommonDialogFragment fragment = VipCommonDialogFragment.createWithTwoButtons(
                msg,
                context.getString(R.string.common_cancel), new CommonDialogFragmentUiBase.SimpleDismissListener(),
                context.getString(R.string.alert_to_wxmini), (dialogFragment, v, data) -> {
                    try {
                        Map<String, String> paramMap = new HashMap<>(); // 需要传递到小程序的参数
                        // All three values are read from goodsOrder.wxMiniProgram when the jump
                        // button is pressed, not when the dialog is built.
                        paramMap.put("userName", goodsOrder.wxMiniProgram.getUserName());
                        // URLDecoder turns percent escapes back into characters and a plus into a
                        // space, so a path like %2Fpages%2Findex becomes /pages/index.
                        paramMap.put("path", URLDecoder.decode(goodsOrder.wxMiniProgram.getPath(), "UTF-8")); //path需要decode一下
                        paramMap.put("miniProgramType", goodsOrder.wxMiniProgram.getMiniProgramType());
                        // The map is handed to RouteBridge under the protocol name open_wxmini.
                        RouteBridge.getInstance().createUrlByProtocolAndJump(context, "open_wxmini", paramMap);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                });
        fragment.show((FragmentActivity) context, "showVipInvoice");
    }

    /**
     * 详情界面需要刷新订单数据
     */
    public interface OnRefreshOrderDetailUICallback {
        /**
         * Called after each order action so the UI can reload; every call in this class passes 0
         * as confirmType.
         */
        void onRefreshOrderDetailUI(int confirmType);
    }
}
