/*
 * Renders the detail page of a try-eat order. Both the V1 and V2 bean renderers pass their data to
 * renderOrderDetail. That method builds, in a fixed sequence, the status header, the pick-up info
 * with an optional take code, the goods list, the amount rows, the timeline rows and finally the
 * action buttons. Each section is created by one of the base class view factories into
 * getContentContainer(). Most display decisions read the shared orderDetailProxy rather than the
 * raw bean.
 */
package com.melrevan.android.fruit.project.orderdetail.tryeat;

import com.melrevan.android.fruit.project.list.filter.OrderButtonFilter;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;
import com.melrevan.android.fruit.project.bean.OrderStoreBean;
import com.melrevan.android.fruit.project.consts.DmOrderTimeLineDesc;
import com.melrevan.android.fruit.project.list.fruit.FruitOrderFilter;
import com.melrevan.android.fruit.project.list.widget.OrderActionListener;
import com.melrevan.android.fruit.project.orderdetail.base.DmOrderDetailsBaseActivity;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV1;
import com.melrevan.android.fruit.project.orderdetail.bean.OrderDetailBeanV2;
import com.melrevan.android.fruit.project.orderdetail.cells.AmountCell;
import com.melrevan.android.fruit.project.orderdetail.cells.InfoItemCell;
import com.melrevan.android.fruit.project.orderdetail.cells.PickUpInfoCell;
import com.melrevan.android.fruit.project.orderdetail.widget.WaitPayTimerCountDownHandler;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.project.widget.btn.OrderButtonConfigs;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;
import com.melrevan.android.router.goods.FreshCouponNavigator;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.buy.utils.PhoneUtils;

/**
 * 试吃单详情
 */
public class TryEatDmOrderDetailActivity extends DmOrderDetailsBaseActivity {

