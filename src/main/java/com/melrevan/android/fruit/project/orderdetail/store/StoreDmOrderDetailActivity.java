/*
 * Shows the detail page of an in-store order. The order number and a complaint/refund flag come
 * from the launching intent. OrderDetailModel fetches the detail, and on success the bean is
 * stored and rendered as a sequence of cells: status header, pickup/store info, goods list,
 * amounts, order info rows, then a bottom button bar filtered for this order. The stored bean is
 * read later by the button callbacks for commenting, refunding, invoices and deletion. Launching
 * the activity again with a new intent repeats the fetch with the new values.
 */
package com.melrevan.android.fruit.project.orderdetail.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.addressbiz.bean.StoreInfoBean;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.fruit.project.list.OrderActions;
import com.melrevan.android.fruit.project.list.filter.OrderButtonFilter;
import com.melrevan.android.fruit.project.list.store.StoreButtonFilter;
import com.melrevan.android.fruit.project.list.widget.OrderActionListener;
import com.melrevan.android.fruit.project.orderdetail.base.OrderDetailsFrameActivity;
import com.melrevan.android.fruit.project.orderdetail.cells.AmountCell;
import com.melrevan.android.fruit.project.orderdetail.cells.InfoItemCell;
import com.melrevan.android.fruit.project.orderdetail.cells.PickUpInfoCell;
import com.melrevan.android.fruit.project.orderdetail.model.OrderDetailModel;
import com.melrevan.android.fruit.project.orderdetail.store.bean.StoreOrderDetailBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.project.widget.btn.OrderButtonConfigs;
import com.melrevan.android.order.project.widget.btn.OrderItemButtonConfig;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.service.CallService;
import com.melrevan.android.service.router.FreshRouterHelper;
import com.melrevan.buy.utils.PhoneUtils;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.tools.utils.TimeFormatUtils;
import com.melrevan.android.tools.utils.TimeUtils;
import com.melrevan.android.utils.SpannableUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passing this to the bottom button view makes the OrderActionListener callbacks below the
 * receivers of those button taps.
 */
public class StoreDmOrderDetailActivity extends OrderDetailsFrameActivity implements OrderActionListener {

    /**
     * A fresh model is created for every load, so this always refers to the model of the latest
     * request.
     */
    private OrderDetailModel orderDetailModel;
    /**
     * Null until the first successful load; the button handlers read their order number, store and
     * invoice data from here.
     */
    private StoreOrderDetailBean storeOrderDetail;
    private boolean isComplaintRefundDetail = false;
    /**
     * Overwritten from the "orderNo" extra on each intent, and becomes null when that extra is
     * absent.
     */
    private String orderTicket="";//订单号

    @Override
    protected void parseIntentValue(Bundle intentData) {
        super.parseIntentValue(intentData);
        Intent intent = getIntent();
        // The values are read from getIntent() rather than from the intentData bundle passed in,
        // and the detail request starts as soon as they are set.
        orderTicket = intent.getStringExtra("orderNo");
        isComplaintRefundDetail = intent.getBooleanExtra("isComplaintRefundDetail", false);
        //订单详情
        loadOrderDetail();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity takes the order number and flag from the new intent and reloads, so
        // later clicks use the new order number.
        orderTicket = intent.getStringExtra("orderNo");
        isComplaintRefundDetail = intent.getBooleanExtra("isComplaintRefundDetail", false);
        loadOrderDetail();
    }

    protected void initView() {
        super.initView();
        setSubTitle("订单详情");
    }

