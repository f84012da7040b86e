/*
 * Builds the order detail page for two order bean formats by handing the base class one render
 * service for each format. Both services run the same sequence: a map or status header, the
 * pick-up or delivery block, an optional take-code sheet, the goods list, the amount rows, the
 * heart-save amount, the order info rows and the action buttons. Order state such as
 * take-in-store, mix, paid, cancelled or overtime is read from orderDetailProxy, and cells come
 * from the base class's view factories. GoodsDataService is the hook through which the V2 path
 * renames fee items, picks local icons and blocks clicks on items that are not normal goods.
 */
package com.melrevan.android.fruit.project.orderdetail.fruit;

import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.app.http.callback.HttpCallbackDefaults;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.android.hybrid.api.H5Navigator;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;
import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBeanV2;
import com.melrevan.android.fruit.project.bean.OrderStoreBean;
import com.melrevan.android.fruit.project.bean.PaymentBean;
import com.melrevan.android.fruit.project.bean.ReceiverBean;
import com.melrevan.android.fruit.project.consts.DmOrderTimeLineDesc;
import com.melrevan.android.fruit.project.list.fruit.FruitOrderFilter;
import com.melrevan.android.fruit.project.orderdetail.base.DmOrderDetailsBaseActivity;
import com.melrevan.android.fruit.project.orderdetail.bean.BlessCardBean;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV1;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV2;
import com.melrevan.android.fruit.project.orderdetail.cells.AmountCell;
import com.melrevan.android.fruit.project.orderdetail.cells.DeliveryInfoCell;
import com.melrevan.android.fruit.project.orderdetail.cells.DeliveryMapCell;
import com.melrevan.android.fruit.project.orderdetail.cells.DmGoodsListCell;
import com.melrevan.android.fruit.project.orderdetail.cells.PickUpInfoCell;
import com.melrevan.android.fruit.project.orderdetail.cells.InfoItemCell;
import com.melrevan.android.fruit.project.orderdetail.cells.HeartSaveCell;
import com.melrevan.android.fruit.project.orderdetail.popupview.BlessCardPopupView;
import com.melrevan.android.fruit.project.orderdetail.popupview.FruitDmBoxAmountDialog;
import com.melrevan.android.fruit.project.orderdetail.popupview.FruitPackageDialog;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.project.widget.btn.OrderButtonConfigs;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.android.tools.utils.TimeUtils;

import java.util.List;

/**
 * Every render helper below reads from orderDetailProxy and adds cells to the containers handed
 * out by the base class, so it relies on the base class having loaded the order before it calls a
 * render service.
 */
public class FruitDmOrderDetailActivity extends DmOrderDetailsBaseActivity {

