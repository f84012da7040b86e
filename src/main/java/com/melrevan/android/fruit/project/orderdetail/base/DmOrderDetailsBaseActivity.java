/*
 * Loads one order's detail from the server and renders it, choosing the v1 or v2 bean layout from
 * the response's version field. reloadOrderDetail is the one path that fetches. It runs when the
 * intent is first parsed, on a new intent, and after the cancel, confirm-receipt and
 * timeout-cancel actions call back. Each answer is stored in the shared orderDetailProxy and
 * checked for staleness. Its snapshot goods are then fetched into snapshotGoodsInfoMap before the
 * transform, clearContent and the subclass render service run, in that order. Button handlers read
 * the proxy to drive payment and other order actions, and back navigation writes status and type
 * onto the intent.
 */
package com.melrevan.android.fruit.project.orderdetail.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.aspect.ClickTrack;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.RedEnvelopeInfo;
import com.melrevan.android.fruit.project.list.OrderActions;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailBeanProxy;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV1;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV2;
import com.melrevan.android.fruit.project.orderdetail.model.DeliveryInfoModel;
import com.melrevan.android.fruit.project.orderdetail.transform.BaseOrderDetailDataTransform;
import com.melrevan.android.fruit.project.orderdetail.transform.OrderDetailDataTransformFactory;
import com.melrevan.android.fruit.project.orderdetail.widget.RedEnvelopeDialog;
import com.melrevan.android.fruit.project.pay.PayManager;
import com.melrevan.android.fruit.project.snapshot.SnapShotGoodsInfoManager;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.good.api.timer.countdown.Timer;
import com.melrevan.android.order.project.widget.btn.ButtonType;
import com.melrevan.android.pay.center.manager.PayPopupManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply one render service per bean version. This class owns fetching, snapshot lookup
 * and the action buttons, and it is the OrderDetailBaseListener passed to each transform.
 */
public abstract class DmOrderDetailsBaseActivity extends OrderDetailsFrameActivity implements OrderDetailBaseListener {
    /**
     * Maps snapshot id to goods info for the order being shown. It is cleared at the start of each
     * render and refilled only when the snapshot callback fires, so lookups between those points
     * return null.
     */
    private final Map<String, SnapShotGoodsInfoBean> snapshotGoodsInfoMap = new HashMap<>();
    /**
     * Holds the most recently parsed order. Every action handler and the expiry check read it, so
     * it must be set before needsReload and renderOrder run.
     */
    protected final OrderDetailBeanProxy orderDetailProxy = new OrderDetailBeanProxy();
    /**
     * Kept from the last payment call so a reload can close that popup before new data replaces
     * the proxy.
     */
    private PayPopupManager payPopupManager;
    /**
     * Created on first use and reused for later shows.
     */
    private RedEnvelopeDialog redEnvelopeDialog;
    /**
     * Flips on each stale answer, so two stale answers in a row start only one extra fetch; any
     * fresh answer resets it to false.
     */
    private boolean staleReloadStarted;

    @Override
    protected final void parseIntentValue(Bundle intent) {
        super.parseIntentValue(intent);
        // parseIntentValue is final, so subclasses cannot skip this first fetch.
        reloadOrderDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refetches rather than reusing the shown data, which also closes any open payment popup
        // and starts rendering over.
        reloadOrderDetail();
    }

    protected abstract RenderPageService<OrderDetailBeanV1> getRenderServiceV1();

    protected abstract RenderPageService<OrderDetailBeanV2> getRenderServiceV2();

