/*
 * Loads an order's detail, finds the single goods line the caller picked, and runs a guarded
 * refund submission for it. loadData fetches the detail and parses it as a v1 or v2 bean based on
 * its "version" field. It then fetches goods snapshots for the items, transforms the bean into
 * orderDetailBean, and only then scans the items for the key and fills the views. A tap on apply
 * claims submitGuard, validates the reason and the ratio, optionally runs the sensitive-content
 * check, then the return-warning check through ReturnWarningCallback, and last applyRefund, which
 * builds the normal and consumable item lists. A step that stops on bad input, a check result or a
 * failed request resets submitGuard so the button can be tapped again.
 */
package com.melrevan.android.fruit.project.order.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBeanV2;
import com.melrevan.android.fruit.project.order.refund.api.RefundRequestApi;
import com.melrevan.android.fruit.project.order.refund.bean.DmRefundCheckBean;
import com.melrevan.android.fruit.project.order.refund.bean.DmRefundConsumablesItems;
import com.melrevan.android.fruit.project.order.refund.bean.DmRefundItems;
import com.melrevan.android.fruit.project.order.refund.bean.DmRefundOrderBean;
import com.melrevan.android.fruit.project.order.refund.bean.UploadImageBean;
import com.melrevan.android.fruit.project.order.refund.cells.DmRefundGoodCell;
import com.melrevan.android.fruit.project.order.refund.dialog.WaitRefundReturnDialog;
import com.melrevan.android.fruit.project.order.refund.listener.RefundActivityListener;
import com.melrevan.android.fruit.project.order.refund.transform.OrderRefundDataTransform;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailBeanProxy;
import com.melrevan.android.fruit.project.orderdetail.base.OrderDetailBaseListener;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV1;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV2;
import com.melrevan.android.fruit.project.orderdetail.transform.BaseOrderDetailDataTransform;
import com.melrevan.android.fruit.project.snapshot.SnapShotGoodsInfoManager;
import com.melrevan.android.good.api.snapshot.SnapShotCallback;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OpFruPActivityRefundGoodsDetailBinding;
import com.melrevan.android.service.CallService;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Refund screen for a single goods line of an order. It loads the order, shows the item whose key
 * matches goodsKey, and submits in this order: sensitive-content check, return-warning check, then
 * applyRefund.
 */