    /**
     * One listener is shared by the send-time rows in the goods list, the delivery info cell and
     * the pick-up cell, so each overtime-compensation tag opens the same hybrid web page with the
     * agreement URL.
     */
    private final View.OnClickListener overtimeAgreementListener = v -> {
        H5Navigator.get().startHybridWebViewActivity(getTheActivity(), H5UrlConfig.getDefault().getOvertimeCompensationCouponAgreementURL());
    };
    /**
     * V1 path: it has no bless card and uses the default GoodsDataService, so item names are left
     * as they are, every item counts as normal goods and no local icon is used.
     */
    private final RenderPageService<OrderDetailBeanV1> renderV1Service = new RenderPageService<OrderDetailBeanV1>() {
        @Override
        protected void render(OrderDetailBean orderBean) {
            // The cast only holds when this service is given an OrderDetailBeanV1, which is what
            // getRenderServiceV1 pairs it with.
            renderOrderV1((OrderDetailBeanV1) orderBean);
        }

        protected void renderOrderV1(OrderDetailBeanV1 orderBean) {
            // This is null unless a map was created; it is passed on so that renderDeliveryInfo
            // can attach its location-refresh query to the same map.
            DeliveryMapCell deliveryMapCell = renderDeliveryMapCell(orderBean);
            renderPickUpInfo(orderBean, deliveryMapCell);
            // The take-code sheet needs both conditions, a take-in-store order that is still
            // waiting for pickup, and it reads getStore() directly, so a store is expected in that
            // state.
            if (orderDetailProxy.isTakeInStoreOrder()) {
                if (orderDetailProxy.isWaitPickUp()) {
                    getSheetViewFactory().create(getContentContainer()).showTakeCode(
                            orderBean.getPickUpCode(), orderBean.getStore().getShortName());
                }
            }
            // With a null bless card, the blessing text handed to the goods cell is an empty
            // StringBuilder.
            renderGoodsList(orderBean, null, new GoodsDataService());
            // The cast picks the BlessCardBean overload for the null literal; with no card, no
            // bless card amount row is added.
            renderAmountDetails(orderBean, (BlessCardBean) null);
            renderHeartSaveAmount(orderBean);
            // The buttons are configured last, after all content cells, and each button click is
            // routed through FruitOrderFilter with the same orderDetailProxy.
            renderOrderInfo(orderBean);
            // inflate the button
            binding
                    .orderButtonView
                    .showBtn(
                            OrderButtonConfigs.newInstance().getFruitBtnGroup().getFruitDetails(),
                            FruitDmOrderDetailActivity.this,
                            btnConfig -> FruitOrderFilter.INSTANCE
                                    .onFilterDetail(btnConfig, orderDetailProxy));
        }
    };
    /**
     * V2 path: unlike V1 it resolves a bless card, renames fee items, shows local fee icons,
     * blocks clicks on items that are not normal goods and may add a VIP card cell.
     */
    private final RenderPageService<OrderDetailBeanV2> renderV2Service = new RenderPageService<OrderDetailBeanV2>() {
        @Override
        protected void render(OrderDetailBean orderBean) {
            renderOrderV2((OrderDetailBeanV2) orderBean);
        }

        protected void renderOrderV2(OrderDetailBeanV2 orderBean) {
            DeliveryMapCell deliveryMapCell = renderDeliveryMapCell(orderBean);
            renderPickUpInfo(orderBean, deliveryMapCell);
            if (orderDetailProxy.isTakeInStoreOrder()) {
                if (orderDetailProxy.isWaitPickUp()) {
                    getSheetViewFactory().create(getContentContainer()).showTakeCode(
                            orderBean.getPickUpCode(), orderBean.getStore().getShortName());
                }
            }

            // mix orders take the bless card of their "10" sub order
            BlessCardBean blessCardBean = orderBean.getGoodsNote();
            // Only the first sub order of type "10" replaces the card. If no sub order has that
            // type, the parent order's goodsNote is kept.
            if (orderDetailProxy.isMixOrder()) {
                for (OrderDetailBeanV2 mixOrder : orderBean.getMixOrderList()) {
                    if (TextUtils.equals(mixOrder.getOrderType(), "10")) {
                        blessCardBean = mixOrder.getGoodsNote();
                        break;
                    }
                }
            }
            // The same bless card goes to the goods list here and to the amount rows below, so the
            // blessing text and the bless card fee come from the same sub order.
            renderGoodsList(orderBean, blessCardBean, new GoodsDataService() {
                @Override
                public List<? extends OrderGoodsBean> onTransform(List<? extends OrderGoodsBean> list) {
                    // The beans are renamed in place and the same list is returned: a type mask of
                    // "1" becomes the packaging fee name and "3" the bless card name, and any
                    // other mask keeps the server name.
                    for (OrderGoodsBean bean : list) {
                        OrderGoodsBeanV2 beanV2 = (OrderGoodsBeanV2) bean;
                        if (TextUtils.equals("1", beanV2.getGoodsTypeMask())) {
                            beanV2.setGoodsName("包装费");
                        } else if (TextUtils.equals("3", beanV2.getGoodsTypeMask())) {
                            beanV2.setGoodsName("祝福卡");
                        }
                    }
                    return list;
                }

                @Override
                public int onLoadLocalImage(int position) {
                    // The position is looked up in the parent order's own item list. A null list
                    // leaves itemBean null, which gives -1.
                    OrderGoodsBeanV2 itemBean = null;
                    if (orderBean.getItems() != null) {
                        itemBean = orderBean.getItems().get(position);
                    }
                    if (itemBean != null) {
                        // ticks is the difference between a fixed cutoff time and the order's
                        // creation time after it is formatted by spitTimeMsec; the local fee icons
                        // are used only when this difference is positive.
                        long ticks = TimeUtils.getTimeDiff("2022-08-01 00:00:00", TimeUtils.spitTimeMsec(orderBean.getCreateTime()));
                        if (TextUtils.equals("1", itemBean.getGoodsTypeMask()) && ticks > 0) {
                            return R.mipmap.op_fru_p_package_icon;
                        } else if (TextUtils.equals("3", itemBean.getGoodsTypeMask()) && ticks > 0) {
                            return R.mipmap.op_fru_p_bless_icon;
                        }
                    }
                    // -1 means no local image, the same value as the GoodsDataService default.
                    return -1;
                }

                @Override
                public boolean isNormalGoods(List<? extends OrderGoodsBean> list, int position) {
                    // For V2 items the bean's own isNormalGoods flag decides whether
                    // onGoodsItemClick opens the goods detail page.
                    return ((OrderGoodsBeanV2) list.get(position)).isNormalGoods();
                }
            });

            // The VIP card cell is created only when the order carries VIP card info, and it goes
            // between the goods list and the amount rows.
            if (orderBean.getVipCardInfo() != null) {
                getContentViewFactory().createVipCarCell(getContentContainer()).showVipCardInfo(orderBean.getVipCardInfo());
            }

            // Passing the resolved card here makes the bless card amount row match the card whose
            // text was shown in the goods list.
            renderAmountDetails(orderBean, blessCardBean);

            renderHeartSaveAmount(orderBean);

            renderOrderInfo(orderBean);

            // inflate the button
            binding
                    .orderButtonView
                    .showBtn(
                            OrderButtonConfigs.newInstance().getFruitBtnGroup().getFruitDetails(),
                            FruitDmOrderDetailActivity.this,
                            btnConfig -> FruitOrderFilter.INSTANCE
                                    .onFilterDetail(btnConfig, orderDetailProxy));
        }
    };

