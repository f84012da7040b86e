/*
 * Renders the detail page for a nationwide-delivery order. The base activity chooses the V1 or V2
 * render service. Both services call renderOrderDetail, and the V2 service also passes the VIP
 * card info. renderOrderDetail builds cells against one content container in a fixed sequence,
 * using the raw bean together with orderDetailProxy from the base class for derived values. The
 * notification banner created while rendering is hidden again in onResume once notifications are
 * enabled.
 */
package com.melrevan.android.fruit.project.orderdetail.b2c;

import android.text.TextUtils;

import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.android.framework.api.NotificationHelper;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.PaymentBean;
import com.melrevan.android.fruit.project.bean.ReceiverBean;
import com.melrevan.android.fruit.project.consts.DmOrderTimeLineDesc;
import com.melrevan.android.fruit.project.list.b2c.B2cOrderFilter;
import com.melrevan.android.fruit.project.orderdetail.base.DmOrderDetailsBaseActivity;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV1;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV2;
import com.melrevan.android.fruit.project.orderdetail.bean.VipCardInfoBean;
import com.melrevan.android.fruit.project.orderdetail.cells.AmountCell;
import com.melrevan.android.fruit.project.orderdetail.cells.HeartSaveCell;
import com.melrevan.android.fruit.project.orderdetail.cells.InfoItemCell;
import com.melrevan.android.fruit.project.orderdetail.cells.TopNoticeViewCell;
import com.melrevan.android.fruit.project.orderdetail.cells.PickUpInfoCell;
import com.melrevan.android.order.project.widget.btn.OrderButtonConfigs;
import com.melrevan.android.tools.utils.TimeUtils;

import java.util.List;

public class B2CDmOrderDetailActivity extends DmOrderDetailsBaseActivity {

    /**
     * Assigned only by showNotifyView, when notifications are off and the status is 80, 85 or 90.
     * Otherwise it stays null, which is why onResume checks it.
     */
    private TopNoticeViewCell notifyView;

