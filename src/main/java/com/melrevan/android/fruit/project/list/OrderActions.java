/*
 * Runs what an order's buttons do, through the single INSTANCE. Actions that change an order first
 * show a confirmation dialog, and only its right button sends the request through the nested
 * OrderActionApi. The shared done callback shows a toast and, on success only, runs the caller's
 * Runnable, which may be null. Buying again turns the order's goods into cart beans and hands them
 * to the cart manager; the map and phone actions go through startOrToast.
 */
package com.melrevan.android.fruit.project.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.ShopCartActivity;
import com.melrevan.android.fruit.biz.shopcart.ShopCartManager;
import com.melrevan.android.fruit.biz.shopcart.framework.BatchGoodRequest;
import com.melrevan.android.fruit.project.bean.OrderBaseBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.OrderStoreBean;
import com.melrevan.android.fruit.project.logistics.ExpressLogisticsActivity;
import com.melrevan.android.fruit.project.order.cancel.payed.B2COrderPayedCancelPopup;
import com.melrevan.android.fruit.project.order.cancel.payed.CancelReasonCallback;
import com.melrevan.android.fruit.project.order.cancel.payed.TimelyOrderPayedCancelPopup;
import com.melrevan.android.fruit.project.order.refund.DmRefundGoodsDetailActivity;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.buy.ui.order.comment.OrderCommentActivity;
import com.melrevan.buy.ui.receipt.OpenReceiptNewActivity;
import com.melrevan.buy.ui.receipt.ReceiptDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What an order's buttons do, on the order lists and on the order detail pages: the order changes
 * (cancel, confirm receipt, delete, time-out refund) go to the server and then run the caller's
 * refresh; the others open the page or app that serves them.
 */
public final class OrderActions {

    /**
     * The constructor is private, so every caller shares this one instance and its single request
     * object.
     */
    public static final OrderActions INSTANCE = new OrderActions();

    /**
     * Built without a Context through the no-argument BaseModel constructor.
     */
    private final OrderActionApi api = new OrderActionApi();

    private OrderActions() {
    }

    /** Puts the order's goods in the cart again and opens the cart. */
    public void onOrderAgain(Context context, OrderBeanProxy<?> order) {
        onOrderAgain(context, order, null);
    }

    public void onOrderAgain(Context context, OrderBeanProxy<?> order, Map<String, SnapShotGoodsInfoBean> snapshots) {
        List<DmFruitGoodBean> goods = new ArrayList<>();
        for (OrderGoodsBean item : order.getOrderGoodsListForBuyAgain()) {
            // Null items and items without a goods sn are skipped, because the cart bean is keyed
            // on it.
            if (item == null || TextUtils.isEmpty(item.getGoodsSn())) continue;
            DmFruitGoodBean bean = new DmFruitGoodBean();
            bean.setGoodsSn(item.getGoodsSn());
            bean.setGoodsId(item.getGoodsId());
            bean.setGoodsName(item.getGoodsName());
            bean.setTakeawayAttr(item.getTakeawayAttr());
            // A quantity of zero or less is raised to one: a line with quantity 0 goes in as count
            // 1.
            bean.setCount(Math.max(1, item.getQuantity()));
            goods.add(bean);
        }
        // When every item was skipped, only the toast is shown and nothing is sent to the cart.
        if (goods.isEmpty()) {
            AppToast.I.shortToast("商品已失效，无法再来一单");
            return;
        }
        BatchGoodRequest request = BatchGoodRequest.batchBuilder().context(context).dmFruitGoodBeanList(goods).build();
        // The hook is registered before buyAgain runs the request, so the cart page opens from the
        // request's after-run step rather than right away.
        request.addAfterExeRun(() -> ShopCartActivity.actionStart(context));
        ShopCartManager.getInstance().buyAgain(request);
    }

    public void onCommentOrder(Context context, OrderBeanProxy<?> order) {
        OrderBaseBean<?, ?> bean = order.getOriginData();
        OrderCommentActivity.actionStart(context, bean.getOrderNo(), bean.getOrderNo());
    }