    /**
     * super.initView() runs before the subtitle is set, so the base layout exists when the title
     * is applied.
     */
    @Override
    protected void initView() {
        super.initView();
        setSubTitle("订单详情");
    }

    @Override
    protected RenderPageService<OrderDetailBeanV1> getRenderServiceV1() {
        return renderV1Service;
    }

    @Override
    protected RenderPageService<OrderDetailBeanV2> getRenderServiceV2() {
        return renderV2Service;
    }

    /**
     * Status "80" with a dispatch type other than 30 puts a map cell in the top container and
     * returns it. Any other case shows a status header in the content container and returns null.
     */
    private DeliveryMapCell renderDeliveryMapCell(OrderDetailBean<?, ?> orderBean) {
        if (TextUtils.equals(orderBean.getOrderStatus(), "80") &&
                orderBean.getDispatchType() != 30) {
            DeliveryMapCell mapCell = getTopViewFactory()
                    .createDeliveryMapCell(getTopContainer())
                    .configDeliveryMapView();
            // The map cell's height is handed to layoutBottomSheet through withRun, so the sheet
            // is laid out from the height the map cell reports.
            mapCell.withRun(() -> layoutBottomSheet(mapCell.getCellHeight()));
            return mapCell;
        } else {
            getTopViewFactory()
                    .create(getContentContainer())
                    .setOnFinishCountDownTimeListener(() -> reloadOrderDetail())
                    .showStatusInfo(
                            orderBean.getOrderStatus(),
                            orderBean.getDispatchType(),
                            orderDetailProxy.getLogicalExpirationTime(),
                            orderBean.getTitleInfo());
        }
        return null;
    }