    //请求订单详情
    private void loadOrderDetail() {

        orderDetailModel = new OrderDetailModel(getTheActivity());
        // On failure a toast is shown, nothing is rendered and storeOrderDetail keeps its previous
        // value, which is null on the first load.
        orderDetailModel.offlineOrderDetail(orderTicket, isComplaintRefundDetail, new HttpCallback<StoreOrderDetailBean>() {
            @Override
            public void onSuccess(StoreOrderDetailBean storeOrderDetailBean) {
                // The bean is stored before rendering so that any button tapped after the bar
                // appears sees the same data the page shows.
                storeOrderDetail = storeOrderDetailBean;
                renderOrderDetail(storeOrderDetailBean);
            }

            @Override
            public void onFail(int code, HttpError error) {
                ToastUtils.showToast(getTheActivity(), "获取订单详情失败");
            }

        });
    }
    //渲染数据
    private void renderOrderDetail(final StoreOrderDetailBean orderDetail) {
        //渲染状态
        getTopViewFactory().create(getContentContainer())
                .showStoreStatusInfo();
        //渲染取货方式
        renderPickUpInfo(orderDetail);
        // Each section is created through a view factory against the same content container, in
        // the order status, pickup, goods, amounts, info, buttons.
        renderGoodsList(orderDetail);
        //渲染价格
        renderAmountDetails(orderDetail);
        //渲染业务信息
        renderOrderInfo(orderDetail);
        //渲染底部按钮
        binding.orderButtonView.showStoreBtn(OrderButtonConfigs.newInstance().getStoreBtnBtnGroup().getStoreDetails()
                , this, new OrderButtonFilter() {
                    @Override
                    public boolean onFilter(OrderItemButtonConfig orderItemButtonConfig) {
                        // Each configured store detail button is kept or dropped by
                        // StoreButtonFilter, based on this order's data.
                        return StoreButtonFilter.INSTANCE.onFilter(orderItemButtonConfig, orderDetail, true);
                    }
                });
    }

    /**
     * 渲染订单信息
     */
    private void renderOrderInfo(StoreOrderDetailBean orderDetail) {
        InfoItemCell creator = getActionViewFactory().create(getContentContainer());
        //orderNo 订单号
        creator.createItem(getString(R.string.op_fru_order_detail_store_order_no), orderDetail.getOrderTicket(), true);
        //tradeTime 消费时间
        creator.createItem(getString(R.string.op_fru_order_detail_store_consumption_time), TimeUtils.spitTimeMsec(orderDetail.getTradeTime()));

        // The server flow state picks the extra time row: REVIEWING and NOT_REFUND add the refund
        // application time, REFUNDED adds lastUpdate as the refund time, and every other state
        // adds neither.
        OrderFlowType orderFlowType = OrderFlowType.getOrderFlowTypeByStateType(orderDetail.getOrderFlowState());
        switch (orderFlowType) {
            case REVIEWING:
            case NOT_REFUND:
                //refundApplyTime 申请时间
                creator.createItem(getString(R.string.op_fru_order_detail_store_refundapply_time), orderDetail.getRefundApplyTime());
                break;
            case REFUNDED:
                //lastUpdate 退款时间
                creator.createItem(getString(R.string.op_fru_order_detail_store_refund_time), orderDetail.getLastUpdate());
                break;
            default:
                break;
        }
        //发票
        if (!TextUtils.isEmpty(orderDetail.getInvoiceDetailContent())){
            creator.createItem(getString(R.string.op_fru_order_detail_store_receipt_info), orderDetail.getInvoiceDetailContent());
        }
        // Orders past the refund window get an after-sale status row carrying the fixed
        // not-refundable message.
        if (orderDetail.isOverRefundTime()) {
            creator.createItem(getString(R.string.op_fru_order_detail_store_after_sale_status),
                    getString(R.string.op_fru_order_detail_store_already_than_seven_day_can_not_refund));
        }
    }

