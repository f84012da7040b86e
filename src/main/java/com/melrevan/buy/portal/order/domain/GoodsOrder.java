/*
 * Holds one online goods order as parsed from JSON through fastjson field annotations, and turns
 * its raw string codes into flags and display text for order screens. Most getters read these
 * codes directly: "Y" flags, goods order status "8" and "28", refund status "1" to "4", flow state
 * through OrderFlowType, and delivery and order type through AddressType and OrderType lookups.
 * The goods list is the shared state behind counts, refund sums, the refund goods and the refund
 * payload built at the end. Orders travel between Android components as a Parcel, and only the
 * fields written in writeToParcel survive that trip.
 */
package com.melrevan.buy.portal.order.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.Gson;
import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.basic.model.entity.good.CouponActivityEntity;
import com.melrevan.android.basic.model.entity.good.RefundPicList;
import com.melrevan.android.framework.entity.ConfigValueSource;
import com.melrevan.android.good.api.bean.WxMiniProgram;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.model.entity.good.GroupBuyGoodsEntity;
import com.melrevan.buy.portal.address.domain.AddressType;
import com.melrevan.buy.portal.order.OrderFlowType;
import com.melrevan.buy.portal.order.OrderType;
import com.melrevan.buy.portal.receipt.entity.ReceiptCanOpenAmountDetail;
import com.melrevan.buy.portal.shoppingcart.GoodsStatus;
import com.melrevan.buy.ui.order.detail.app.model.AfterSaleInfo;
import com.melrevan.buy.utils.DateUtils;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Equality and hashing go by goodsOrderNum alone, so two instances with the same order number
 * count as one in sets and maps.
 */
public class GoodsOrder extends OnLineOrder implements ConfigValueSource {

    /**
     * 付款状态
     */
    public String payStatus;
    /**
     * 商品的订单号
     */
    @JSONField(alternateNames = {"goodsOrderNum", "goodsOrderNo"})
    public String goodsOrderNum;
    /**
     * 订单类型
     * 添加订单类型的枚举
     */
    public String orderType;
    /**
     * 配送方式
     * 1.配送到家
     * 2.门店自提
     *
     * @see AddressType
     */
    public String deliveryWay;
    /**
     * 配送区间 | 自提时间
     */
    @JSONField(alternateNames = {"deliverySection","finishTime"})
    public String deliverySection;
    /**
     * 接货码|提货码
     */
    public String receiveCode;
    /**
     * 支付时间
     */
    public String payTime;
    /**
     * 确认收货时间
     */
    public String confirmTime;
    /**
     * 支付超时时间
     */
    public String timeExpire;
    /**
     * 是否显示取消按钮
     */
    public String isShowCancelButton;
    /**
     * 是否可以展示去评价入口, Y表示可展示
     */
    public String isSupportComment;
    /**
     * Carried through the Parcel but not read by any method in this class.
     */
    public String channel;
    /**
     * 退款按钮状态文案
     */
    public String refundButtonContent;
    /**
     * 提货码
     */
    public String takeCode;
    /**
     * 提货二维码
     */
    public String takeOrderDesc;
    /**
     * 实际支付金额
     */
    public String actualAmount;
    /**
     * 补差总金额
     */
    public String differAmount;
    /**
     * 配送费
     */
    public String freight;
    /**
     * 订单备注
     */
    public String remark;
    /**
     * 收货地址
     */
    @JSONField(alternateNames = {"receiverAddress"})
    public AddressBean receiverAddress;
    /**
     * 商品列表
     */
    public List<GroupBuyGoodsEntity> goodsList;

    /**
     * 赠品列表
     */
    public List<Good> giftList;
    /**
     * 退款原因
     */
    public String refundReason;
    /**
     * 新的会员折扣减免后的加工费
     */
    @JSONField(name = "newVipDiscountAmount")
    public String newVipDiscountAmount;
    /**
     * 退款状态
     *
     * 1 投诉已受理
     * 2 退款中
     * 3 已退
     * 4 退款失败
     */
    @JSONField(name = "refundStatus")
    public String refundStatus;
    /**
     * 商品总数量
     */
    @JSONField(name = "goodsTotalCount")
    public String goodsTotalCount;

    /**
     * 退款原因
     */
    @JSONField(name = "serviceReason")
    public String serviceReason;
    /**
     * The requested and actual refund totals are kept as raw strings and parceled; no method here
     * parses them.
     */
    @JSONField(name = "refundApplyTotalAmount")
    public String refundApplyTotalAmount;
    @JSONField(name = "refundTotalAmount")
    public String refundTotalAmount;