    /**
     * The goods list is one cell for a plain order, or one cell per sub order when the order type
     * is "0". The blessing text and its detail popup are built once and attached where they apply.
     */
    private void renderGoodsList(OrderDetailBean<?, ?> orderBean, BlessCardBean blessCardBean, GoodsDataService goodsDataService) {
        // 查看详情
        View.OnClickListener onEndListener = v -> BlessCardPopupView.showPopup(getTheActivity(), blessCardBean);
        // 祝福语
        StringBuilder sb = new StringBuilder();
        // The text is built as receiver, colon, content, then "--" and sender. Example: receiver
        // "R", content "C", sender "S" give "R：C--S"; receiver "R:" and sender "--S" give
        // "R:C--S", with no separator added twice.
        if (blessCardBean != null) {
            String blessCardReceiver = blessCardBean.getBlessCardReceiver();
            if (!TextUtils.isEmpty(blessCardReceiver)) {
                sb.append(blessCardReceiver);
                // Both the ASCII colon and the full-width colon count as an existing separator,
                // and only when neither ends the receiver is a full-width colon added.
                if (!blessCardReceiver.endsWith(":") && !blessCardReceiver.endsWith("："))
                    sb.append("：");
            }
            sb.append(blessCardBean.getBlessCardContent());
            String blessCardSender = blessCardBean.getBlessCardSender();
            if (!TextUtils.isEmpty(blessCardSender)) {
                if (!blessCardSender.startsWith("--")) {
                    sb.append("--");
                }
                sb.append(blessCardSender);
            }
        }

        // Order type "0" is handled as a mix order: each entry of getMixOrderList() gets its own
        // goods cell, with the same data service and the same blessing text.
        if (TextUtils.equals(orderBean.getOrderType(), "0")) {
            for (Object order : orderBean.getMixOrderList()) {
                OrderDetailBean<?, ?> mxOrder = (OrderDetailBean<?, ?>) order;
                DmGoodsListCell cell = getContentViewFactory().create(getContentContainer());
                // The section label depends on the sub order type: "10" gets the first label and
                // every other type gets the second. Items pass through onTransform before they are
                // shown.
                cell.showGoodsList(TextUtils.equals(mxOrder.getOrderType(), "10") ? "及时达" : "全国送", orderDetailProxy.isWaitPayOrder(), goodsDataService.onTransform((List<? extends OrderGoodsBean>) mxOrder.getItems()))
                        .setOnItemClickListener((adapter, view, position) -> onGoodsItemClick(mxOrder, position, goodsDataService));
                // Only a type "10" sub order gets remarks, blessing words and the send-time row
                // with the optional overtime tag; other sub orders show goods only.
                if (TextUtils.equals(mxOrder.getOrderType(), "10")) {
                    cell.showRemarks(mxOrder.getOrderNote())
                            .showBlessingWords(sb, onEndListener);
                    cell.showSendTime(mxOrder.getShowedDeliveryTime(), "最快29分钟达", orderDetailProxy.isOverTime() ? "超时赔券" : "", overtimeAgreementListener);
                }
            }
        } else {
            // A single order gets one cell that also carries the order number, the refund flag and
            // the data service, besides the goods, remarks and blessing text.
            getContentViewFactory().create(getContentContainer())
                    .setOrderNo(orderBean.getOrderNo())
                    .setCanRefund(orderBean.isCanRefund())
                    .setGoodsDataService(goodsDataService)
                    .showGoodsList("及时达", orderDetailProxy.isWaitPayOrder(), goodsDataService.onTransform((List<? extends OrderGoodsBean>) orderBean.getItems()))
                    .setOnItemClickListener((adapter, view, position) -> onGoodsItemClick(orderBean, position, goodsDataService))
                    .showRemarks(orderBean.getOrderNote())
                    .showBlessingWords(sb, onEndListener);
        }
    }

    /**
     * Items rejected by isNormalGoods are ignored. With the default service every item passes, so
     * on the V1 path every item opens the goods detail page.
     */
    private void onGoodsItemClick(OrderDetailBean<?, ?> orderBean, int position, GoodsDataService dataService) {
        List<?> goods = orderBean.getItems();
        if (!dataService.isNormalGoods((List<? extends OrderGoodsBean>) goods, position)) {
            return;
        }
        OrderGoodsBean goodsBean = (OrderGoodsBean) goods.get(position);
        FreshCouponNavigator.get().startGoodsDetailsActivity(
                getTheActivity(), goodsBean.getGoodsSn(), goodsBean.getTakeawayAttr());
    }