public class DmRefundGoodsDetailActivity extends BaseDataBindingActivity<OpFruPActivityRefundGoodsDetailBinding>
        implements RefundActivityListener, OrderDetailBaseListener {
    /**
     * Order number from the launch intent; it is sent with the warning check and the refund
     * request.
     */
    private String orderNo;
    /**
     * Key matched by filterGoodsByKey: either the goods serial alone, or the serial followed by
     * "_" and each selected service serial.
     */
    private String goodsKey;
    /**
     * The matched goods line, set by setData. It stays null until the order loads and a match is
     * found, and both refund builders return empty lists while it is null.
     */
    private OrderGoodsBean orderGoodsBean;
    /**
     * Transformed detail bean, assigned only after the snapshot lookup returns. checkReturnWarning
     * and applyRefund return early while it is null, and ReturnWarningCallback reads it directly.
     */
    OrderDetailBean<?, ? extends OrderGoodsBean> orderDetailBean;
    /**
     * Holds the raw v1 or v2 bean, so isMixOrder and isSolitaireOrder can be asked without knowing
     * the version.
     */
    protected OrderDetailBeanProxy orderDetailProxy = new OrderDetailBeanProxy();
    /**
     * Snapshot info keyed by snapshot ID. It is cleared and refilled on each render and read
     * through findSnapShotGoodInfo.
     */
    private final Map<String, SnapShotGoodsInfoBean> snapShotGoodsInfos = new HashMap<>();
    //申请退款按钮防重提交，确定进行下一步操作后恢复初始状态
    private AtomicBoolean submitGuard = new AtomicBoolean(true);
    /**
     * Shown while the return-warning request runs. It is created on first use, reused after that,
     * and its countdown end resets submitGuard.
     */
    WaitRefundReturnDialog waitRefundDialog;

    /**
     * Starts this screen. The two extra keys must match the ones parseIntentValue reads, or
     * orderNo and goodsKey arrive null.
     */
    public static void actionStartWithExtra(Context context, String orderNo, String goodsKey) {
        Intent intent = new Intent(context, DmRefundGoodsDetailActivity.class);
        intent.putExtra("extras_order_no", orderNo);
        intent.putExtra("extra_goodsSn_itemSn", goodsKey);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.op_fru_p_activity_refund_goods_detail;
    }

    @Override
    public void parseIntentValue(Bundle extras) {
        super.parseIntentValue(extras);
        orderNo = extras.getString("extras_order_no");
        goodsKey = extras.getString("extra_goodsSn_itemSn");
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("三无退货");
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setClickEvent(this);
        loadData();
    }

    /**
     * Fetches the order detail. A missing version or the value "v1" selects OrderDetailBeanV1, and
     * any other value selects V2. The map is serialized back to JSON so it can be parsed as the
     * chosen bean class. Rendering is deferred until renderOrderDetail's snapshot callback fires.
     */
    private void loadData() {
        new RefundRequestApi(this).getOrderDetailV3(orderNo, new HttpCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                if (data == null) return;
                final Object version = data.get("version");
                String json = JsonFactory.I.toJson(data);
                // Concatenating with "" compares the value's string form, so a non-string version
                // whose text is "v1" also selects V1.
                if (version == null || TextUtils.equals("v1", "" + version)) {
                    OrderDetailBeanV1 detailV1 = JsonFactory.I.fromJson(json, OrderDetailBeanV1.class);
                    // Stored in the proxy before rendering, so isMixOrder inside renderOrderDetail
                    // answers for this order.
                    orderDetailProxy.setData(detailV1);
                    OrderRefundDataTransform.OrderRefundDataTransformV1 transformV1 = new OrderRefundDataTransform.OrderRefundDataTransformV1();
                    renderOrderDetail(detailV1, transformV1, new Runnable() {
                        @Override
                        public void run() {
                            getV1RenderService().render(detailV1);
                        }
                    });
                } else {
                    OrderDetailBeanV2 detailV2 = JsonFactory.I.fromJson(json, OrderDetailBeanV2.class);
                    orderDetailProxy.setData(detailV2);
                    OrderRefundDataTransform.OrderRefundDataTransformV2 transformV2 = new OrderRefundDataTransform.OrderRefundDataTransformV2();
                    renderOrderDetail(detailV2, transformV2, new Runnable() {
                        @Override
                        public void run() {
                            getV2RenderService().render(detailV2);
                        }
                    });
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                // Failure only logs. No goods cell is added and orderGoodsBean stays null.
                FLogger.I.debug(TAG, error.getErrorMessage());
            }
        });
    }

    /**
     * Overridable hook that returns the render step used for v1 orders.
     */
    protected RenderPageService<OrderDetailBeanV1> getV1RenderService() {
        return v1RenderService;
    }

    /**
     * Overridable hook that returns the render step used for v2 orders.
     */
    protected RenderPageService<OrderDetailBeanV2> getV2RenderService() {
        return v2RenderService;
    }

    private RenderPageService<OrderDetailBeanV1> v1RenderService = new RenderPageService<OrderDetailBeanV1>() {

        @Override
        protected void render(OrderDetailBeanV1 orderDetailBeanV1) {
            dealData(orderDetailBeanV1);
        }
    };
    private RenderPageService<OrderDetailBeanV2> v2RenderService = new RenderPageService<OrderDetailBeanV2>() {

        @Override
        protected void render(OrderDetailBeanV2 orderDetailBeanV2) {
            dealData(orderDetailBeanV2);
        }
    };

    /**
     * Walks the items in order and stops at the first one filterGoodsByKey accepts. That way only
     * one goods cell is added, even if several items produce the same key.
     */
    public void dealData(OrderDetailBean<?, ? extends OrderGoodsBean> orderDetail) {
        List<? extends OrderGoodsBean> items = orderDetail.getItems();

        for (Iterator<? extends OrderGoodsBean> iterator = items.iterator(); iterator.hasNext(); ) {
            if (filterGoodsByKey(iterator.next())) {
                break;
            }
        }

    }

    /**
     * Tests two keys in turn: first the bare goods serial, then the serial with "_" and each
     * selected service serial appended in list order. Example: serial "G1" with services "S1" and
     * "S2" is tried as "G1" and then "G1_S1_S2", so goodsKey "G1_S1_S2" matches on the second
     * test. With no services, both tests compare the same "G1". A match calls setData and returns
     * true.
     */
    public boolean filterGoodsByKey(OrderGoodsBean goodsBean) {
        StringBuffer goodsSign = new StringBuffer(goodsBean.getGoodsSn());
        if (TextUtils.equals(goodsSign, goodsKey)) {
            setData(goodsBean);
            return true;
        }

        List<OrderGoodsBean.DmSelectService> selectServices = goodsBean.getMgSelectSpecsServiceList();
        for (Iterator<OrderGoodsBean.DmSelectService> iterator = selectServices.iterator(); iterator.hasNext(); ) {
            OrderGoodsBean.DmSelectService bean = iterator.next();
            goodsSign.append("_");
            goodsSign.append(bean.getServiceSn());
        }

        if (TextUtils.equals(goodsSign, goodsKey)) {
            setData(goodsBean);
            return true;
        }
        return false;
    }

    /**
     * Gathers snapshot IDs from every sub-order of a mix order, or from the order itself
     * otherwise, and fetches them in one call. The transform and onDone run only inside the
     * callback, so dealData always sees a filled snapshot map and a set orderDetailBean.
     */
    private <T extends OrderDetailBean<T, ? extends OrderGoodsBean>> void renderOrderDetail(
            final T orderDetail,
            final BaseOrderDetailDataTransform<T> dataTransform,
            final Runnable onDone) {
        // Cleared first so entries from an earlier load are not mixed into this one.
        snapShotGoodsInfos.clear();
        final List<String> snapshotIds = new ArrayList<>();
        if (orderDetailProxy.isMixOrder()) {
            List<T> mixOrders = orderDetail.getMixOrderList();
            for (Iterator<T> it = mixOrders.iterator(); it.hasNext(); ) {
                List<String> orderSnapShotIds = collectSnapshotIds(it.next());
                if (!orderSnapShotIds.isEmpty()) {
                    snapshotIds.addAll(orderSnapShotIds);
                }
            }
        } else {
            List<String> orderSnapShotIds = collectSnapshotIds(orderDetail);
            if (!orderSnapShotIds.isEmpty()) {
                snapshotIds.addAll(orderSnapShotIds);
            }
        }
        SnapShotGoodsInfoManager.getDefault().getBySnapshotIDS(snapshotIds, new SnapShotCallback<SnapShotGoodsInfoBean>() {
            @Override
            public void onCall(Map<String, SnapShotGoodsInfoBean> goodsInfoBeanMap) {
                snapShotGoodsInfos.putAll(goodsInfoBeanMap);
                // Runs after putAll, so the map is already filled when the transform receives this
                // activity as its listener.
                orderDetailBean = dataTransform.onTransformOrderBean(orderDetail, DmRefundGoodsDetailActivity.this);
                onDone.run();
            }
        });
    }

    /**
     * Returns the non-empty snapshot IDs of the items in item order, keeping duplicates. It
     * returns an empty list when items is null.
     */
    private final <T extends OrderDetailBean<? extends OrderDetailBean, ? extends OrderGoodsBean>>
    List<String> collectSnapshotIds(T orderDetail) {
        List<String> ids = new ArrayList<>();
        final List<? extends OrderGoodsBean> goodsBeans = orderDetail.getItems();
        if (goodsBeans == null) return ids;
        for (OrderGoodsBean goodsBean : goodsBeans) {
            if (TextUtils.isEmpty(goodsBean.getItemSnapshotId())) continue;
            ids.add(goodsBean.getItemSnapshotId());
        }
        return ids;
    }

    /**
     * Version-specific render step, called with the raw bean once the transform has finished.
     */
    protected abstract static class RenderPageService<T extends OrderDetailBean<T, ?>> {

        protected abstract void render(T orderDetail);
    }

    /**
     * Records the matched goods and fills the views: one goods cell, the ratio view (told whether
     * the order is a solitaire order) and the reason view, the last two with this activity as
     * listener. Each call adds another cell to goodsContainer.
     */
    private void setData(OrderGoodsBean goodsBean) {
        orderGoodsBean = goodsBean;
        DmRefundGoodCell cell = new DmRefundGoodCell(this);
        cell.setData(goodsBean);
        binding.goodsContainer.addView(cell);
        binding.refundRatioView.setData(goodsBean, orderDetailProxy.isSolitaireOrder(), this);
        binding.refundReasonView.setData(this);
    }

    /**
     * compareAndSet succeeds only while the guard is true, so taps during a running submission do
     * nothing. A max refund amount of 0, or one that fails to parse (default 0), resets the guard
     * and shows a toast instead of submitting.
     */
    public void applyClick(View v) {
        boolean flag = submitGuard.compareAndSet(true, false);
        if (flag) {
            if (orderGoodsBean != null && PriceUtils.parseInt(orderGoodsBean.getMaxRefundAmount(), 0) > 0) {
                submitRefund();
            } else {
                resetSubmitGuard();
                AppToast.I.shortToast("该商品优惠后实付金额为0，无可退金额啦~");
            }

        }
    }

    final void resetSubmitGuard() {
        submitGuard.set(true);
    }

    /**
     * Reads the view state and validates it. No description with no selected reason, or a ratio of
     * 0, resets the guard and stops. The amount is converted from yuan to cents here, and that
     * cent string is passed down the chain. With neither a description nor photos it goes straight
     * to the warning check; otherwise the sensitive check runs first.
     */
    private void submitRefund() {

        int progress = binding.refundRatioView.getProgress();
        String refundAmount = PriceUtils.parseYuanToCent(binding.refundRatioView.getRefundAmount());
        String descDetail = binding.refundReasonView.getOtherReason();//问题描述
        List<String> selectedReason = binding.refundReasonView.getSelectedReasonArray();
        List<String> reasonArray = binding.refundReasonView.getGoodPicArray();
        // True when the free-text description is empty. Together with the photo count it decides
        // whether the sensitive check can be skipped.
        boolean isOtherReason = TextUtils.isEmpty(descDetail);

        if (TextUtils.isEmpty(descDetail) && selectedReason.isEmpty()) {
            resetSubmitGuard();
            AppToast.I.shortToast("请选择商品不满意原因");
            return;
        }
        if (progress == 0) {
            resetSubmitGuard();
            AppToast.I.shortToast("请选择退款比率");
            return;
        }
        if (isOtherReason && reasonArray.size() == 0) {
            //无问题描述且无照片，直接校验警告
            checkReturnWarning(refundAmount);

        } else {
            //有问题描述或照片时先做敏感内容校验
            checkSensitiveThenRefund(refundAmount, reasonArray, descDetail);

        }

    }

    /**
     * Builds one upload bean per photo path. A single leading "/" is dropped, the remote name is
     * the trimmed path, and the URL is the resource server prefix plus that path. Example:
     * "/a/b.jpg" becomes remote name "a/b.jpg" and URL resServer + "a/b.jpg". A null response body
     * means nothing was flagged, so the flow continues to the warning check. A non-null body shows
     * its message and resets the guard.
     */
    private void checkSensitiveThenRefund(String refundAmount, List<String> reasonArray, String descDetail) {
        List<UploadImageBean> images = new ArrayList<>();
        for (String path : reasonArray) {
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            UploadImageBean image = new UploadImageBean();
            image.setHttpUrl(String.format("%s%s", ConfigService.I.getResServer(), path));
            image.setRemoteFileName(path);
            images.add(image);
        }

        new RefundRequestApi(this.getContext()).checkRefundSensitive(images, descDetail, new HttpCallback<DmRefundCheckBean>() {
            @Override
            public void onSuccess(DmRefundCheckBean data) {
                if (data == null) { //这个不是警告信息，可以继续申请退款
                    checkReturnWarning(refundAmount);
                } else {
                    ToastUtils.showToast(data.getRefundSensitive());
                    resetSubmitGuard();
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
                // Resetting on failure lets the user tap apply again.
                resetSubmitGuard();
            }
        });
    }

    /**
     * Opens the wait dialog, then sends the goods serial of every item in the transformed order,
     * not only the matched one. The reply goes to ReturnWarningCallback, which either applies
     * directly or shows the warning popup. It returns without a request when the bean or its items
     * are missing.
     */
    private void checkReturnWarning(String refundAmount) {
        if (orderDetailBean == null || orderDetailBean.getItems() == null) {
            return;
        }
        if (waitRefundDialog == null) {
            waitRefundDialog = new WaitRefundReturnDialog(this) {
                @Override
                public void onCountDownFinish() {
                    // If the countdown ends first, a toast is shown and the guard resets, so a new
                    // submission can start.
                    super.onCountDownFinish();
                    AppToast.I.shortToast("系统有点繁忙，请再次提交售后~");
                    //倒计时结束仍弹窗  提示 并停止流程
                    resetSubmitGuard();
                }
            };
        }
        waitRefundDialog.showDialog();
        List<String> skus = new ArrayList<>();
        for (int i = 0; i < orderDetailBean.getItems().size(); i++) {
            skus.add(orderDetailBean.getItems().get(i).getGoodsSn());
        }
        new RefundRequestApi(this).returnDmWarning(orderNo, skus, refundAmount, new ReturnWarningCallback(DmRefundGoodsDetailActivity.this, refundAmount));

    }

    /**
     * Final submission. The all-refund flag is "1" only when the order's payable price string
     * equals the cent amount string exactly. If both item lists are empty, the guard resets with a
     * toast. On success it closes the wait dialog, resets the guard, opens the success screen with
     * the refund number and finishes. On failure it resets the guard and closes the dialog.
     */
    final void applyRefund(String refundAmount) {

        if (orderDetailBean == null || orderDetailBean.getPayment() == null) {
            return;
        }

        //订单的应付金额可退金额相等即为全退
        String isAllRefund = orderDetailBean.getPayment().getShouldPrice().equals(refundAmount) ? "1" : "0";
        List<DmRefundItems> items = buildRefundItems();
        List<DmRefundConsumablesItems> consumeItems = getRefundConsumablesItems();

        if (items.isEmpty() && consumeItems.isEmpty()) {
            resetSubmitGuard();
            AppToast.I.shortToast("请先申请需退款商品");
            return;
        }

        // False on the direct path, where the wait dialog is still showing. True after the warning
        // popup, which closed it before opening.
        boolean dismissWaitDialog = waitRefundDialog == null || waitRefundDialog.isDismiss();
        new RefundRequestApi(this).applyRefund(dismissWaitDialog, orderNo, orderDetailBean.getCreateSource(), isAllRefund,
                refundAmount, orderDetailBean.getRefundPathNo(), items, consumeItems, new HttpCallback<DmRefundOrderBean>() {
                    @Override
                    public void onSuccess(DmRefundOrderBean data) {
                        if (waitRefundDialog != null) {
                            waitRefundDialog.dismiss();
                        }
                        resetSubmitGuard();
                        ServiceLocator.service(CallService.class).jumpRefundSuccActivity(DmRefundGoodsDetailActivity.this,
                                data.getRefundNo(), orderDetailBean.getOrderNo());
                        // Finishing removes this screen from the back stack once the success
                        // screen is open.
                        DmRefundGoodsDetailActivity.this.finish();
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        resetSubmitGuard();
                        if (waitRefundDialog != null) {
                            waitRefundDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * create refund not consumables item object
     */
    private List<DmRefundItems> buildRefundItems() {
        // Returns no items until goods are matched. V2 goods go through addRefundItemV2 and all
        // others through addRefundItem.
        ArrayList<DmRefundItems> items = new ArrayList<>();
        final OrderGoodsBean order = this.orderGoodsBean;
        if (order == null) return items;
        if (order instanceof OrderGoodsBeanV2) {
            OrderGoodsBeanV2 orderV2 = (OrderGoodsBeanV2) order;
            addRefundItemV2(items, orderV2);
        } else {
            addRefundItem(items, order);
        }
        return items;

    }

    /**
     * Re-reads the views, so the item reflects their state at submit time. It adds one item for
     * the whole cent amount, or nothing when that amount parses to 0.
     */
    private void addRefundItem(List<DmRefundItems> items, final OrderGoodsBean order) {
        String refundAmount = PriceUtils.parseYuanToCent(binding.refundRatioView.getRefundAmount());
        String descDetail = binding.refundReasonView.getOtherReason();//问题描述
        List<String> selectedReason = binding.refundReasonView.getSelectedReasonArray();
        List<String> reasonArray = binding.refundReasonView.getGoodPicArray();

        final int refundAmountInt = PriceUtils.parseInt(refundAmount);
        if (refundAmountInt == 0) return;

        items.add(DmRefundItems.builder()
                .refundAmount(refundAmount)
                .itemId(order.getItemId())
                .goodsSn(order.getGoodsSn())
                .goodsId(order.getGoodsId())
                .quantity(order.getQuantity())
                .refundReason(TimeUtils.mergeString(selectedReason, ","))
                .refundDesc(descDetail)
                .refundPicUrls(reasonArray)
                .build());
    }

    /**
     * Handles only V2 goods whose type mask is "0". With no refund detail list, a single item
     * carries the whole amount. Otherwise the amount is split across the details as shown below.
     */
    private void addRefundItemV2(List<DmRefundItems> items, final OrderGoodsBeanV2 order) {
        String refundAmount = PriceUtils.parseYuanToCent(binding.refundRatioView.getRefundAmount());
        String descDetail = binding.refundReasonView.getOtherReason();//问题描述
        List<String> selectedReason = binding.refundReasonView.getSelectedReasonArray();
        List<String> reasonArray = binding.refundReasonView.getGoodPicArray();
        int progress = binding.refundRatioView.getProgress();

        final int refundAmountInt = PriceUtils.parseInt(refundAmount);
        if (PriceUtils.parseInt(refundAmountInt) == 0 || !TextUtils.equals("0", order.getGoodsTypeMask())) {
            // 退0元不提交
            // goodsTypeMask 不为 0 的商品不走这个接口逻辑
            return;
        }

        boolean isEmptyRefunds = order.getRefundAmountDetailList() == null ||
                order.getRefundAmountDetailList().isEmpty();

        if (isEmptyRefunds) { // 无退款明细
            items.add(DmRefundItems.builder()
                    .refundAmount(refundAmount)
                    .itemId(order.getItemId())
                    .goodsSn(order.getGoodsSn())
                    .goodsId(order.getGoodsId())
                    .quantity(order.getQuantity())
                    .refundReason(TimeUtils.mergeString(selectedReason, ","))
                    .refundDesc(descDetail)
                    .refundPicUrls(reasonArray)
                    .build());
            return;
        }

        // Example split: 1000 cents at progress 50 with detail maxima of 1200 and 800. The first
        // share is 1200 * 50 / 10000 = 6.0 yuan, which is 600 cents. The last detail then gets
        // 1000 - 600 = 400 cents.
        int totalRefundAmount = 0; // 已分配的退款金额
        for (int i = 0; i < order.getRefundAmountDetailList().size(); i++) {
            final OrderGoodsBean.RefundAmountDetail refundAmountDetail = order.getRefundAmountDetailList().get(i);
            String itemId = refundAmountDetail.getItemId();
            Map<String, Integer> quantityMap = order.getQuantityMap();
            // Skipped details add nothing to totalRefundAmount.
            if (TextUtils.isEmpty(itemId) || quantityMap == null || !quantityMap.containsKey(itemId)) { // 数据错误需要过滤
                continue;
            }
            Integer quantity = quantityMap.get(itemId);
            // A null mapped quantity is sent as 0.
            quantity = quantity == null ? 0 : quantity;

            if (i == order.getRefundAmountDetailList().size() - 1) {
                // 最后一项取剩余金额
                refundAmount = "" + (refundAmountInt - totalRefundAmount);
            } else {
                // Each earlier detail's share is its own maxRefundAmount scaled by the ratio
                // progress.
                // maxRefundAmount (cents) * progress (percent) / 10000 is the share in yuan,
                // rounded back to whole cents.
                refundAmount = String.valueOf(PriceUtils.parseStringPriceWithTwoDecimalsToInt(
                        PriceUtils.parseInt(refundAmountDetail.getMaxRefundAmount()) * progress / 10000.0));
                // Only the earlier shares are summed. When the last detail is used, it takes
                // exactly what is left, so the item amounts add up to refundAmountInt.
                totalRefundAmount += PriceUtils.parseInt(refundAmount);
            }

            items.add(DmRefundItems.builder()
                    .refundAmount(refundAmount)
                    .itemId(refundAmountDetail.getItemId())
                    .goodsSn(order.getGoodsSn())
                    .goodsId(order.getGoodsId())
                    .quantity(quantity)
                    .refundReason(TimeUtils.mergeString(selectedReason, ","))
                    .refundDesc(descDetail)
                    .refundPicUrls(reasonArray)
                    .build());
        }
    }

    /**
     * get Consumables item object
     */
    public List<DmRefundConsumablesItems> getRefundConsumablesItems() {
        List<DmRefundConsumablesItems> items = new ArrayList<>();
        if (orderGoodsBean == null) return items;
        String refundAmount = PriceUtils.parseYuanToCent(binding.refundRatioView.getRefundAmount());
        String descDetail = binding.refundReasonView.getOtherReason();//问题描述
        List<String> selectedReason = binding.refundReasonView.getSelectedReasonArray();
        List<String> reasonArray = binding.refundReasonView.getGoodPicArray();
        OrderGoodsBeanV2 goodsBeanV2 = orderGoodsBean instanceof OrderGoodsBeanV2 ? (OrderGoodsBeanV2) orderGoodsBean : null;

        // Only V2 goods with type mask "1" or "3" and a non-zero cent amount produce an item. The
        // list then holds a single entry for the whole amount.
        if (goodsBeanV2 == null || PriceUtils.parseInt(refundAmount) == 0) {
            return items;
        }

        if (TextUtils.equals("1", goodsBeanV2.getGoodsTypeMask()) || TextUtils.equals("3", goodsBeanV2.getGoodsTypeMask())) {
            items.add(DmRefundConsumablesItems.builder()
                    .refundMoney(refundAmount)
                    .itemConsumableId(goodsBeanV2.getConsumableId())
                    .goodsSn(goodsBeanV2.getGoodsSn())
                    .quantity(goodsBeanV2.getQuantity())
                    .refundReason(TimeUtils.mergeString(selectedReason, ","))
                    .refundDesc(descDetail)
                    .refundPicUrls(reasonArray)
                    .build());
        }
        return items;
    }

    /**
     * Listener callback from the ratio and reason views. It ignores its arguments and enables
     * apply when a ratio or a reason is chosen and the goods' max refund amount is positive.
     */
    @Override
    public void isChangeStatus(boolean isChanged, String msg) {
        binding.applyButton.setEnabled(
                (binding.refundRatioView.getProgress() > 0 || binding.refundReasonView.getSelectedReasonArray().size() > 0) &&
                        PriceUtils.parseInt(orderGoodsBean.getMaxRefundAmount()) > 0);//优惠后实付金额为0的商品不能申请退货
    }

    /**
     * Returns null for an empty ID or an ID not fetched during the last render.
     */
    @Override
    public SnapShotGoodsInfoBean findSnapShotGoodInfo(String snapshotID) {
        if (TextUtils.isEmpty(snapshotID)) {
            return null;
        } else {
            return snapShotGoodsInfos.get(snapshotID);
        }
    }

}