    /**
     * 退款成功时间
     */
    @JSONField(name = "refundSuccessTime")
    public String refundSuccessTime;

    /**
     * 退款拒绝时间
     */
    @JSONField(name = "refundRefuseTime")
    public String refundRefuseTime;

    /**
     * These progress timestamps stay raw strings; unlike payTime and confirmTime, no getter here
     * reformats them.
     */
    @JSONField(name = "outboundTime")
    public String outboundTime;
    @JSONField(name = "arriveStoreTime")
    public String arriveStoreTime;
    @JSONField(name = "pickedUpTime")
    public String pickedUpTime;
    @JSONField(name = "actualDeliveryTime")
    public String actualDeliveryTime;

    /**
     * 订单结束时间
     */
    @JSONField(name = "receiptEndTime")
    public String receiptEndTime;
    /**
     * 是否全部是赠品
     */
    @JSONField(name = "isAllGift")
    public String isAllGift;
    /**
     * 订单序列号
     */
    @JSONField(name = "serialNumber")
    public String serialNumber;

    /**
     * 双倍退款商品数量
     */
    @JSONField(name = "doubleRefundGoodsCount")
    public String doubleRefundGoodsCount;

    /**
     * 双倍退款金额
     */
    @JSONField(name = "doubleRefundAmount")
    public String doubleRefundAmount;

    /**
     * 商品的双倍退款文案
     */
    @JSONField(name = "doubleRefundToastContent")
    public String doubleRefundToastContent;

    /**
     * 是否订单所有的商品都是双倍退款
     */
    @JSONField(name = "isAllDoubleRefund")
    public String isAllDoubleRefund;

    /**
     * Invoice code: "I" hides the invoice detail entrance and "O" shows the open-invoice entry;
     * any other value, null included, does neither.
     */
    public String isAllowInvoice;
    public String applyRefundAmount;
    /**
     * Supplies the amount in the "已退" text that getRefundStatus builds when refundStatus is "3".
     */
    public String refundAmount;
    /**
     * The fields from invoiceDetail down to showOriginRefund are filled only from JSON;
     * writeToParcel does not write them, so a parceled copy has them null or false.
     */
    public ReceiptCanOpenAmountDetail invoiceDetail;
    public String invoiceDetailContent;
    public WxMiniProgram wxMiniProgram;
    public AfterSaleInfo afterSaleInfo;
    public boolean showOriginRefund;
    /**
     * Unlike the fields just above it, this one is written to and read from the Parcel.
     */
    public String nextRequestTime;
    /**
     * 订单状态描述
     */
    public String orderStatusDesc;
    /**
     * Only "Y" counts, and isOverRefundTime() also requires isRefundStatus() to be false.
     */
    public String isOverRefundTime;

    @JSONField(name = "otherReason")
    public String otherReason;
    public String invoiceStatus;
    /**
     * 订单子类型
     *
     * @see OrderType#TRY_EAT
     */
    public String orderSubType;
    /**
     * The refund picture, time, reason and total fields here are not parceled, so they are lost
     * when the order is passed through a Parcel.
     */
    public List<RefundPicList> refundPicList;
    public String refundApplyTime;
    public String refundRejectReason;
    public String totalRefundAmount;
    /**
     * Also accepts the "store" key through fastjson; getDepPhone falls back to this store's phone
     * when depPhone is empty.
     */
    @JSONField(alternateNames = "store")
    public StoreConfigBean store;
    /**
     * 优惠红包 信息
     */
    public RedEnvelopeInfo redEnvelopeInfo;

    /**
     * getFormatDeliverySection shows this instead of deliverySection once a store pickup order has
     * been picked up.
     */
    public String receiveTime;
    public String receiverLat;
    public String receiverLon;
    /**
     * VIP发票
     */
    public VipInvoice invoice;

    /**
     * 商品列表是否为空
     */
    public boolean isGoodsListEmpty() {
        // Null and empty are treated alike, so callers need not check both.
        return goodsList == null || goodsList.isEmpty();
    }

    /**
     * 商品数量总数
     */
    public int getGoodCount() {
        if (isGoodsListEmpty()) {
            return 0;
        }
        // Sums each good's count: counts 2 and 3 give 5, and a null or empty list gives 0.
        int count = 0;
        for (Good good : goodsList) {
            count += good.count;
        }
        return count;
    }