    /**
     * Amount rows are added in a fixed order, and most are shown only when their parsed amount is
     * above zero; the total paid from orderDetailProxy closes the cell.
     */
    private void renderAmountDetails(OrderDetailBean<?, ?> orderBean, BlessCardBean blessCard) {
        AmountCell amountCell = getBottomViewFactory().create(getContentContainer());
        amountCell.createItem("商品金额", String.format("¥%s", NumberUtils.Amount.parse(orderBean.getGoodsTotalAmount())));
        // The card fee row needs both a card and a fee that parses to more than zero, so a card
        // with no fee shows text in the goods list but no amount row.
        if (blessCard != null && NumberUtils.Standard.parseInt(blessCard.getBlessCardAmount()) > 0) {
            amountCell.createItem("祝福卡", String.format("¥%s", NumberUtils.Amount.parse(blessCard.getBlessCardAmount())));
        }
        // The box fee row is tappable and opens a popup built from the whole order bean, limited
        // to the screen width.
        if (NumberUtils.Standard.parseInt(orderBean.getServiceAmount()) > 0)
            amountCell.createItem("餐盒费", String.format("¥%s", NumberUtils.Amount.parse(orderBean.getServiceAmount())), true, v -> {
                new XPopup.Builder(getContext())
                        .hasShadowBg(true)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .maxWidth(AppContextHolder.INSTANCE.getScreenWidth())
                        .asCustom(new FruitDmBoxAmountDialog(getContext(), orderBean))
                        .show();
            });
        // The charge with code "P" is the packaging fee; its popup gets the same formatted amount
        // as the row.
        int goodsSaleCostPrice = orderDetailProxy.getGoodsSaleCostPrice("P");
        if (goodsSaleCostPrice > 0) {
            amountCell.createItem("包装费", String.format("¥%s", NumberUtils.Amount.parse(goodsSaleCostPrice)), true, v -> {
                new XPopup.Builder(getContext())
                        .hasShadowBg(true)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .maxWidth(AppContextHolder.INSTANCE.getScreenWidth())
                        .asCustom(new FruitPackageDialog(getContext(), NumberUtils.Amount.parse(goodsSaleCostPrice).toString()))
                        .show();
            });
        }
        // Unlike the other charges, a delivery fee of zero is still shown, as ¥ of the parsed
        // zero; only a negative value or a take-in-store order hides the row.
        int deliveryCost = orderDetailProxy.getGoodsSaleCostPrice("D");
        if (deliveryCost >= 0 && !orderDetailProxy.isTakeInStoreOrder()) {
            orderDetailProxy.getInTimeGoodsTotalWeight();
            amountCell.createItem("配送费", String.format("¥%s", NumberUtils.Amount.parse(deliveryCost)));
        }
        // The "S" charge row takes its label from the charge's own name, not from a fixed string.
        PaymentBean.ChargeListBean goodsSaleCostBean = orderDetailProxy.getGoodsSaleCostBean("S");
        if (goodsSaleCostBean != null && NumberUtils.Standard.parseInt(goodsSaleCostBean.getCostAmount()) > 0)
            amountCell.createItem(goodsSaleCostBean.getCostName(), String.format("¥%s", NumberUtils.Amount.parse(goodsSaleCostBean.getCostAmount())));
        int totalSpecialSaveAmount = orderDetailProxy.getTotalSpecialSaveAmount();
        if (totalSpecialSaveAmount > 0) {
            amountCell.createItem("特价优惠", String.format("-¥%s", NumberUtils.Amount.parse(totalSpecialSaveAmount)));
        }
        int integralAmount = NumberUtils.Standard.parseInt(
                orderDetailProxy.getActivityAmount("I"));
        if (integralAmount > 0) {
            amountCell.createItem("积分抵扣", String.format("-¥%s", NumberUtils.Amount.parse(integralAmount)));
        }
        int vAmount = orderDetailProxy.getVAmount();
        if (vAmount > 0) {
            amountCell.createItem("代金券", String.format("-¥%s", NumberUtils.Amount.parse(vAmount)));
        }
        // Coupon values are summed before formatting; for example, values "300" and "200" give
        // 500, which is formatted once into a single coupon row.
        if (orderBean.getPayment().getCouponDetailList().size() > 0) {
            int couponValues = 0;
            for (PaymentBean.CouponEntity couponEntity : orderBean.getPayment().getCouponDetailList()) {
                couponValues += NumberUtils.Standard.parseInt(couponEntity.getCouponValue());
            }
            // The allCouponIsVip flag is passed to the row along with the summed amount.
            amountCell.createItem("优惠券", orderDetailProxy.allCouponIsVip(), String.format("-¥%s", NumberUtils.Amount.parse(couponValues)));
        }
        int vipPriceSaveAmount = orderDetailProxy.getVipPriceSaveAmount();
        if (vipPriceSaveAmount > 0) {
            amountCell.createItem("心享价优惠", true, String.format("-¥%s", NumberUtils.Amount.parse(vipPriceSaveAmount)));
        }
        // The total comes from orderDetailProxy, not from adding up the rows above, so it does not
        // change when rows are hidden.
        amountCell.showTotalAmount(orderDetailProxy.getPayAmount());
    }

    /**
     * The heart-save cell needs a non-empty amount string and an order that is neither cancelled
     * nor rejected.
     */
    private void renderHeartSaveAmount(OrderDetailBean<?, ?> orderBean) {
        if (!TextUtils.isEmpty(orderBean.getPayment().getHeartSaveAmount())){
            if (!orderDetailProxy.isCancel() && !orderDetailProxy.isReject()) {
                new HeartSaveCell(getContentContainer())
                        .showHeartSaveAmount(orderBean.getPayment().getHeartSaveAmount());
            }
        }
    }