    @Override
    protected void initView() {
        super.initView();
        this.setSubTitle("订单详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean notificationEnabled = NotificationHelper.isNotificationEnabled();
        // Covers a user who leaves to turn on notifications and then comes back: the banner is
        // hidden on return.
        if (notifyView != null && notificationEnabled)
            notifyView.setVisibility(false);
    }

    /**
     * The anonymous class uses the raw RenderPageService type, so render receives a raw
     * OrderDetailBean and casts it. The cast relies on the base class sending only V1 beans to
     * this service.
     */
    private final RenderPageService<OrderDetailBeanV1> v1RenderService = new RenderPageService() {

        @Override
        protected void render(OrderDetailBean data) {
            renderV1Page((OrderDetailBeanV1) data);
        }

        protected void renderV1Page(OrderDetailBeanV1 data) {
            renderOrderDetail(data, null);
        }
    };

    /**
     * Differs from the V1 service only in passing the bean's VIP card info, which may be null.
     */
    private final RenderPageService<OrderDetailBeanV2> v2RenderService = new RenderPageService(){

        @Override
        protected void render(OrderDetailBean data) {
            renderV2Page((OrderDetailBeanV2) data);
        }

        protected void renderV2Page(OrderDetailBeanV2 data) {
            renderOrderDetail(data, data.getVipCardInfo());
        }
    };


    @Override
    protected RenderPageService<OrderDetailBeanV1> getRenderServiceV1() {
        return v1RenderService;
    }

    @Override
    protected RenderPageService<OrderDetailBeanV2> getRenderServiceV2() {
        return v2RenderService;
    }

    /**
     * Sections are created in this sequence against the same container. The VIP card cell is added
     * only when card info is non-null, so V1 pages never get it.
     */
    private void renderOrderDetail(OrderDetailBean<?, ?> data, VipCardInfoBean vipCardInfo) {
        showStatusInfo(data);
        showNotifyView(data);
        showPickUpSection(data);
        showGoodsList(data);
        if (vipCardInfo != null) {
            // 展示心享卡权益信息
            getContentViewFactory().createVipCarCell(getContentContainer()).showVipCardInfo(vipCardInfo);
        }
        showAmountDetails(data);
        showHeartSaveAmount(data);
        showOrderInfo(data);
        // The button set comes from the nationwide-delivery detail configuration, and each click
        // is forwarded to B2cOrderFilter together with the current proxy.
        binding.orderButtonView.showBtn(OrderButtonConfigs.newInstance()
                        .getNationalDeliveryBtnGroup()
                        .getNationalDeliveryDetails(),
                this,
                (view) -> B2cOrderFilter.INSTANCE.onFilterDetail(view, orderDetailProxy));
    }

    private void showStatusInfo(OrderDetailBean<?, ?> data) {
        // When the status countdown finishes, the order is reloaded so the page shows the new
        // status rather than an expired timer.
        getTopViewFactory().create(getContentContainer())
                .setOnFinishCountDownTimeListener(() -> reloadOrderDetail())
                .showStatusInfo(data.getOrderStatus(),
                        data.getDispatchType(),
                        orderDetailProxy.getLogicalExpirationTime(),
                        data.getTitleInfo());
    }

    private void showNotifyView(OrderDetailBean<?, ?> data) {
        if (!NotificationHelper.isNotificationEnabled()) {
            // Uses the same three statuses that enable the logistics section in showLogistics.
            if (data.getOrderStatus().equals("80") || data.getOrderStatus().equals("90") || data.getOrderStatus().equals("85")) {
                notifyView = getTopViewFactory().createNotifyView(getContentContainer());
            }
        }
    }

    private void showPickUpSection(OrderDetailBean<?, ?> data) {
        PickUpInfoCell cell = getSheetViewFactory().create(getContentContainer());
        // The environmental-protection tip appears only for store-pickup orders that are not
        // cancelled.
        if (orderDetailProxy.isTakeInStoreOrder() && !orderDetailProxy.isCancel()) {
            cell.getTipGroupContainer().showEnvironmentalProtection(data.getEnvironmentalProtection());
        }

        String differAmount = data.getDifferAmount();
        // Applies the same empty-or-positive rule as isShowDifferAmount, but parses with
        // NumberUtils instead of PriceUtils.
        boolean isShowDifferenceBackTip = !TextUtils.isEmpty(differAmount) && NumberUtils.Standard.parseInt(differAmount) > 0;
        if (isShowDifferenceBackTip) {
            cell.getTipGroupContainer().showTheDifferenceBack(orderDetailProxy.getDifferAmountDesc());
        }

        showLogistics(cell, data);
        showDispatchAndReceiver(cell, data);
        cell.addLineView();
    }

    private void showLogistics(PickUpInfoCell cell,
                               OrderDetailBean<?, ?> data) {
        // A null or empty express list skips the logistics section regardless of status.
        if (data.getB2cExpressInfo() == null || data.getB2cExpressInfo().isEmpty()) {
            return;
        }
        if (data.getOrderStatus().equals("80") || data.getOrderStatus().equals("90") || data.getOrderStatus().equals("85")) {
            cell.showLogisticsInfo(data.getB2cExpressInfo(), data.getOrderNo());
        }
    }

    private void showDispatchAndReceiver(PickUpInfoCell cell, OrderDetailBean<?, ?> data) {
        // The estimated-dispatch line appears only for non-mixed orders in the listed statuses;
        // status 20 is not among them. An empty end dispatch time leaves a blank where the date
        // would go.
        if (!orderDetailProxy.isMixOrder()) {
            switch (data.getOrderStatus()) {
                case "10":
                case "30":
                case "35":
                case "40":
                case "50":
                case "60":
                case "70":
                    String title = "发货时间";
                    String text = String.format("预计%s前发货，快递配送",
                            TextUtils.isEmpty(data.getEndDispatchTime()) ? "" :
                                    TimeUtils.spitTime(data.getEndDispatchTime()));
                    cell.showPickUpInfo(title, text, "");
                    break;
            }
        }

        // 通用数据
        ReceiverBean receiver = data.getReceiver();
        if (receiver != null) {
            String title = "收货人";
            String receiverName = receiver.getName();
            String phone = receiver.getMobile();
            // Name and mobile are joined with one space, and the detailed address is passed as the
            // third field.
            String text = receiverName + " " + phone;
            cell.showPickUpInfo(title, text, receiver.getShowDetailAddress());
        }
    }

    private void showGoodsList(OrderDetailBean<?, ?> data) {
        final List<? extends OrderGoodsBean> goodsList = orderDetailProxy.getOrderGoodsList();
        getContentViewFactory().create(getContentContainer())
                .setOrderNo(data.getOrderNo())
                .setCanRefund(data.isCanRefund())
                .showGoodsList("全国送", orderDetailProxy.isWaitPayOrder(), goodsList)
                .setOnItemClickListener((adapter, view, position) -> {
                    // The click position indexes the same list that was handed to showGoodsList,
                    // so the adapter rows and this list must stay in the same order.
                    OrderGoodsBean orderGoodsBean = goodsList.get(position);
                    FreshCouponNavigator.get()
                            .startGoodsDetailsActivity(getTheActivity(),
                                    orderGoodsBean.getGoodsSn(),
                                    orderGoodsBean.getTakeawayAttr());
                });
    }

    private void showAmountDetails(OrderDetailBean<?, ?> data) {
        AmountCell amountInfoCell = getBottomViewFactory().create(getContentContainer());

        amountInfoCell.createItem("商品金额", String.format("¥%s", NumberUtils.Amount.parse(data.getGoodsTotalAmount())));

        // A missing "D" charge yields 0, which passes the >= 0 check, so the delivery row still
        // shows as ¥0 unless the parsed amount is negative.
        int deliveryCost = orderDetailProxy.getGoodsSaleCostPrice("D");
        if (deliveryCost >= 0) {
            amountInfoCell.createItem("配送费", String.format("¥%s", NumberUtils.Amount.parse(deliveryCost)));
        }

        // The "S" charge row uses the server-supplied name and appears only when its amount parses
        // above zero.
        PaymentBean.ChargeListBean chargeBean = orderDetailProxy.getGoodsSaleCostBean("S");
        if (chargeBean != null && NumberUtils.Standard.parseInt(chargeBean.getCostAmount()) > 0) {
            amountInfoCell.createItem(chargeBean.getCostName(), String.format("¥%s", NumberUtils.Amount.parse(chargeBean.getCostAmount())));
        }

        // The summed "V" channel payments are shown as a deduction, prefixed with a minus sign.
        int vAmount = orderDetailProxy.getVAmount();
        if (vAmount > 0) {
            amountInfoCell.createItem("代金券", String.format("-¥%s", NumberUtils.Amount.parse(vAmount)));
        }

        int vipPriceSaveAmount = orderDetailProxy.getVipPriceSaveAmount();
        if (vipPriceSaveAmount > 0) {
            amountInfoCell.createItem("心享价优惠",
                    true,
                    String.format("-¥%s", NumberUtils.Amount.parse(vipPriceSaveAmount)));
        }

        // The total comes from the proxy rather than being recomputed from the rows above, so the
        // rows need not add up to it.
        amountInfoCell.showTotalAmount(orderDetailProxy.getPayAmount());
    }

    private void showHeartSaveAmount(OrderDetailBean<?, ?> data) {
        // The cell is shown only when the amount string is non-empty and the order is neither
        // cancelled nor rejected. It is constructed directly against the container instead of
        // through a view factory.
        if (!TextUtils.isEmpty(data.getPayment().getHeartSaveAmount())) {
            if (!orderDetailProxy.isCancel() && !orderDetailProxy.isReject()) {
                HeartSaveCell cell = new HeartSaveCell(getContentContainer());
                cell.showHeartSaveAmount(data.getPayment().getHeartSaveAmount());
            }
        }
    }

    private void showOrderInfo(OrderDetailBean<?, ?> data) {
        InfoItemCell infoItemCell = getActionViewFactory().create(getContentContainer());

        infoItemCell.createItem("订单编号", data.getOrderNo(), true);
        infoItemCell.createItem("创建时间", TimeUtils.spitTimeMsec(data.getCreateTime()));

        // The status decides which timeline timestamps are listed. Each timestamp comes from
        // getTimeByStatus and can be null when the timeline lacks that entry.
        switch (data.getOrderStatus()) {
            case "30":
            case "35":
            case "40":
            case "50":
            case "60":
            case "70":
                infoItemCell.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                break;
            case "80":
                infoItemCell.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                infoItemCell.createItem("发货时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.DISPATCHING));
                break;
            case "90":
                infoItemCell.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                infoItemCell.createItem("发货时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.DISPATCHING));
                // The receipt time is left out while a cancellation refund is in progress, even
                // for status 90.
                if (!orderDetailProxy.isCancelOrderRefunding()) {
                    infoItemCell.createItem("收货时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.TRADE_SUCCESS));
                }
                break;
            case "100":
                // A cancelled order (status 100) lists payment and dispatch times only if it had
                // been paid; the cancel time is always listed.
                if (orderDetailProxy.isPay()) {
                    infoItemCell.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                    infoItemCell.createItem("发货时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.DISPATCHING));
                }
                infoItemCell.createItem("取消时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.CANCEL));
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(data.getInvoiceDetailContent()))
            infoItemCell.createItem("发票信息", data.getInvoiceDetailContent());

        // The after-sales row is added only when the proxy reports that the refund window has
        // passed.
        if (orderDetailProxy.isOverRefundTime()) {
            infoItemCell.createItem("售后状态", "已超过7天无法三无退货");
        }
    }
}