    @Override
    public int getRefundAmount() {
        // Sums each good's refundAmount string as parsed by PriceUtils.parseInt, so "150" and
        // "200" give 350; isOrderCanRefund tests this sum for a value above zero.
        int mount = 0;
        if (isGoodsListEmpty()) {
            return mount;
        }
        for (Good good : goodsList) {
            mount += PriceUtils.parseInt(good.refundAmount);
        }
        return mount;
    }

    public boolean isHasOperationRefundOrder() {
        // A null flow state gives false before getOrderFlowInfo is asked; otherwise the order
        // counts when its flow type is any of the four refund-related states.
        if (orderFlowState != null) {
            OrderFlowType type = getOrderFlowInfo();

            return type == OrderFlowType.COMPLAINED
                    || type == OrderFlowType.REVIEWING
                    || type == OrderFlowType.NOT_REFUND
                    || type == OrderFlowType.REFUNDED;
        } else return false;
    }

    public boolean isRefundedOrder() {
        //已退款订单
        if (orderFlowState != null) {
            OrderFlowType type = getOrderFlowInfo();

            return type == OrderFlowType.REFUNDED;
        } else return false;
    }

    public boolean isGroupBuyProcessOrder() {
        // Unlike the two methods above, these checks skip the null test on orderFlowState and pass
        // it straight to the OrderFlowType lookup.
        return this.getOrderFlowInfo() == OrderFlowType.GROUPBUY_PROCESS;
    }

    public boolean hasPickUp() {
        return this.getOrderFlowInfo() == OrderFlowType.PICKED_UP;
    }

    @Override
    public boolean hasCancel() {
        return this.getOrderFlowInfo() == OrderFlowType.CANCELED;
    }


    /**
     * 是否显示部分商品缺货/公斤重不足
     *
     * @return {@code true}: 显示<br>{@code false}: 不显示
     */
    public boolean isShowDifferAmount() {
        // The empty check comes first, so an absent amount gives false without parsing; a parsed
        // value of zero or below also gives false.
        return !TextUtils.isEmpty(differAmount) && PriceUtils.parseInt(differAmount) > 0;
    }

    public String getDifferAmountDesc() {
        if (isShowDifferAmount()) {
            // Formats differAmount with two decimals through PriceUtils; an order without a
            // positive difference gets an empty string.
            return String.format("*部分商品缺货/克重不足，差额退款 %s 元", PriceUtils.parsePriceStringWithTwoDecimals(differAmount));
        }
        return "";
    }

    @Override
    public List<? extends Good> getRefundGoodList() {

        // Returns a new list that is never null and holds the same Good objects, keeping only
        // goods whose parsed refundAmount is above zero.
        List<Good> refundGoodList = new ArrayList<>();

        if (goodsList == null || goodsList.isEmpty()) {

            return refundGoodList;
        }

        for (Good good : goodsList) {

            if (PriceUtils.parseInt(good.refundAmount) > 0) {

                refundGoodList.add(good);
            }
        }


        return refundGoodList;

    }

