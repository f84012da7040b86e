/*
 * Builds the order detail page for the solitaire order type. Both versioned render services cast
 * the incoming bean and pass it to the same renderPage, so V1 and V2 beans render identically.
 * renderPage creates sections in a fixed order: a status header whose countdown reloads the
 * detail, pickup info, a pickup code, the goods list, amount rows, order info rows and a filtered
 * bottom button bar. Status queries come from the inherited orderDetailProxy, which every helper
 * reads alongside the bean.
 */
package com.melrevan.android.fruit.project.orderdetail.solitaire;

import com.melrevan.android.fruit.project.list.filter.OrderButtonFilter;
import android.text.TextUtils;
import android.view.View;

import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.consts.DmOrderTimeLineDesc;
import com.melrevan.android.fruit.project.list.widget.OrderActionListener;
import com.melrevan.android.fruit.project.list.solitaire.SolitaireOrderFilter;
import com.melrevan.android.fruit.project.orderdetail.base.DmOrderDetailsBaseActivity;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV1;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV2;
import com.melrevan.android.fruit.project.orderdetail.cells.AmountCell;
import com.melrevan.android.fruit.project.orderdetail.cells.PickUpInfoCell;
import com.melrevan.android.fruit.project.orderdetail.cells.InfoItemCell;
import com.melrevan.android.fruit.project.orderdetail.widget.WaitPayTimerCountDownHandler;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.project.widget.btn.OrderButtonConfigs;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.buy.utils.PhoneUtils;

/**
 * 接龙订单详情页
 */
public class SolitaireDmOrderDetailActivity extends DmOrderDetailsBaseActivity {

    private static final String TAG = SolitaireDmOrderDetailActivity.class.getSimpleName();

    @Override
    protected void initView(){
        super.initView();
        setSubTitle("接龙订单详情");
    }

    @Override
    protected RenderPageService<OrderDetailBeanV1> getRenderServiceV1() {
        return v1RenderService;
    }

    @Override
    protected RenderPageService<OrderDetailBeanV2> getRenderServiceV2() {
        return v2RenderService;
    }

    /**
     * Casts the bean to V1 before rendering, so a bean of another subtype passed here fails the
     * cast with a ClassCastException.
     */
    private RenderPageService<OrderDetailBeanV1> v1RenderService = new RenderPageService<OrderDetailBeanV1>() {

        @Override
        protected void render(OrderDetailBean bean) {
            renderV1((OrderDetailBeanV1) bean);
        }

        protected void renderV1(OrderDetailBeanV1 v1) {
            renderPage(v1);
        }

    };

    /**
     * Same as the V1 service; renderPage only uses OrderDetailBean methods, so nothing
     * version-specific happens after the cast.
     */
    private RenderPageService<OrderDetailBeanV2> v2RenderService = new RenderPageService<OrderDetailBeanV2>() {

        @Override
        protected void render(OrderDetailBean bean) {
            renderV2((OrderDetailBeanV2) bean);
        }

        protected void renderV2(OrderDetailBeanV2 v2) {
            renderPage(v2);
        }
    };

    private void renderPage(OrderDetailBean orderDetail) {
        //订单状态获取、渲染
        getTopViewFactory().create(getContentContainer())
                .setOnFinishCountDownTimeListener(new WaitPayTimerCountDownHandler.OnFinishCountDownTimeListener() {
                    @Override
                    public void onFinishCountDownTime() {
                        // When the wait-for-payment countdown ends, the detail is fetched again so
                        // the header and buttons reflect the new status.
                        reloadOrderDetail();
                    }
                }).showStatusInfo(orderDetail.getOrderStatus(), orderDetail.getDispatchType()
                , orderDetailProxy.getLogicalExpirationTime(), orderDetail.getTitleInfo());
        //提货信息
        renderPickUpInfo(orderDetail);

        //取件码
        if (orderDetailProxy.isTakeInStoreOrder()) {
            //待自提时显示
            if (orderDetailProxy.isWaitPickUp()) {
                // Shown only when both nested checks pass: a store pickup order that is still
                // waiting to be picked up; any other state renders no pickup code section.
                getSheetViewFactory().create(getContentContainer()).showTakeCode(orderDetail.getPickUpCode(), orderDetail.getStore().getShortName());
            }
        }

        //商品列表
        getContentViewFactory().create(getContentContainer())
                .setOrderNo(orderDetail.getOrderNo())
                .setCanRefund(orderDetail.isCanRefund())
                .showGoodsList("门店接龙", false, orderDetail.getItems());

        //合计明细
        AmountCell subtotal = getBottomViewFactory().create(getContentContainer());
        // A value of zero or less adds no voucher row, so only a positive voucher amount is
        // listed, prefixed with a minus sign.
        int vAmount = orderDetailProxy.getVAmount();
        if (vAmount > 0) {
            subtotal.createItem("代金券", String.format("-¥%s", NumberUtils.Amount.parse(vAmount)));
        }

        // Created after the optional voucher row, so that row comes first when present.
        subtotal.createItem("商品金额", String.format("¥%s", NumberUtils.Amount.parse(orderDetail.getGoodsTotalAmount())));
        // The total comes from the proxy's pay amount, not from the rows above, so changing the
        // rows does not change the total.
        subtotal.showTotalAmount(orderDetailProxy.getPayAmount());
        //订单信息
        renderOrderInfo(orderDetail);

        //底部按钮栏
        binding.orderButtonView.showBtn(OrderButtonConfigs.newInstance().getJieLongBtnGroup()
                .getJieLongDetails(), this, new OrderButtonFilter() {
            @Override
            public boolean onFilter(OrderItemButtonConfig orderItemButtonConfig) {
                // Each configured button is kept or dropped by the solitaire filter, which checks
                // it against the current proxy state.
                return SolitaireOrderFilter.INSTANCE.onFilterDetail(orderItemButtonConfig, orderDetailProxy);
            }
        });
    }