    /**
     * Both renderers ignore which bean version they were built for and call renderOrderDetail, so
     * V1 and V2 responses produce the same page.
     */
    private RenderPageService<OrderDetailBeanV1> orderDetailV1Renderer = new RenderPageService<OrderDetailBeanV1>() {
        @Override
        protected void render(OrderDetailBean data) {
            renderOrderDetail(data);
        }
    };
    private RenderPageService<OrderDetailBeanV2> orderDetailV2Renderer = new RenderPageService<OrderDetailBeanV2>() {
        @Override
        protected void render(OrderDetailBean data) {
            renderOrderDetail(data);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView() so the base setup is already in place when the subtitle is
        // set.
        setSubTitle("订单详情");
    }


    /**
     * The base class asks for a renderer per response version, and both getters return renderers
     * that end in the same render path.
     */
    @Override
    protected RenderPageService<OrderDetailBeanV1> getRenderServiceV1() {
        return orderDetailV1Renderer;
    }

    @Override
    protected RenderPageService<OrderDetailBeanV2> getRenderServiceV2() {
        return orderDetailV2Renderer;
    }

    private void renderOrderDetail(OrderDetailBean orderDetailBean) {
        bindStatusInfo(orderDetailBean);
        bindPickUpInfo(orderDetailBean);
        // The take-code sheet appears only for in-store pick-up orders that are still waiting to
        // be picked up.
        if (orderDetailProxy.isTakeInStoreOrder() && orderDetailProxy.isWaitPickUp()) {
            getSheetViewFactory().create(getContentContainer()).showTakeCode(orderDetailBean.getPickUpCode(),orderDetailBean.getStore().getShortName());
        }
        bindGoodsList(orderDetailBean);
        bindAmountInfo(orderDetailBean);
        bindOrderTimeline(orderDetailBean);
        // Starts from the fruit detail button group and keeps each button only if FruitOrderFilter
        // accepts it for the current proxy state.
        binding.orderButtonView.showBtn(OrderButtonConfigs.newInstance().getFruitBtnGroup().getFruitDetails(), this
                , new OrderButtonFilter() {
                    @Override
                    public boolean onFilter(OrderItemButtonConfig btn) {
                        return FruitOrderFilter.INSTANCE.onFilterTryEatDetail(btn, orderDetailProxy);
                    }
                });
    }

    private void bindStatusInfo(OrderDetailBean orderDetailBean) {
        // When the wait-pay countdown ends, the listener reloads the whole order detail, so the
        // status header and every other section are rebuilt from fresh data.
        getTopViewFactory().create(getContentContainer()).setOnFinishCountDownTimeListener(
                new WaitPayTimerCountDownHandler.OnFinishCountDownTimeListener() {
                    @Override
                    public void onFinishCountDownTime() {
                        reloadOrderDetail();
                    }
                })
                .showStatusInfo(orderDetailBean.getOrderStatus()
                        , orderDetailBean.getDispatchType()
                        , orderDetailProxy.getLogicalExpirationTime()
                        , orderDetailBean.getTitleInfo());
    }

    /**
     * 绑定自提门店信息
     */
    private void bindPickUpInfo(OrderDetailBean orderDetailBean) {
        PickUpInfoCell pickUpInfoCell = getSheetViewFactory().create(getContentContainer());
        // The environmental-protection tip is limited to in-store pick-up orders that are not
        // cancelled.
        if (orderDetailProxy.isTakeInStoreOrder() && !orderDetailProxy.isCancel()) {
            pickUpInfoCell.getTipGroupContainer().showEnvironmentalProtection(orderDetailBean.getEnvironmentalProtection());
        }
        final String differAmount = orderDetailBean.getDifferAmount();
        // The tip shows only when the difference amount is non-empty and parses to a positive
        // integer. For example "" or "0" hides it. The displayed text comes from the proxy's
        // description, not from this raw amount.
        boolean showDifferAmountDesc = !TextUtils.isEmpty(differAmount) && PriceUtils.parseInt(differAmount) > 0;
        if (showDifferAmountDesc) {
            pickUpInfoCell.getTipGroupContainer().showTheDifferenceBack(orderDetailProxy.getDifferAmountDesc());
        }

        if (orderDetailBean.getStore() != null) {
            // Appends the opening hours to the address. An open time "08:00" and end time "22:00"
            // give "address(营业时间08:00-22:00)".
            String storeAddDetail = orderDetailBean.getStore().getAddress() + String.format("(营业时间%s-%s)", orderDetailBean.getStore().getOpenTime(), orderDetailBean.getStore().getTomorrowFormatEndTime());
            pickUpInfoCell.showPickUpInfo("自提门店", orderDetailBean.getStore().getShortName(), storeAddDetail);
        }
        // The pick-up time row is omitted for cancelled orders.
        if (!orderDetailProxy.isCancel()) {
            pickUpInfoCell.showPickUpInfo("提货时间", orderDetailProxy.getFormatDeliverySection().toString());
        }
        bindStoreContact(pickUpInfoCell, orderDetailBean.getStore());
    }

    private void bindStoreContact(PickUpInfoCell pickUpInfoCell, final OrderStoreBean store) {
        // Without a store there is nothing to call or navigate to, so the contact and navigation
        // actions are not shown.
        if (store == null) return;
        pickUpInfoCell.showCallContactAndNavigation(new View.OnClickListener() {
            @AppClickEvent(screenName = "订单详情页", screenCode = "2302", eventName = "联系店家", eventCode = "230200013")
            @Override
            public void onClick(View view) {
                // The phone number is read when the button is clicked. An empty value shows a
                // toast instead of opening the dialog.
                String phone = store.getTelephone();
                if (TextUtils.isEmpty(phone)) {
                    AppToast.I.shortToast("未获取到店家电话号码");
                    return;
                }
                AlertDialogManager alertDialogManager = new AlertDialogManager();
                // The dialog shows the number, and only its right button dials it. The left button
                // is the cancel label.
                alertDialogManager.setRightClick(v -> PhoneUtils.openCallPhone(getTheActivity(), phone)).showAlert(getTheActivity(), phone,
                        AppContextHolder.INSTANCE.getString(R.string.common_cancel),
                        AppContextHolder.INSTANCE.getString(R.string.common_phone_call));
            }
        }, new View.OnClickListener() {
            @AppClickEvent(screenName = "订单详情页", screenCode = "2302", eventName = "查看线路", eventCode = "230200012")
            @Override
            public void onClick(View view) {
                // Navigation opens the store detail page using the store's code.
                FreshRouterHelper.get().startStoreDetailPage(getContext(), store.getStore_code(), true);
            }
        });
    }


    private void bindGoodsList(final OrderDetailBean<? extends OrderDetailBean, ? extends OrderGoodsBean> orderDetailBean) {
        // The goods list is titled with the try-eat label and shows the bean's items.
        getContentViewFactory().create(getContentContainer()).showGoodsList("试吃", orderDetailBean.getItems())
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked position indexes back into the same items list given to the
                        // adapter, so the two must stay in the same order for the right goods
                        // detail to open.
                        OrderGoodsBean goodsBean = orderDetailBean.getItems().get(position);
                        FreshCouponNavigator.get().startGoodsDetailsActivity(getTheActivity(), goodsBean.getGoodsSn(), goodsBean.getTakeawayAttr());
                    }
                });
    }

    private void bindAmountInfo(OrderDetailBean orderDetailBean) {
        AmountCell amountInfoCell = getBottomViewFactory().create(getContentContainer());
        // The first row always shows the goods total, formatted as an amount with a currency sign.
        amountInfoCell.createItem("商品金额", String.format("¥%s", NumberUtils.Amount.parse(orderDetailBean.getGoodsTotalAmount())));
        // The type "D" activity value is parsed as an integer amount and shown as a deduction only
        // when positive.
        int vAmountPoints = NumberUtils.Standard.parseInt(orderDetailProxy.getActivityListByType("D"));
        if (vAmountPoints > 0) {
            amountInfoCell.createItem("试吃活动", String.format("-¥%s", NumberUtils.Amount.parse(vAmountPoints)));
        }
        // The voucher deduction likewise appears only when the proxy's amount is above zero.
        final int vAmount = orderDetailProxy.getVAmount();
        if (vAmount > 0) {
            amountInfoCell.createItem("代金券", String.format("-¥%s", NumberUtils.Amount.parse(vAmount)));
        }
        // The total is the proxy's pay amount. It is not summed from the rows created above.
        amountInfoCell.showTotalAmount(orderDetailProxy.getPayAmount());
    }

    /**
     * 绑定订单时间信息
     */
    private void bindOrderTimeline(OrderDetailBean orderDetailBean) {
        InfoItemCell infoItemCell = getActionViewFactory().create(getContentContainer());
        // Order number and creation time are added for every status. The remaining rows depend on
        // the status code.
        infoItemCell.createItem("订单编号", orderDetailBean.getOrderNo(), true);
        infoItemCell.createItem("创建时间", TimeUtils.spitTimeMsec(orderDetailBean.getCreateTime()));
        switch (orderDetailBean.getOrderStatus()) {
            // For status "80", the payment time is added only when the dispatch type is 30.
            case "80":
                if (orderDetailBean.getDispatchType() == 30) {
                    infoItemCell.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                }
                break;
            // Status "90" with dispatch type 30 adds both the payment time and the pick-up time,
            // the latter taken from the trade-success timeline entry.
            case "90":
                if (orderDetailBean.getDispatchType() == 30) {
                    infoItemCell.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                    infoItemCell.createItem("提货时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.TRADE_SUCCESS));
                }
                break;
            // Status "100" always adds the cancel time, and adds the payment time first only if
            // the order was paid. Any other status adds no timeline rows here.
            case "100":
                if (orderDetailProxy.isPay()) {
                    infoItemCell.createItem("付款时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.PAYED));
                }
                infoItemCell.createItem("取消时间", orderDetailProxy.getTimeByStatus(DmOrderTimeLineDesc.CANCEL));
                break;
            default:
                break;
        }

        // The invoice row is skipped when the invoice content is empty.
        if (!TextUtils.isEmpty(orderDetailBean.getInvoiceDetailContent())) {
            infoItemCell.createItem("发票信息", orderDetailBean.getInvoiceDetailContent());
        }
        // The after-sales notice appears only when the proxy reports that the refund window has
        // passed.
        if (orderDetailProxy.isOverRefundTime()) {
            infoItemCell.createItem("售后状态", "已超过7天无法三无退货");
        }
    }
}