    /**
     * 是否显示退款按钮
     */
    public boolean isShowRefundView() {

        // Any non-empty status shows the view, including codes that getRefundStatus has no label
        // for.
        return !TextUtils.isEmpty(refundStatus);
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundStatus() {
        // Maps the code to a label: "1" complaint accepted, "2" refunding, "3" refunded with
        // refundAmount in two decimals, "4" failed; an unknown code is returned as it is and an
        // empty one as "".
        if (TextUtils.isEmpty(this.refundStatus)) {
            return "";
        } else if ("1".equals(this.refundStatus)) {
            return "投诉已受理";
        } else if ("2".equals(this.refundStatus)) {
            return "退款中";
        } else if ("3".equals(this.refundStatus)) {

            return "已退: ¥" + PriceUtils.parsePriceStringWithTwoDecimals(this.refundAmount);
        } else if ("4".equals(this.refundStatus)) {
            return "退款失败";
        } else {

            return this.refundStatus;
        }

    }

    public String getGoodsOrderStatus() {
        // Only "8" (交易成功) and "28" (已自提) have labels; every other code, empty included, gives "".
        if (TextUtils.isEmpty(this.goodsOrderStatus)) {
            return "";
        } else if ("8".equals(this.goodsOrderStatus)) {
            return "交易成功";
        } else if ("28".equals(this.goodsOrderStatus)) {
            return "已自提";
        } else {
            return "";
        }
    }

    public boolean isDealSuccess() {
        // Tests the same codes as getGoodsOrderStatus directly.
        return "8".equals(this.goodsOrderStatus);
    }

    public boolean isPickUpSuccess() {
        return "28".equals(this.goodsOrderStatus);
    }

    public boolean isAllDoubleRefund() {

        return "Y".equals(this.isAllDoubleRefund);
    }

    /**
     * 判断是否处于退款中
     */
    public boolean isRefunding() {

        // True only for refund status "2"; empty or any other code gives false.
        if (TextUtils.isEmpty(this.refundStatus)) {
            return false;
        } else if ("2".equals(this.refundStatus)) {

            return true;

        } else {
            return false;
        }
    }

    /**
     * 超过7天不可退款
     */
    public boolean isShowOverSevenDayCanNotRefund() {

        // Depends on the server's button text: refund must be disallowed and refundButtonContent
        // must contain "超过7天"; a null text gives false.
        return !this.isAllowRefund() && refundButtonContent != null && refundButtonContent.contains("超过7天");
    }

    public boolean isShowDoubleRefundByAmount() {

        // The amount is parsed as a double so a fraction such as "0.5" counts, while the goods
        // count below uses an int parse.
        return !TextUtils.isEmpty(this.doubleRefundAmount) && PriceUtils.parseDouble(this.doubleRefundAmount) > 0;
    }

    public boolean isShowDoubleRefundByGoodsCount() {
        return !TextUtils.isEmpty(this.doubleRefundGoodsCount) && PriceUtils.parseInt(this.doubleRefundGoodsCount) > 0;
    }

    public String getDoubleRefundAmountDiv() {

        // Halves doubleRefundAmount through PriceUtils.div with divisor 2 and scale 2. If div
        // throws IllegalAccessException the result stays 0 and the method returns "0.0".
        // String.valueOf(double) prints no fixed decimals, so a result of 10.5 comes back as
        // "10.5".
        double doubleRefundAmountNum = PriceUtils.parseDouble(doubleRefundAmount);

        double result = 0;

        try {
            result = PriceUtils.div(doubleRefundAmountNum, 2, 2);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return String.valueOf(result);

    }

    @Override
    public String getDepPhone() {


        // Prefers the order's own depPhone, falls back to the store's phone, and returns "" when
        // neither exists, so the result is never null.
        if (!TextUtils.isEmpty(depPhone)) {

            return depPhone;
        } else {

            if (this.store != null && !TextUtils.isEmpty(store.getStorePhone())) {
                return this.store.getStorePhone();
            } else {

                return "";
            }
        }
    }

    public boolean isShowCancelButton() {
        // The field holds the server's string; isValueTrue decides which values count as true.
        return isValueTrue(this.isShowCancelButton);
    }

    public OrderType getOrderTypeByValue() {
        // getDeliverySection treats a null result of this lookup as no order type.
        return OrderType.getOrderTypeByValue(orderType);
    }

    public OrderType getOrderSubTypeByValue() {

        return OrderType.getOrderTypeByValue(orderSubType);
    }

    /**
     * 是否是预售订单
     */
    public boolean vipIsPreSaleOrder() {
        // Both VIP checks and isTryEatOrder compare orderSubType, not orderType.
        return getOrderSubTypeByValue() == OrderType.VIP_PRESELL;
    }

    /**
     * 是否是普通订单
     */
    public boolean vipIsNormalOrder() {
        return getOrderSubTypeByValue() == OrderType.VIP_TIMING;
    }

    /**
     * 是否试吃订单
     */
    @Override
    public boolean isTryEatOrder() {
        return getOrderSubTypeByValue() == OrderType.TRY_EAT;
    }

    @Override
    public String getGoodsOrderID() {
        return goodsOrderID;
    }


    public boolean isSupportComment() {
        return "Y".equals(this.isSupportComment);
    }

    public boolean isOverRefundTime() {
        // Only "Y" counts, and an order already in refund status is never reported as over the
        // refund time.
        return !this.isRefundStatus() && "Y".equals(isOverRefundTime);
    }

    public AddressType getAddressTypeByKey() {
        return AddressType.getAddresTypeByKey(deliveryWay);
    }

    /**
     * 是否已经付过款
     */
    public boolean isPaySuccessOrder() {

        // Only the exact string "SUCCESS" counts as paid.
        return "SUCCESS".equals(this.payStatus);
    }

    @Override
    public boolean isDeliveryToHome() {
        // Home delivery and store pickup both come from deliveryWay through AddressType; a value
        // matching neither makes both false, and getDeliveryWayLabel then returns "".
        return getAddressTypeByKey() == AddressType.ADDRESS;
    }

    @Override
    public boolean isTakeInStoreOrder() {
        return getAddressTypeByKey() == AddressType.STORE;
    }

    @Override
    public String getTakeCode() {
        return takeCode;
    }

    @Override
    public Map<OrderType, String> getDeliverySection() {
        // Returns a one-entry map keyed by order type, or an empty map when orderType matches no
        // OrderType; the value may be null when deliverySection is absent.
        Map<OrderType, String> deliveryMap = new HashMap<>();

        if (getOrderTypeByValue() != null) {

            deliveryMap.put(getOrderTypeByValue(), deliverySection);
        }

        return deliveryMap;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public String getTotalFreight() {
        return freight;
    }

    @Override
    public String getPayTime() {
        // Reformats payTime to the yyyy-MM-dd HH:mm:ss pattern through DateUtils; confirmTime
        // below uses the same pattern.
        return DateUtils.format(payTime, "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public String getConfirmTime() {

        return DateUtils.format(confirmTime, "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public String getGoodsOrderNum() {
        return goodsOrderNum;
    }

    @Override
    public String getDifferAmount() {
        return differAmount;
    }

    @Override
    public String getActualAmount() {
        return actualAmount;
    }

    @Override
    public List<Good> getGoodsList() {
        // Delegates to getNormalGoodsList, so each call renumbers every good's mark and returns a
        // fresh list.
        return getNormalGoodsList();
    }

    public String getGroupSize() {

        // Reads the group size from the first good only; returns null when the list is null or
        // empty.
        if (this.goodsList == null || this.goodsList.size() <= 0) {

            return null;
        }

        return this.goodsList.get(0).getGroupSize();


    }

    public void setGoodsListValues(List<Good> goodsList) {

        // Replaces the whole list. The argument must be non-null: a null list serializes to JSON
        // null, fromJson then returns null, and Arrays.asList fails on it.
        Gson gson = new Gson();

        String jsonData = gson.toJson(goodsList);

        Gson gson2 = new Gson();

        // Goods are copied through a Gson JSON round trip to turn each Good into a
        // GroupBuyGoodsEntity. Only fields Gson serializes survive the copy. The result is held in
        // a resizable list.
        this.goodsList = new ArrayList<>(Arrays.asList(gson2.fromJson(jsonData, GroupBuyGoodsEntity[].class)));
    }

    public void addAllGoodsListValues(List<Good> goodsList) {

        // Unlike setGoodsListValues this appends, creating the list first when none exists; goods
        // go through the same Gson round trip, and entries already in the list are kept even if
        // they repeat.
        if (this.goodsList == null) {

            this.goodsList = new ArrayList<>();
        }

        Gson gson = new Gson();

        String jsonData = gson.toJson(goodsList);

        Gson gson2 = new Gson();

        GroupBuyGoodsEntity[] goodsListArray = gson2.fromJson(jsonData, GroupBuyGoodsEntity[].class);

        this.goodsList.addAll(Arrays.asList(goodsListArray));


    }

    @Override
    public List<Good> getGiftList() {
        // Sets every non-null gift's status to the GIFT value each time the list is read, changing
        // the stored objects; a null or empty list is returned unchanged.
        if (EmptyUtils.isNotEmpty(giftList)) {
            for (Good aGift : giftList) {
                if (aGift != null) {
                    aGift.status = GoodsStatus.GIFT.value;
                }
            }
        }
        return giftList;
    }

    @Override
    public AddressBean getAbsAddress() {
        return receiverAddress;
    }

    @Override
    public StoreConfigBean getStore() {
        return store;
    }

    @Override
    public String getRefundButtonContent() {
        return refundButtonContent;
    }

    @Override
    public String getPayOrderCompose() {

        // The order of checks matters: store pickup returns "4" even for a presell order, then
        // presell returns "2", then an order with presale goods "3", and everything else "1". A
        // store pickup order with orderType PRESELL therefore gives "4".
        if (getAddressTypeByKey() == AddressType.STORE) {
            //门店自提
            return "4";
        }

        if (getOrderTypeByValue() == OrderType.PRESELL) {
            //预售单
            return "2";
        }

        //正常单（含预售商品时返回"3"）
        if (getPreGoodsList() != null && !getPreGoodsList().isEmpty()) {
            return "3";
        }
        return "1";
    }

    @Override
    public boolean isPreSellOrder() {
        return getOrderTypeByValue() == OrderType.PRESELL;
    }

    @Override
    public boolean isShowSpecialInfo() {
        // Returns true as soon as one good's count exceeds its special activity count, for example
        // a count of 3 against an activity count of 2; goods without special activity info are
        // skipped.
        for (int i = 0; i < getGoodsList().size(); i++) {
            Good good = getGoodsList().get(i);
            if (good.getSpecialActivityInfo() != null && good.getCount() > good.getSpecialActivityInfo().getActivityCount()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否 全部是赠品
     */
    public boolean isAllGift() {
        return "Y".equals(isAllGift);
    }

    @Override
    public RedEnvelopeInfo getRedEnvelopeInfo() {
        return redEnvelopeInfo;
    }

    @Override
    public OrderFlowType getOrderFlowInfo() {
        // Every flow-state check in this class goes through this lookup on orderFlowState.
        return OrderFlowType.getOrderFlowTypeByStateType(orderFlowState);
    }

    /**
     * Needs both an order-level maxRefundAmount above zero and a positive sum of per-good refund
     * amounts; isOrderAllowRefund below checks only the first.
     */
    @Override
    public boolean isOrderCanRefund() {

        //能退款的订单(支持部分退)
        //能发起部分退的订单
        return PriceUtils.parseDouble(maxRefundAmount) > 0 && getRefundAmount() > 0;
    }

    @Override
    public boolean isOrderAllowRefund() {

        double maxRefundAmount = PriceUtils.parseDouble(this.maxRefundAmount);

        return maxRefundAmount > 0;
    }

    @Override
    public List<Good> getNormalGoodsList() {
        // Writes each good's position into its mark field before copying, so the stored goods
        // themselves change; the returned list is new but holds the same objects, and is empty
        // rather than null when there are no goods.
        List<Good> list = new ArrayList<>();
        if (goodsList != null && !goodsList.isEmpty()) {
            for (int index = 0; index < goodsList.size(); index++) {
                goodsList.get(index).mark = index;
            }
            list.addAll(goodsList);
        }
        return list;
    }


    /**
     * 预售单 商品列表
     */
    @Override
    public List<Good> getPreGoodsList() {

        // Returns null, not an empty list, for any order that is not presell, so callers must
        // check for null as getPayOrderCompose does.
        if (OrderType.PRESELL == getOrderTypeByValue()) {
            return getNormalGoodsList();
        }

        return null;
    }

    /**
     * 获取除赠品外的商品列表
     */
    public List<Good> getGoodsListExceptGift() {
        // Starts from a copy of the goods list and drops every element equal to one in giftList by
        // Good's equals; the stored goods list is not shortened.
        List<Good> list = new ArrayList<>();

        if (getGoodsList() != null) {

            list.addAll(getGoodsList());
            if (giftList != null && !giftList.isEmpty()) {
                list.removeAll(giftList);
            }
        }

        return list;
    }

    /**
     * 是否需要隐藏查看开票详情入口
     */
    public boolean isNeedHideOpenReceiptDetailEntrance() {
        return "I".equals(isAllowInvoice);
    }

    /**
     * 是否需要展示开发票
     */
    public boolean isNeedShowOpenReceipt() {

        return "O".equals(isAllowInvoice);
    }

    public String getDeliveryWayLabel() {
        if (isDeliveryToHome()) {
            return "配送到家";
        } else if (isTakeInStoreOrder()) {
            return "门店自提";
        } else {
            return "";
        }
    }

    public String getFormatDeliverySection() {

        if (isTakeInStoreOrder()) {
            // For a store pickup order that is already picked up, receiveTime wins; otherwise
            // deliverySection is shown with the "门店自提" text removed, so "门店自提 10:00-12:00" becomes
            // " 10:00-12:00".
            if (hasPickUp() && !TextUtils.isEmpty(receiveTime)) {
                return receiveTime;
            }
        }
        return TextUtils.isEmpty(deliverySection) ? "" : deliverySection.replace("门店自提", "");
    }

    public String getFormatOrderStatusDesc() {

        // The text cleanup itself is left to OrderFlowType.replaceOrderStatu.
        return OrderFlowType.replaceOrderStatu(this.orderStatusDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Hashes only goodsOrderNum, with an empty or null number adding 0, so hashCode follows
        // the same field that equals compares.
        int hash = 17;
        hash = hash * 31 + (TextUtils.isEmpty(goodsOrderNum) ? 0 : goodsOrderNum.hashCode());
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two orders are equal when their order numbers match, with getString deciding how a null
        // goodsOrderNum on this side is handled; objects of other types go to the superclass
        // equals.
        if (obj instanceof GoodsOrder) {
            GoodsOrder listitem = (GoodsOrder) obj;
            return getString(goodsOrderNum).equals(listitem.goodsOrderNum);
        }
        return super.equals(obj);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written first. After that, each write here pairs with a read of
        // the same kind in the Parcel constructor, in the same sequence; a field added on one side
        // must be added on the other at the same position, or every later value lands in the wrong
        // field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.payStatus);
        dest.writeString(this.goodsOrderID);
        dest.writeString(this.goodsOrderNum);
        // Placeholder int slots keep the layout; the Parcel constructor reads and discards them.
        dest.writeInt(0);
        dest.writeString(this.orderType);
        dest.writeInt(0);
        dest.writeString(this.deliveryWay);
        dest.writeString(this.deliveryTime);
        dest.writeString(this.deliverySection);
        dest.writeString(this.receiveCode);
        dest.writeString(this.payTime);
        dest.writeString(this.confirmTime);
        dest.writeString(this.isAllowComplaint);
        dest.writeString(this.isAllowRefund);
        dest.writeString(this.isAllowCancel);
        dest.writeString(this.timeExpire);
        dest.writeString(this.channel);
        dest.writeString(this.refundButtonContent);
        dest.writeString(this.takeCode);
        dest.writeString(this.takeOrderDesc);
        dest.writeString(this.goodsTotalAmount);
        dest.writeString(this.actualAmount);
        dest.writeString(this.differAmount);
        dest.writeString(this.freight);
        dest.writeString(this.wholeFreight);
        dest.writeString(this.subFreight);
        dest.writeString(this.remark);
        // receiverAddress is cast to Parcelable for writing, so the AddressBean instance must be
        // Parcelable at run time.
        dest.writeParcelable((Parcelable) this.receiverAddress, flags);
        // goodsList is written as a typed list and read back as GroupBuyGoodsEntity items, while
        // giftList is read back as Good items.
        dest.writeTypedList(this.goodsList);
        dest.writeString(this.payOrderID);
        dest.writeString(this.payOrderCompose);
        dest.writeString(this.payOrderNum);
        dest.writeString(this.depPhone);
        dest.writeString(this.showOrderStatus);
        dest.writeString(this.goodsOrderStatus);
        dest.writeString(this.needInvoice);
        dest.writeString(this.invoiceTitle);
        dest.writeString(this.payAmount);
        dest.writeString(this.lastUpdate);
        dest.writeString(this.nextRequestTime);
        dest.writeTypedList(this.couponList);
        dest.writeTypedList(this.giftList);
        dest.writeString(this.maxRefundAmount);
        dest.writeString(this.refundReason);
        dest.writeString(this.newVipDiscountAmount);
        dest.writeString(this.refundStatus);
        dest.writeString(this.goodsTotalCount);
        dest.writeString(this.serviceReason);
        dest.writeString(this.refundApplyTotalAmount);
        dest.writeString(this.refundTotalAmount);
        dest.writeString(this.refundSuccessTime);
        dest.writeString(this.refundRefuseTime);
        dest.writeString(this.outboundTime);
        dest.writeString(this.arriveStoreTime);
        dest.writeString(this.pickedUpTime);
        dest.writeString(this.actualDeliveryTime);
        dest.writeString(this.receiptEndTime);
        dest.writeString(this.isAllGift);
        dest.writeString(this.serialNumber);
        dest.writeString(this.doubleRefundGoodsCount);
        dest.writeString(this.doubleRefundAmount);
        dest.writeString(this.doubleRefundToastContent);
        dest.writeString(this.isAllDoubleRefund);
    }

    public GoodsOrder() {
    }

    protected GoodsOrder(Parcel in) {
        this.payStatus = in.readString();
        this.goodsOrderID = in.readString();
        this.goodsOrderNum = in.readString();
        // Discards the placeholder int written after goodsOrderNum; the same is done after
        // orderType.
        in.readInt();
        this.orderType = in.readString();
        in.readInt();
        this.deliveryWay = in.readString();
        this.deliveryTime = in.readString();
        this.deliverySection = in.readString();
        this.receiveCode = in.readString();
        this.payTime = in.readString();
        this.confirmTime = in.readString();
        this.isAllowComplaint = in.readString();
        this.isAllowRefund = in.readString();
        this.isAllowCancel = in.readString();
        this.timeExpire = in.readString();
        this.channel = in.readString();
        this.refundButtonContent = in.readString();
        this.takeCode = in.readString();
        this.takeOrderDesc = in.readString();
        this.goodsTotalAmount = in.readString();
        this.actualAmount = in.readString();
        this.differAmount = in.readString();
        this.freight = in.readString();
        this.wholeFreight = in.readString();
        this.subFreight = in.readString();
        this.remark = in.readString();
        // The class loader passed here is the one used to resolve the parceled address class on
        // read.
        this.receiverAddress = (AddressBean) in.readParcelable(LocationAddress.class.getClassLoader());
        this.goodsList = in.createTypedArrayList(GroupBuyGoodsEntity.CREATOR);
        this.payOrderID = in.readString();
        this.payOrderCompose = in.readString();
        this.payOrderNum = in.readString();
        this.depPhone = in.readString();
        this.showOrderStatus = in.readString();
        this.goodsOrderStatus = in.readString();
        this.needInvoice = in.readString();
        this.invoiceTitle = in.readString();
        this.payAmount = in.readString();
        this.lastUpdate = in.readString();
        this.nextRequestTime = in.readString();
        this.couponList = in.createTypedArrayList(CouponActivityEntity.CREATOR);
        this.giftList = in.createTypedArrayList(Good.CREATOR);
        this.maxRefundAmount = in.readString();
        this.refundReason = in.readString();
        this.newVipDiscountAmount = in.readString();
        this.refundStatus = in.readString();
        this.goodsTotalCount = in.readString();
        this.serviceReason = in.readString();
        this.refundApplyTotalAmount = in.readString();
        this.refundTotalAmount = in.readString();
        this.refundSuccessTime = in.readString();
        this.refundRefuseTime = in.readString();
        this.outboundTime = in.readString();
        this.arriveStoreTime = in.readString();
        this.pickedUpTime = in.readString();
        this.actualDeliveryTime = in.readString();
        this.receiptEndTime = in.readString();
        this.isAllGift = in.readString();
        this.serialNumber = in.readString();
        this.doubleRefundGoodsCount = in.readString();
        this.doubleRefundAmount = in.readString();
        this.doubleRefundToastContent = in.readString();
        this.isAllDoubleRefund = in.readString();
    }

    /**
     * Lets Android rebuild orders from a Parcel and size arrays for typed-array transfer.
     */
    public static final Parcelable.Creator<GoodsOrder> CREATOR = new Parcelable.Creator<GoodsOrder>() {
        @Override
        public GoodsOrder createFromParcel(Parcel source) {
            return new GoodsOrder(source);
        }

        @Override
        public GoodsOrder[] newArray(int size) {
            return new GoodsOrder[size];
        }
    };

    public Object[] buildGoodsList() {

        // Builds one map per good with a positive refund amount, under the key names set below,
        // and returns them as an Object array; an order without refundable goods yields an empty
        // array.
        List<Map<String, Object>> goodsArray = new ArrayList<>();
        List<? extends Good> refundGoodList = getRefundGoodList();

        for (Good good : refundGoodList) {

            Map<String, Object> map = new HashMap<>();
            map.put("goodsID", good.goodsID);
            map.put("count", good.count);
            map.put("goodsName", good.goodsName);
            map.put("refundRatio", good.refundRatio);
            map.put("refundAmount", good.refundAmount);
            map.put("maxRefundAmount", good.maxRefundAmount);
            map.put("primaryReason", good.primaryReason);
            map.put("reason", good.reason);
            // The goodsPic key carries the good's updateImages field.
            map.put("goodsPic", good.updateImages);

            // goodsTotalPrice comes from the good's own getter, not from a field.
            map.put("goodsTotalPrice", good.getGoodsTotalPrice());
            map.put("orderGoodsRelID", good.orderGoodsRelID);

            goodsArray.add(map);
        }

        return goodsArray.toArray();
    }

}