    /**
     * Always adds the order number and creation time, then time rows that depend on status, then
     * optional invoice and after-sale rows.
     */
    private void renderOrderInfo(OrderDetailBean orderDetail) {
        InfoItemCell tinfo = getActionViewFactory().create(getContentContainer());
        tinfo.createItem("订单编号", orderDetail.getOrderNo(), true);
        tinfo.createItem("创建时间", TimeUtils.spitTimeMsec(orderDetail.getCreateTime()));

        // Status codes are compared as strings; any code other than these three adds no time rows.
        // For example, "80" with dispatch type 30 adds only the payment time, while "80" with any
        // other dispatch type adds nothing.
        switch (orderDetail.getOrderStatus()) {
            case "90":
                if (orderDetail.getDispatchType() == 30) {
                    tinfo.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                    tinfo.createItem("提货时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.TRADE_SUCCESS));
                }
                break;
            case "80":
                if (orderDetail.getDispatchType() == 30) {
                    tinfo.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                }
                break;
            // For "100" the cancel time is always added, and the payment time is added first only
            // when the proxy reports the order as paid.
            case "100":
                if (orderDetailProxy.isPay()) {
                    tinfo.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                }
                tinfo.createItem("取消时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.CANCEL));
                break;
        }

        // TextUtils.isEmpty is true for null as well as "", so the invoice row needs actual
        // content.
        if (!TextUtils.isEmpty(orderDetail.getInvoiceDetailContent())) {
            tinfo.createItem("发票信息", orderDetail.getInvoiceDetailContent());
        }

        // A fixed notice row, added only when the proxy reports that the refund window has passed.
        if(orderDetailProxy.isOverRefundTime()) {
            tinfo.createItem("售后状态","已超过7天无法三无退货");
        }
    }

    /**
     * Fills a single pickup cell with tips, store info and the pickup time, then wires the call
     * and route buttons.
     */
    private void renderPickUpInfo(OrderDetailBean orderDetail) {
        PickUpInfoCell cell = getSheetViewFactory().create(getContentContainer());
        // The environmental tip applies only to store pickup orders that are not cancelled.
        if (orderDetailProxy.isTakeInStoreOrder() && !orderDetailProxy.isCancel()) {
            cell.getTipGroupContainer().showEnvironmentalProtection(orderDetail.getEnvironmentalProtection());
        }

        String differAmount = orderDetail.getDifferAmount();
        // A blank amount, or one parsing to zero or less, hides the difference-refund tip; "0"
        // hides it, while a positive amount shows the proxy's description.
        boolean isShowDifferAmount = !TextUtils.isEmpty(differAmount) && PriceUtils.parseInt(differAmount) > 0;
        if (isShowDifferAmount) {
            cell.getTipGroupContainer().showTheDifferenceBack(orderDetailProxy.getDifferAmountDesc());
        }

        // This braceless if guards only the next statement, so a null store skips just the store
        // row.
        if (orderDetail.getStore() != null)
            cell.showPickUpInfo("自提门店",
                    orderDetail.getStore().getShortName(),
                    orderDetail.getStore().getAddress() + String.format("(营业时间%s-%s)", orderDetail.getStore().getOpenTime(), orderDetail.getStore().getTomorrowFormatEndTime()));

        //提货日期
        if (orderDetailProxy.isSuccessOrder()) {
            // Completed orders show the actual finish time. Other non-cancelled orders show the
            // formatted delivery window. Cancelled orders get no pickup-time row.
            cell.showPickUpInfo("提货时间", orderDetail.getFinishTime(), "");
        } else {
            if (!orderDetailProxy.isCancel()) {
                cell.showPickUpInfo("提货时间", orderDetailProxy.getFormatDeliverySection().toString());
            }
        }

        // With no store, neither the contact nor the navigation listener is attached. The
        // listeners capture orderDetail and read the store when clicked.
        if (orderDetail.getStore() != null)
            cell.showCallContactAndNavigation(new View.OnClickListener() {
                @AppClickEvent(eventCode = "230200013", eventName = "联系店家", screenCode = "2302"
                        , screenName = "订单详情页")
                @Override
                public void onClick(View v) {
                    String mobileNumber = orderDetail.getStore().getTelephone();
                    // A missing phone number gives a toast and stops, so no dialog opens.
                    if (TextUtils.isEmpty(mobileNumber)) {
                        AppToast.I.shortToast("未获取到店家电话号码");
                        return;
                    }


                    // The dialog shows the number, and only its right button places the call.
                    new AlertDialogManager()
                            .setRightClick(view -> PhoneUtils.openCallPhone(getTheActivity(), mobileNumber))
                            .showAlert(getTheActivity(), mobileNumber, AppContextHolder.INSTANCE.getString(R.string.common_cancel), AppContextHolder.INSTANCE.getString(R.string.common_phone_call));

                }
            }, new View.OnClickListener() {
                @AppClickEvent(eventCode = "230200012", eventName = "查看线路", screenCode = "2302"
                        , screenName = "订单详情页")
                @Override
                public void onClick(View v) {
                    // Opens the store detail page for this store's code.
                    FreshRouterHelper.get().startStoreDetailPage(getContext(),
                            orderDetail.getStore().getStore_code(), true);
                }
            });
    }

}