    /** Opens a map app with the route to the store. */
    public void onConsultMap(Context context, OrderBeanProxy<?> order) {
        OrderStoreBean store = order.getOriginData().getStore();
        // A route needs both coordinates, so a missing store, latitude or longitude ends with a
        // toast.
        if (store == null || TextUtils.isEmpty(store.getLatitude()) || TextUtils.isEmpty(store.getLongitude())) {
            AppToast.I.shortToast("暂无门店位置信息");
            return;
        }
        // With latitude "31.2" and longitude "121.4" this gives geo:31.2,121.4?q=31.2,121.4(name),
        // the store's short name URI-encoded as the label.
        Uri uri = Uri.parse("geo:" + store.getLatitude() + "," + store.getLongitude() + "?q="
                + store.getLatitude() + "," + store.getLongitude() + "(" + Uri.encode(String.valueOf(store.getShortName())) + ")");
        startOrToast(context, new Intent(Intent.ACTION_VIEW, uri), "未安装地图应用");
    }

    /** Dials the store. */
    public void onContactStore(Context context, OrderBeanProxy<?> order) {
        OrderStoreBean store = order.getOriginData().getStore();
        if (store == null || TextUtils.isEmpty(store.getTelephone())) {
            AppToast.I.shortToast("暂无门店电话");
            return;
        }
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        startOrToast(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + store.getTelephone())), "无法拨打电话");
    }

    /** Opens the page that opens an invoice for this one order, by its number. */
    public void onOpenInvoice(Context context, OrderBeanProxy<?> order) {
        OrderBaseBean<?, ?> bean = order.getOriginData();
        OpenReceiptNewActivity.actionStart(context, 1, "O2O", bean.getOrderType(), bean.getOrgCode(),
                bean.getPayment().getShouldPrice(), bean.getFinishTime(), bean.getOrderNo(), bean.getOrderNo());
    }

    public void onSeeInvoice(Context context, OrderBeanProxy<?> order) {
        OrderBaseBean<?, ?> bean = order.getOriginData();
        ReceiptDetailActivity.actionStart(context, "app", bean.getOrderNo(), bean.getOrderType());
    }

    /** Refund of unsatisfying goods ("三无退货") starts from the first goods of the order not yet in a refund. */
    public void onThreeNullReturn(Context context, OrderBeanProxy<?> order) {
        OrderBaseBean<?, ?> bean = order.getOriginData();
        List<OrderGoodsBean> goods = order.getOrderGoodsList();
        // Picks the first goods with no refund order: if A is in a refund and B is not, B's sn is
        // used. If every goods is in a refund, or the one found has no sn, Optional falls back to
        // the empty string.
        String goodsKey = goods.stream().filter(g -> g.getRefundOrder() == null).findFirst().map(OrderGoodsBean::getGoodsSn).orElse("");
        DmRefundGoodsDetailActivity.actionStartWithExtra(context, bean.getOrderNo(), goodsKey);
    }

    public void onViewLogistics(Context context, OrderBeanProxy<?> order) {
        ExpressLogisticsActivity.actionStartWithExtras(context, order.getOriginData().getOrderNo());
    }

    public void onConfirmReceipt(Context context, OrderBeanProxy<?> order, Runnable onDone) {
        String orderNo = order.getOriginData().getOrderNo();
        // The request goes out only from the right-hand confirm button; cancelling the dialog
        // sends nothing.
        new AlertDialogManager().showAlert(context, "确认已收到商品了么?", "取消", "确认")
                .setRightClick(v -> api.confirmReceipt(orderNo, done("已确认收货", onDone)));
    }

    /**
     * An unpaid order is cancelled after a confirmation; a paid one asks for the reason first
     * (the in-time or the nationwide reasons).
     */
    public void onCancelOrder(Context context, OrderBeanProxy<?> order, Runnable onDone) {
        OrderBaseBean<?, ?> bean = order.getOriginData();
        String orderNo = bean.getOrderNo();
        // An unpaid order needs no reason, so it is cancelled with an empty cancel id.
        if (!order.isPay()) {
            new AlertDialogManager().showAlert(context, "确认取消订单么?", "再想想", "确认取消")
                    .setRightClick(v -> api.cancelOrder(orderNo, "", done("订单已取消", onDone)));
            return;
        }
        // A null reason is sent as an empty id; the popup is dismissed only on success, so after a
        // failure it stays open for another try.
        CancelReasonCallback callback = (popup, reason) -> api.cancelOrder(orderNo,
                reason == null ? "" : reason.getCancelID(), new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        popup.dismiss();
                        AppToast.I.shortToast("订单已取消");
                        if (onDone != null) onDone.run();
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        // Unlike done, this falls back to the fixed text only when error is null,
                        // not when its message is empty.
                        AppToast.I.shortToast(error == null ? "取消失败" : error.errorMessage);
                    }
                });
        // Express orders get the nationwide reason popup; all others get the in-time popup, which
        // also takes the order's end dispatch time.
        new XPopup.Builder(context).asCustom(order.isExpressOrder()
                ? new B2COrderPayedCancelPopup(context, callback)
                : new TimelyOrderPayedCancelPopup(context, bean.getEndDispatchTime(), callback)).show();
    }

    public void onDeleteOrder(Context context, String orderNo, String orderType) {
        new AlertDialogManager().showAlert(context, "确认删除订单么? 删除后不可恢复", "取消", "删除")
                .setRightClick(v -> api.deleteOrder(orderNo, orderType, done("订单已删除", () -> {
                    // The order is gone after deleting, so the page is closed when the context is
                    // an Activity; no Runnable is taken here.
                    if (context instanceof android.app.Activity) ((android.app.Activity) context).finish();
                })));
    }

    /**
     * Refunds an order delivered late.
     *
     * @param allowRefund        whether the order may still be refunded
     * @param showOriginRefund   whether the money goes back the way it was paid
     */
    public void onTimeOutCancelOrder(Context context, String orderNo, String goodsKey, String payAmount, String reason,
                                     boolean allowRefund, boolean showOriginRefund, Runnable onDone) {
        // Refused with a toast before any dialog is shown.
        if (!allowRefund) {
            AppToast.I.shortToast("该订单暂不支持退款");
            return;
        }
        // The dialog shows the amount as parsed by NumberUtils.Amount, while the request sends
        // payAmount as it was given.
        new AlertDialogManager().showAlert(context, String.format("订单配送超时，确认申请退款¥%s么?",
                        com.melrevan.android.framework.api.utils.NumberUtils.Amount.parse(payAmount).toPlainString()), "取消", "确认")
                .setRightClick(v -> api.timeOutRefund(orderNo, payAmount, reason, showOriginRefund, done("退款申请已提交", onDone)));
    }

    /**
     * On failure onDone is not run; the server's message is shown, or the fixed text when the
     * error or its message is missing.
     */
    private static HttpCallback<Object> done(String message, Runnable onDone) {
        return new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                AppToast.I.shortToast(message);
                if (onDone != null) onDone.run();
            }

            @Override
            public void onFail(int code, HttpError error) {
                AppToast.I.shortToast(error == null || TextUtils.isEmpty(error.errorMessage) ? "操作失败，请稍后重试" : error.errorMessage);
            }
        };
    }

    private static void startOrToast(Context context, Intent intent, String failText) {
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null result means no installed app takes the intent; startActivity would then throw
        // ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            AppToast.I.shortToast(failText);
            return;
        }
        context.startActivity(intent);
    }

    /** The order change requests. */
    private static class OrderActionApi extends BaseModel<ApiService> {
        void cancelOrder(String orderNo, String cancelId, HttpCallback<Object> callback) {
            // The id is sent under the key cancelID; unpaid cancels send an empty string.
            call("cancelOrder", Object.class, callback, "orderNo", orderNo, "cancelID", cancelId);
        }

        void confirmReceipt(String orderNo, HttpCallback<Object> callback) {
            call("confirmReceipt", Object.class, callback, "orderNo", orderNo);
        }

        void deleteOrder(String orderNo, String orderType, HttpCallback<Object> callback) {
            call("deleteOrder", Object.class, callback, "orderNo", orderNo, "orderType", orderType);
        }

        void timeOutRefund(String orderNo, String amount, String reason, boolean originRefund, HttpCallback<Object> callback) {
            // The key names differ from the parameters here: amount goes as refundAmount, and the
            // caller's showOriginRefund flag as originRefund.
            call("timeOutRefund", Object.class, callback, "orderNo", orderNo, "refundAmount", amount,
                    "reason", reason, "originRefund", originRefund);
        }
    }
}