    /**
     * The order number and creation time are always listed. Further time rows depend on the status
     * string, followed by invoice and after-sale rows when they apply.
     */
    private void renderOrderInfo(OrderDetailBean<?, ?> orderBean) {
        InfoItemCell infoItemCell = getActionViewFactory().create(getContentContainer());
        infoItemCell.createItem("订单编号", orderBean.getOrderNo(), true);
        infoItemCell.createItem("创建时间", TimeUtils.spitTimeMsec(orderBean.getCreateTime()));
        // The status must not be null here, since a switch on a null String throws
        // NullPointerException. Statuses not listed add no time row.
        switch (orderBean.getOrderStatus()) {
            case "30":
            case "35":
            case "40":
            case "50":
            case "60":
            case "70":
            case "80":
                infoItemCell.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                break;
            // For status "90" the finish-time row is skipped while a cancel refund is in progress,
            // and dispatch type 30 gets the pickup-time label instead of the receipt-time label.
            case "90":
                infoItemCell.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                if (!orderDetailProxy.isCancelOrderRefunding()) {
                    if (orderBean.getDispatchType() == 30) {
                        infoItemCell.createItem("提货时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.TRADE_SUCCESS));
                    } else {
                        infoItemCell.createItem("收货时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.TRADE_SUCCESS));
                    }
                }
                break;
            // For status "100" the payment time is listed only if the order was paid, while the
            // cancel time is always listed.
            case "100":
                if (orderDetailProxy.isPay()) infoItemCell.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                infoItemCell.createItem("取消时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.CANCEL));
                break;
            default:
                break;
        }
        // The invoice row appears only when invoice content is non-empty.
        if (!TextUtils.isEmpty(orderBean.getInvoiceDetailContent())) {
            infoItemCell.createItem("发票信息", orderBean.getInvoiceDetailContent());
        }
        // The after-sale note is added only once orderDetailProxy reports that the refund window
        // has passed.
        if (orderDetailProxy.isOverRefundTime()) {
            infoItemCell.createItem("售后状态", "已超过7天无法三无退货");
        }
    }

    /**
     * The result is true only when a mix order has no type "10" sub order and the receiver block
     * of its first sub order was shown; in that case a divider replaces the store contact buttons.
     */
    private boolean renderPickUpInfo(OrderDetailBean<?, ?> orderBean, DeliveryMapCell deliveryMapCell) {
        boolean hasRefundingTips;
        PickUpInfoCell pickUpInfoCell = getSheetViewFactory().create(getContentContainer());
        if (orderDetailProxy.isTakeInStoreOrder()) {
            if (!orderDetailProxy.isCancel()) {
                pickUpInfoCell.getTipGroupContainer()
                        .showEnvironmentalProtection(orderBean.getEnvironmentalProtection());
            }
        }

        // The difference-refund tip needs a non-empty amount that parses to more than zero; its
        // text comes from orderDetailProxy, not from this string.
        String differAmount = orderBean.getDifferAmount();
        if (!TextUtils.isEmpty(differAmount) && NumberUtils.Standard.parseInt(differAmount) > 0) {
            pickUpInfoCell.getTipGroupContainer()
                    .showTheDifferenceBack(orderDetailProxy.getDifferAmountDesc());
        }

        hasRefundingTips = false;

        // For take-in-store orders the store line carries opening hours from getOpenTime() and
        // getTomorrowFormatEndTime(). A cancelled order that has not succeeded gets no pickup-time
        // row.
        if (orderDetailProxy.isTakeInStoreOrder()) {
            if (orderBean.getStore() != null) {
                String timeStr = String.format("(营业时间%s-%s)",
                        orderBean.getStore().getOpenTime(),
                        orderBean.getStore().getTomorrowFormatEndTime());
                pickUpInfoCell.showPickUpInfo("自提门店",
                        orderBean.getStore().getShortName(),
                        orderBean.getStore().getAddress() + timeStr);
            }
            if (!orderDetailProxy.isCancel() && !orderDetailProxy.isSuccessOrder()) {
                pickUpInfoCell.showPickUpInfo("提货时间", orderDetailProxy.getFormatDeliverySection());
            } else if (orderDetailProxy.isSuccessOrder()) {
                pickUpInfoCell.showPickUpInfo("提货时间",
                        orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.TRADE_SUCCESS));
            }
        } else {
            // In a mix order the first type "10" sub order supplies the delivery info. With no
            // such sub order, the first sub order's receiver is shown, and an empty list shows
            // neither and leaves the flag false.
            if (TextUtils.equals(orderBean.getOrderType(), "0")) {
                List<?> orders = orderBean.getMixOrderList();
                boolean mixResult = false;
                if (!orders.isEmpty()) {
                    for (Object order : orders) {
                        OrderDetailBean<?, ?> orderV = (OrderDetailBean<?, ?>) order;
                        if (TextUtils.equals(orderV.getOrderType(), "10")) {
                            renderDeliveryInfo(pickUpInfoCell, deliveryMapCell, orderV);
                            mixResult = true;
                            break;
                        }
                    }
                    // without a "10" sub order only the receiver is shown and no store contact
                    if (!mixResult) {
                        renderReceiverInfo(pickUpInfoCell, (OrderDetailBean<?, ?>) orders.get(0));
                        hasRefundingTips = true;
                    }
                }
            } else {
                renderDeliveryInfo(pickUpInfoCell, deliveryMapCell, orderBean);
            }
        }

        // The store contact is shown whenever the flag is false, including for take-in-store
        // orders and single delivery orders.
        if (!hasRefundingTips) {
            renderStoreContact(pickUpInfoCell, orderBean.getStore());
        } else {
            pickUpInfoCell.addLineView();
        }
        return hasRefundingTips;
    }

    /**
     * A null store adds no contact buttons. The call button needs a non-empty phone number and
     * asks for confirmation in a dialog before dialing.
     */
    private void renderStoreContact(PickUpInfoCell pickUpInfoCell, OrderStoreBean storeBean) {
        if (storeBean != null)
            pickUpInfoCell.showCallContactAndNavigation(new View.OnClickListener() {
                @Override
                @AppClickEvent(eventCode = "230200013", eventName = "联系店家", screenCode = "2302", screenName = "订单详情页")
                public void onClick(View v) {
                    // The phone number is read when the button is tapped, so it reflects the store
                    // bean at that moment.
                    final String telephone = storeBean.getTelephone();
                    if (TextUtils.isEmpty(telephone)) {
                        AppToast.I.shortToast("未获取到店家电话号码");
                        return;
                    }
                    new AlertDialogManager().setRightClick(view -> {
                        PhoneUtils.openCallPhone(getTheActivity(), telephone);
                    }).showAlert(getTheActivity(), telephone,
                            AppContextHolder.INSTANCE.getString(R.string.common_cancel),
                            AppContextHolder.INSTANCE.getString(R.string.common_phone_call));
                }
            }, new View.OnClickListener() {
                @Override
                @AppClickEvent(eventCode = "230200012", eventName = "查看线路", screenCode = "2302", screenName = "订单详情页")
                public void onClick(View v) {
                    // The navigation button opens the store detail page for the store code,
                    // passing true as the flag.
                    FreshRouterHelper.get().startStoreDetailPage(
                            getContext(), storeBean.getStore_code(), true);
                }
            });
    }

    private void renderDeliveryInfo(
            PickUpInfoCell pickUpInfoCell,
            DeliveryMapCell deliveryMapCell,
            OrderDetailBean<?, ?> orderBean) {
        // Same test as renderDeliveryMapCell: status "80" and dispatch type not 30. That method
        // returns a non-null map cell only under that condition, but a sub order may meet it while
        // the parent order does not, so deliveryMapCell is checked for null here.
        if (TextUtils.equals(orderBean.getOrderStatus(), "80") &&
            orderBean.getDispatchType() != 30) {
            // The delivery info cell is created inside the pick-up cell and shows the in-delivery
            // message, the home-delivery flag, the end dispatch time and the overtime tag.
            DeliveryInfoCell deliveryInfoCell = getSheetViewFactory().createDeliveryInfoCell(pickUpInfoCell);
            deliveryInfoCell.showDeliveryInfo(orderDetailProxy.isDeliveryToHome(),
                            orderBean.getEndDispatchTime(), "您的订单配送中",
                    orderDetailProxy.isOverTime(), overtimeAgreementListener);
            // On each location refresh the courier is looked up by order number and type, with the
            // store and receiver coordinates; a missing receiver or store skips the query. Success
            // shows the courier's name and mobile, and failure shows a placeholder label with an
            // empty mobile.
            if (deliveryMapCell != null) deliveryMapCell.setOnRefreshLocationListener(() -> {
                ReceiverBean receiverBean = orderBean.getReceiver();
                OrderStoreBean storeBean = orderBean.getStore();
                if (receiverBean == null || storeBean == null) return;
                deliveryMapCell
                        .doQueryDmOrderDeliveryInfo(getTheActivity(), orderBean.getOrderNo(),
                                orderBean.getOrderType(), storeBean.getLatitude(),
                                storeBean.getLongitude(), receiverBean.getLatitude(),
                                receiverBean.getLongitude(), new HttpCallbackDefaults<LogisticsProcessEntity.CarrierDataBean>() {
                                    @Override
                                    public void onSuccess(LogisticsProcessEntity.CarrierDataBean carrierDataBean) {
                                        deliveryInfoCell.showDeliveryUser(carrierDataBean.getDeliveryName(),
                                                carrierDataBean.getDeliveryMobile());
                                    }

                                    @Override
                                    public void onFail(int requestCode, HttpError error) {
                                        deliveryInfoCell.showDeliveryUser("骑手待分配", "");
                                    }
                                });
            }).doWithQuery();
        } else if (!TextUtils.isEmpty(orderBean.getShowedDeliveryTime()) && !orderDetailProxy.isMixOrder()) {
            // This branch needs a non-empty delivery time and a non-mix order. A successful order
            // shows its finish time; otherwise the estimated time is shown with line breaks
            // replaced by spaces.
            if (orderDetailProxy.isSuccessOrder()) {
                pickUpInfoCell.showSendTime("送达时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.TRADE_SUCCESS));
            } else {
                pickUpInfoCell.showSendTime("预计送达", orderBean.getShowedDeliveryTime().replace("\n", " "),
                        "最快29分钟达",
                        orderDetailProxy.isOverTime() ? "超时赔券" : "",
                        overtimeAgreementListener);
            }
        }
        // The receiver row joins name and mobile with one space after the address.
        ReceiverBean receiverBean = orderBean.getReceiver();
        if (receiverBean != null) {
            pickUpInfoCell.showPickUpInfo("收货地址",
                    receiverBean.getShowDetailAddress(), receiverBean.getName() + " " + receiverBean.getMobile());
        }
        // getStore() is used without a null check here, unlike renderStoreContact, so this path
        // expects a store on the order.
        if (!TextUtils.isEmpty(orderBean.getStore().getShortName())) {
            pickUpInfoCell.showPickUpInfo("配送门店", orderBean.getStore().getShortName());
        }
    }

    /**
     * For a non-mix order in one of the listed statuses, an estimated dispatch line is added
     * before the receiver row; mix orders skip it and show only the receiver.
     */
    private void renderReceiverInfo(PickUpInfoCell pickUpInfoCell, OrderDetailBean<?, ?> orderBean) {
        if (!orderDetailProxy.isMixOrder()) {
            switch (orderBean.getOrderStatus()) {
                case "10":
                case "30":
                case "35":
                case "40":
                case "50":
                case "60":
                case "70":
                    // An empty end dispatch time is inserted as an empty string, so the line still
                    // appears with nothing between its prefix and suffix.
                    pickUpInfoCell.showPickUpInfo("发货时间", String.format("预计%s前发货，快递配送",
                            TextUtils.isEmpty(orderBean.getEndDispatchTime()) ? "" :
                                    TimeUtils.spitTime(orderBean.getEndDispatchTime())), "");
                    break;
                default:
                    break;
            }
        }
        ReceiverBean receiverBean = orderBean.getReceiver();
        if (receiverBean != null) {
            pickUpInfoCell.showPickUpInfo("收货地址",
                    receiverBean.getShowDetailAddress(), receiverBean.getName() + " " + receiverBean.getMobile());
        }
    }

    /**
     * Default hooks: the list is returned unchanged, every item is normal goods and no local image
     * is used (-1). The V2 path overrides all three; the V1 path uses these defaults.
     */
    public static class GoodsDataService {

        List<? extends OrderGoodsBean> onTransform(List<? extends OrderGoodsBean> list) {
            return list;
        }

        boolean isNormalGoods(List<? extends OrderGoodsBean> list, final int position) {
            return true;
        }

        public int onLoadLocalImage(int position) {
            return -1;
        }
    }
}