    /**
     * 渲染费用详情
     */
    private void renderAmountDetails(StoreOrderDetailBean orderDetail) {
        // Uses one of two layouts: the itemized bill when the server sends one, otherwise rows
        // built from the bean's own amount fields.
        AmountCell creator = getBottomViewFactory().create(getContentContainer());
        StoreOrderDetailBean.BillBean bill = orderDetail.getBill();
        if (bill != null) {
            //金额明细列表
            List<StoreOrderDetailBean.BillBean.ItemsBean> items = bill.getItems();
            if (items != null) {
                for (StoreOrderDetailBean.BillBean.ItemsBean item : items) {
                    String prefix = item.getPrefix();
                    // An empty or null prefix is replaced by "" because concatenating null would
                    // otherwise put the text "null" before the currency sign.
                    if(TextUtils.isEmpty(prefix)){
                        prefix = "";
                    }else{
                        prefix = item.getPrefix();
                    }
                    String money = prefix+"¥";
                    String value = PriceUtils.parsePriceStringWithTwoDecimals(item.getValue());
                    // The currency part and the amount get separate sizes, 11 and 14 dip, passed
                    // in the same order as the two substrings; for prefix "-" the text reads "-¥"
                    // followed by the formatted value.
                    SpannableString spannableString = SpannableUtils.mapSpannableStringSpan(money + value,
                            new String[]{ money, value },
                            new AbsoluteSizeSpan(11, true),
                            new AbsoluteSizeSpan(14, true));
                    creator.createItem(item.getTitle(),spannableString);
                }
            }
            // In the itemized layout the total comes from the bill's actual amount, not the
            // order's actual amount field.
            creator.showTotalAmount(bill.getActual());
        } else {
            // The goods amount row is always shown in this layout, even when the amount is empty.
            creator.createItem("商品金额", String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(orderDetail.getGoodsTotalAmount())));
            // The box fee row appears only when it is non-empty and its value is above zero.
            if(!TextUtils.isEmpty(orderDetail.getPackageAmount()) && PriceUtils.parseDouble(orderDetail.getPackageAmount())>0) {
                creator.createItem("餐盒费", String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(orderDetail.getPackageAmount())));
            }
            // Coupon and member discount rows need a non-empty value above zero, and they print
            // the raw server string without reformatting; a coupon of "3.5" shows as "-¥3.5".
            if (!TextUtils.isEmpty(orderDetail.getCouponAmount()) && PriceUtils.parseDouble(orderDetail.getCouponAmount()) > 0) {
                creator.createItem(getTheActivity().getString(R.string.op_fru_order_detail_store_discount_coupon), String.format("-¥%s", orderDetail.getCouponAmount()));
            }
            if (!TextUtils.isEmpty(orderDetail.getMemberDiscountAmount()) && PriceUtils.parseDouble(orderDetail.getMemberDiscountAmount()) > 0) {
                creator.createItem(getTheActivity().getString(R.string.op_fru_order_detail_store_activity_discount), String.format("-¥%s", orderDetail.getMemberDiscountAmount()));
            }
            // The total here is the order's actual amount, since there is no bill.
            creator.showTotalAmount(orderDetail.getOrderActualAmount());
        }
    }

    /**
     * 创建商品列表
     */
    private void renderGoodsList(StoreOrderDetailBean orderDetail) {
        getContentViewFactory().createStoreCell(getContentContainer())
                .showGoodsList(orderDetail.getGoodsItem());
    }

    /**
     * 渲染取货方式
     */
    private void renderPickUpInfo(StoreOrderDetailBean orderDetail) {
        PickUpInfoCell pickupinfo = getSheetViewFactory().create(getContentContainer());
        //三无退货
        if (orderDetail.getRefundInfo() != null) {
            String desc = orderDetail.getRefundInfo().getDesc();
            if (!TextUtils.isEmpty(desc)) {
                pickupinfo.getTipGroupContainer().showThreeNoReturn("三无退货:",
                        desc, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CallService service = ServiceLocator.service(CallService.class);
                                // The click reads the orderTicket field at tap time and does
                                // nothing when it is empty.
                                if (!TextUtils.isEmpty(orderTicket)) {
                                    service.startStoreAfterSaleActivity(getTheActivity(), orderTicket);
                                }
                            }
                        });
            }
        }
        StoreInfoBean storeInfo = orderDetail.getStore();
        // Without store info the page shows no store name, address, opening hours, call or
        // navigation actions.
        if (storeInfo != null) {
            pickupinfo.showPickUpInfo(getString(R.string.op_fru_order_detail_store_info),
                    storeInfo.getShortName(),
                    orderDetail.getStore().getAddress());
            // A second row with an empty title and name carries only the opening-hours text,
            // formatted into the string resource.
            pickupinfo.showPickUpInfo("",
                    "",
                    getContext().getString(R.string.op_fru_order_detail_store_open_time, orderDetail.getStore().getOpeningTime()));

            pickupinfo.showCallContactAndNavigation(new View.OnClickListener() {
                @Override
                @AppClickEvent(eventCode = "230200013", eventName = "联系店家", screenCode = "2302", screenName = "订单详情页")
                public void onClick(View v) {
                    String phone;
                    // The store phone is preferred and the generic phone is the fallback; when
                    // both are empty a toast is shown and no dialog opens.
                    if (TextUtils.isEmpty(storeInfo.getStorePhone())) {
                        phone = storeInfo.getPhone();
                    } else {
                        phone = storeInfo.getStorePhone();
                    }
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showToast(getTheActivity(), "未获取到店家电话号码");
                    } else {
                        // The number is dialed only from the dialog's right button, after the user
                        // confirms; the cancel button just closes it.
                        final String dialPhone = phone;
                        new AlertDialogManager()
                                .setRightClick(view -> PhoneUtils.openCallPhone(getTheActivity(), dialPhone))
                                .showAlert(getTheActivity(), phone, AppContextHolder.INSTANCE.getString(R.string.common_cancel),
                                        AppContextHolder.INSTANCE.getString(R.string.common_phone_call));
                    }

                }
            }, new View.OnClickListener() {
                @AppClickEvent(eventCode = "230200012", eventName = "查看线路", screenCode = "2302", screenName = "订单详情页")
                @Override
                public void onClick(View v) {
                    // Opens the store detail page using the store code and distance from the same
                    // store object that was rendered.
                    FreshRouterHelper.get().startStoreDetailPage(StoreDmOrderDetailActivity.this.getContext(),storeInfo.getStoreCode(),storeInfo.getDistance(),true);
                }
            });
        }
    }


    @Override
    public void onImmediatePayment(View view) {

    }

    @Override
    public void onCancelOrder(View view) {

    }

    @Override
    public void onConfirmReceipt(View view) {

    }

    @AppClickEvent(eventCode = "230200025", eventName = "评价", screenCode = "2302", screenName = "订单详情页")
    @Override
    public void onCommentOrder(View view) {
        CallService service = ServiceLocator.service(CallService.class);
        // Opens the comment page with the loaded order number and the same "100" argument the
        // other order calls pass.
        service.startOrderCommentActivity(getTheActivity(), "", storeOrderDetail.getOrderTicket(), "100");
    }

    @Override
    public void onThreeNullReturn(View view) {
        super.onThreeNullReturn(view);
        // Nothing happens until the detail has loaded and the server allows a refund for this
        // order.
        if (storeOrderDetail != null && storeOrderDetail.isAllowRefund()) {
            if (!TextUtils.isEmpty(storeOrderDetail.getRefundLimitTime())) {
                long currTime = SystemConfigManager.getCurrServerTime();
                long refundLimitTime = TimeFormatUtils.formatMilliseconds(storeOrderDetail.getRefundLimitTime(), "yyyy-MM-dd HH:mm:ss");
                // The limit string is parsed with the pattern yyyy-MM-dd HH:mm:ss and compared
                // with server time. A server time even 1 ms past the parsed limit opens the
                // not-satisfied page. Any time at or before the limit shows the notice dialog
                // instead.
                if (currTime > refundLimitTime) {
                    CallService service = ServiceLocator.service(CallService.class);
                    service.startGoodsNotSatisfiedActivity(getTheActivity(), storeOrderDetail.getOrderTicket(), "1");
                } else {
                    // The server's toast text is used when present, otherwise a default string
                    // resource.
                    String refundToastContent = TextUtils.isEmpty(storeOrderDetail.getRefundToastContent())
                            ? getString(R.string.op_fru_order_detail_refund_time_limit_default)
                            : storeOrderDetail.getRefundToastContent();
                    new AlertDialogManager().showAlertRight(getTheActivity(), refundToastContent,
                            "我知道了");
                }
            } else {
                // Without a limit time the not-satisfied page opens directly.
                CallService service = ServiceLocator.service(CallService.class);
                service.startGoodsNotSatisfiedActivity(getTheActivity(), storeOrderDetail.getOrderTicket(), "1");
            }
        }
    }

    @Override
    public void onViewLogistics(View view) {

    }

    @Override
    public void onContactStore(View view) {

    }

    @Override
    public void onConsultMap(View view) {

    }

    @Override
    public void onOrderAgain(View view) {

    }

    @AppClickEvent(eventCode = "230200029", eventName = "开具发票", screenCode = "2302", screenName = "订单详情页")
    @Override
    public void onOpenInvoice(View view) {
        CallService service = ServiceLocator.service(CallService.class);
        // The drawable amount falls back to "0" when the invoice detail or its amount is missing,
        // then goes through getPrettyNumber before it is sent.
        String drawableAmount = storeOrderDetail.getInvoiceDetail() != null && storeOrderDetail.getInvoiceDetail().getDrawableAmount() != null ?
                storeOrderDetail.getInvoiceDetail().getDrawableAmount() : "0";
        // The invoice detail and the merge list built below are passed to the receipt page as JSON
        // strings, alongside the store code, trade time and order number.
        service.startOpenReceiptActivity(getTheActivity(), 1, "OFFLINE",
                "100", storeOrderDetail.getStore().getStoreCode(), PriceUtils.getPrettyNumber(drawableAmount),
                storeOrderDetail.getTradeTime(), storeOrderDetail.getOrderTicket(),
                JsonFactory.I.toJson(storeOrderDetail.getInvoiceDetail()), JsonFactory.I.toJson(buildMergeOrderUnitArrayList()));
    }

    /**
     * Builds a list with one entry whose orderUnitList holds one unit. A store order appears as a
     * single unit, so the same order number fills channelOrderNo in both maps and subOrderNo in
     * the unit.
     */
    public ArrayList<Map<String, Object>> buildMergeOrderUnitArrayList() {
        ArrayList<Map<String, Object>> arrayList = new ArrayList();
        Map<String, Object> map = new HashMap<>();
        map.put("invoiceChannel", "2");
        map.put("orgCode", storeOrderDetail.getStore().getStoreCode());
        map.put("channelOrderNo", storeOrderDetail.getOrderTicket());
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> orderItemMap = new HashMap<>();
        orderItemMap.put("subOrderNo", storeOrderDetail.getOrderTicket());
        orderItemMap.put("channelOrderNo", storeOrderDetail.getOrderTicket());
        // The same "0" fallback and formatting as onOpenInvoice, so the argument and the JSON
        // carry the same drawable amount.
        String drawableAmount = storeOrderDetail.getInvoiceDetail() != null && storeOrderDetail.getInvoiceDetail().getDrawableAmount() != null ?
                storeOrderDetail.getInvoiceDetail().getDrawableAmount() : "0";
        orderItemMap.put("drawableAmount", PriceUtils.getPrettyNumber(drawableAmount));
        orderItemMap.put("eshopOrderChannel", "OFFLINE");
        list.add(orderItemMap);
        map.put("orderUnitList", list);
        arrayList.add(map);
        return arrayList;
    }

    @AppClickEvent(eventCode = "230200029", eventName = "开具发票", screenCode = "2302", screenName = "订单详情页")
    @Override
    public void onSeeInvoice(View view) {
        CallService service = ServiceLocator.service(CallService.class);
        // Opens the receipt detail with the same "OFFLINE" channel and "100" argument used when
        // issuing the invoice.
        service.startReceiptDetailActivity(getTheActivity(), "OFFLINE", storeOrderDetail.getOrderTicket(), "100");
    }

    @Override
    public void onDeleteOrder(View view) {
        // Returns without action while no detail has loaded.
        if (storeOrderDetail == null) {
            return;
        }
        // Deletion is handed to the shared OrderActions handler with the loaded order number.
        OrderActions.INSTANCE.onDeleteOrder(getTheActivity(), storeOrderDetail.getOrderTicket(), "100");
    }
}