    protected final void reloadOrderDetail() {
        final String orderNo = getIntent().getStringExtra("orderNo");
        // 唤起支付
        final boolean showPay = getIntent().getBooleanExtra("showPay", false);
        // Removing the extra means only this call sees showPay as true. Reloads after a cancel, a
        // confirm or a stale answer read false.
        getIntent().removeExtra("showPay");
        if (payPopupManager != null) {
            payPopupManager.dismissPayPopup();
        }
        new DeliveryInfoModel(getTheActivity()).getOrderDetailV3(orderNo, new HttpCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                // 按version字段区分v1与v2数据结构
                final Object version = map.get("version");
                // The map is turned back into JSON so it can be parsed into whichever typed bean
                // is chosen below.
                final String jsonStr = JsonFactory.I.toJson(map);
                // A missing version and the text "v1" both pick v1; any other value, such as "v2",
                // picks v2. Appending "" turns a non-string value, like a number, into text before
                // comparing.
                if (version == null || TextUtils.equals("v1", version + "")) {
                    final OrderDetailBeanV1 dataV1 = JsonFactory.I.fromJson(jsonStr, OrderDetailBeanV1.class);
                    // Set before needsReload, which reads the expiration time from the proxy, and
                    // before renderOrder, which asks the proxy whether this is a mix order.
                    orderDetailProxy.setData(dataV1);
                    // The result is ignored here. A stale answer still renders, while needsReload
                    // may start a second fetch that renders again when it returns.
                    needsReload(dataV1);
                    final OrderDetailDataTransformFactory.OrderDetailDataTransformV1 transform = new OrderDetailDataTransformFactory.OrderDetailDataTransformV1();
                    // The Runnable runs only after the snapshot lookup completes, so the render
                    // service and the red envelope see filled snapshot data.
                    renderOrder(dataV1, showPay, transform, () -> {
                        getRenderServiceV1().render(dataV1);
                        showRedEnvelope(dataV1.getRedEnvelopeInfo());
                    });
                } else {
                    final OrderDetailBeanV2 dataV2 = JsonFactory.I.fromJson(jsonStr, OrderDetailBeanV2.class);
                    orderDetailProxy.setData(dataV2);
                    needsReload(dataV2);
                    final OrderDetailDataTransformFactory.OrderDetailDataTransformV2 transform = new OrderDetailDataTransformFactory.OrderDetailDataTransformV2();
                    renderOrder(dataV2, showPay, transform, () -> {
                        getRenderServiceV2().render(dataV2);
                        showRedEnvelope(dataV2.getRedEnvelopeInfo());
                    });
                }
            }

            @Override
            public void onFail(int requestCode, HttpError error) {
                FLogger.I.debug(TAG, error.getErrorMessage());
                // A failed fetch leaves the previous content and proxy data unchanged.
                AppToast.I.shortToast("获取订单详情失败");
            }

        });
    }

    /**
     * Returns true when the order status is "10" and either the proxy's expiration time has
     * passed or the payment status is 20. It starts a new fetch unless the previous stale answer
     * already did. Callers treat true as "the shown data is stale".
     */
    private boolean needsReload(OrderDetailBean<?, ?> data) {
        // Both checks require status "10", so an order with any other status is never reported
        // stale and resets the flag.
        final boolean isPendingPaymentExpired = TextUtils.equals(data.getOrderStatus(), "10") && Timer.isExpire(orderDetailProxy.getLogicalExpirationTime());
        final boolean isPendingPayment = TextUtils.equals(data.getOrderStatus(), "10") && data.getPaymentStatus() == 20;
        if (isPendingPaymentExpired || isPendingPayment) {
            // 数据异常了
            staleReloadStarted = !staleReloadStarted;
            if (staleReloadStarted) {
                reloadOrderDetail();
            }
            return true;
        } else {
            staleReloadStarted = false;
            return false;
        }
    }

    private void showRedEnvelope(RedEnvelopeInfo redEnvelopeInfo) {
        // Missing info or an empty share URL shows nothing and leaves any existing dialog as it
        // is.
        if (redEnvelopeInfo == null || TextUtils.isEmpty(redEnvelopeInfo.getShareUrl())) {
            return;
        }
        if (redEnvelopeDialog == null) {
            // Built against the sheet container once; later calls only pass new info to show.
            redEnvelopeDialog = new RedEnvelopeDialog(getSheetContainer());
        }
        redEnvelopeDialog.show(redEnvelopeInfo);
    }

    private <T extends OrderDetailBean<T, ? extends OrderGoodsBean>> void renderOrder(T data, boolean showPay, BaseOrderDetailDataTransform<T> transform, Runnable render) {
        // 把快照商品的信息先取出来，后面要用
        snapshotGoodsInfoMap.clear();
        // The map was just cleared, so findSnapShotGoodInfo returns null for every id until the
        // callback below refills it.
        final List<String> snapshotIds = new ArrayList<>();
        // 子单信息也要转换
        if (orderDetailProxy.isMixOrder()) {
            // The double cast through List<?> lets the typed sub-order list be walked as plain
            // beans.
            for (final OrderDetailBean<?, ?> subData : (List<OrderDetailBean<?, ?>>) (List<?>) data.getMixOrderList()) {
                final List<String> _snapshotIds = collectSnapshotIds(subData);
                if (!_snapshotIds.isEmpty()) {
                    snapshotIds.addAll(_snapshotIds);
                }
            }
        } else {
            // 单子也要转换
            final List<String> _snapshotIds = collectSnapshotIds(data);
            if (!_snapshotIds.isEmpty()) {
                snapshotIds.addAll(_snapshotIds);
            }
        }
        // Ids may repeat when items share a snapshot, and the manager is called even with an empty
        // id list.
        SnapShotGoodsInfoManager.getDefault().getBySnapshotIDS(snapshotIds, snapshotInfos -> {
            // The map is filled before the transform runs because the transform receives this
            // activity as its listener and may look up snapshot info through findSnapShotGoodInfo.
            snapshotGoodsInfoMap.putAll(snapshotInfos);
            // 把订单实体里面的值转成页面展示的值
            transform.onTransformOrderBean(data, DmOrderDetailsBaseActivity.this);
            // Old content is cleared only after the transform and right before the new render, so
            // the previous page stays visible during the snapshot lookup.
            clearContent();
            render.run();
            // showPay comes from the intent extra, which is removed once read, so only the first
            // load of an order with status "10" opens payment.
            if (TextUtils.equals(data.getOrderStatus(), "10") && showPay) {
                // 支付
                binding.orderButtonView.triggerBtnClick(ButtonType.PAY_ORDER);
            }
        });
    }

    /**
     * Returns a new list, empty when items is null. Entries with null or empty snapshot ids are
     * skipped and duplicates are kept: ids "a", "", "a" give ["a", "a"].
     */
    private List<String> collectSnapshotIds(OrderDetailBean<?, ?> data) {
        final List<String> snapshotIds = new ArrayList<>();
        final List<OrderGoodsBean> orderGoods = (List<OrderGoodsBean>) (List<?>) data.getItems();
        if (orderGoods == null) {
            return snapshotIds;
        }
        for (final OrderGoodsBean item : orderGoods) {
            if (TextUtils.isEmpty(item.getItemSnapshotId())) {
                continue;
            }
            snapshotIds.add(item.getItemSnapshotId());
        }
        return snapshotIds;
    }

    @Override
    public final SnapShotGoodsInfoBean findSnapShotGoodInfo(String snapshotID) {
        // Returns null for an empty id, for an id missing from the last lookup, or while the
        // current render's lookup is still pending.
        if (TextUtils.isEmpty(snapshotID)) {
            return null;
        }
        return snapshotGoodsInfoMap.get(snapshotID);
    }

    @Override
    public void finish() {
        this.snapshotGoodsInfoMap.clear();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // 回传订单状态和订单类型
        if (orderDetailProxy.getOriginData() != null) {
            // Status and type are written onto this activity's own intent, and only once an order
            // has loaded.
            getIntent().putExtra("orderStatus", ((OrderDetailBean) orderDetailProxy.getOriginData()).getOrderStatus());
            String orderType = ((OrderDetailBean) orderDetailProxy.getOriginData()).getOrderType();
            // A mix order is reported as type "130" unless some sub order has type "10", in which
            // case the parent's type stays. Sub types "20","30" give "130", while "10","30" keep
            // the parent type; an empty sub-order list also gives "130".
            if (orderDetailProxy.isMixOrder()) {
                boolean isDMOrder = true;
                for (final OrderDetailBean<?, ?> item : (List<OrderDetailBean<?, ?>>) ((OrderDetailBean) orderDetailProxy.getOriginData()).getMixOrderList()) {
                    if (TextUtils.equals(item.getOrderType(), "10")) {
                        isDMOrder = false;
                        break;
                    }
                }
                if (isDMOrder) {
                    orderType = "130";
                }
            }
            getIntent().putExtra("orderType", orderType);
        }
        super.onBackPressed();
    }

    @ClickTrack
    @Override
    public void onImmediatePayment(View view) {
        super.onImmediatePayment(view);
        // Payment is refused with a toast when the data is stale. needsReload has started a
        // refetch unless one is already under way.
        if (needsReload((OrderDetailBean) orderDetailProxy.getOriginData())) {
            AppToast.I.shortToast("订单状态异常");
            return;
        }
        // The returned manager is kept so the next reload can dismiss its popup.
        payPopupManager = PayManager.INSTANCE.pay(getTheActivity(), "app", orderDetailProxy);
    }

    @ClickTrack
    @Override
    public void onViewLogistics(View view) {
        super.onViewLogistics(view);
        OrderActions.INSTANCE.onViewLogistics(getTheActivity(), orderDetailProxy);
    }

    @ClickTrack
    @Override
    public void onCancelOrder(View view) {
        super.onCancelOrder(view);
        // Refetches when the action calls back, so the page shows the order's state after
        // cancelling.
        OrderActions.INSTANCE.onCancelOrder(getTheActivity(), orderDetailProxy, () -> {
            reloadOrderDetail();
        });
    }

    @ClickTrack
    @Override
    public void onConfirmReceipt(View view) {
        super.onConfirmReceipt(view);
        // Refetches when the action calls back, so the page shows the confirmed state.
        OrderActions.INSTANCE.onConfirmReceipt(getTheActivity(), orderDetailProxy, () -> {
            reloadOrderDetail();
        });
    }

    @ClickTrack
    @Override
    public void onCommentOrder(View view) {
        super.onCommentOrder(view);
        OrderActions.INSTANCE.onCommentOrder(getTheActivity(), orderDetailProxy);
    }

    @ClickTrack
    @Override
    public void onThreeNullReturn(View view) {
        super.onThreeNullReturn(view);
        OrderActions.INSTANCE.onThreeNullReturn(getTheActivity(), orderDetailProxy);
    }

    @ClickTrack
    @Override
    public void onContactStore(View view) {
        super.onContactStore(view);
        OrderActions.INSTANCE.onContactStore(getTheActivity(), orderDetailProxy);
    }

    @ClickTrack
    @Override
    public void onConsultMap(View view) {
        super.onConsultMap(view);
        OrderActions.INSTANCE.onConsultMap(getTheActivity(), orderDetailProxy);
    }

    @ClickTrack
    @Override
    public void onOrderAgain(View view) {
        super.onOrderAgain(view);
        // Also passes the snapshot map, so the action can use the goods info gathered in the last
        // render.
        OrderActions.INSTANCE.onOrderAgain(getTheActivity(), orderDetailProxy, snapshotGoodsInfoMap);
    }

    @ClickTrack
    @Override
    public void onOpenInvoice(View view) {
        super.onOpenInvoice(view);
        OrderActions.INSTANCE.onOpenInvoice(getTheActivity(), orderDetailProxy);
    }

    @ClickTrack
    @Override
    public void onSeeInvoice(View view) {
        super.onSeeInvoice(view);
        OrderActions.INSTANCE.onSeeInvoice(getTheActivity(), orderDetailProxy);
    }

    @ClickTrack
    @Override
    public void onDeleteOrder(View view) {
        super.onDeleteOrder(view);
        // Passes the order number and type read from the loaded bean instead of the proxy itself.
        OrderActions.INSTANCE.onDeleteOrder(getTheActivity(), ((OrderDetailBean) orderDetailProxy.getOriginData()).getOrderNo(), ((OrderDetailBean) orderDetailProxy.getOriginData()).getOrderType());
    }

    @ClickTrack
    @Override
    public void onTimeOutCancelOrder(View view) {
        super.onTimeOutCancelOrder(view);
        // Passes an empty string and a fixed reason text together with the proxy's pay amount and
        // refund flags, and reloads when the action calls back.
        OrderActions.INSTANCE.onTimeOutCancelOrder(this, ((OrderDetailBean) orderDetailProxy.getOriginData()).getOrderNo(), "", orderDetailProxy.getPayAmount(), "超时退款", orderDetailProxy.isAllowRefund(), ((OrderDetailBean) orderDetailProxy.getOriginData()).isShowOriginRefund(), () -> {
            reloadOrderDetail();
        });
    }

    /**
     * Each subclass renders one bean version. render takes the raw bean, and the caller passes the
     * matching v1 or v2 data.
     */
    public abstract static class RenderPageService<T extends OrderDetailBean<T, ?>> {
        protected RenderPageService() {}

        protected abstract void render(OrderDetailBean data);
    }
}
