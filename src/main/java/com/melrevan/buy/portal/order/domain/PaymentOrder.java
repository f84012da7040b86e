/*
 * Models a payment order made of one or more goods orders, and derives most of what it reports
 * from them. Single-value getters such as the take code, pay time, address and store read only the
 * first goods order. Aggregate getters walk every goods order to merge goods, gifts, delivery
 * sections or find a remark. A null and an empty goodsOrderList are handled alike, giving "",
 * false, null or an empty list. The object is also a Parcelable, whose constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.melrevan.buy.portal.order.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.basic.model.entity.good.CouponActivityEntity;
import com.melrevan.android.framework.entity.ConfigValueSource;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.OrderFlowType;
import com.melrevan.buy.portal.order.OrderType;
import com.melrevan.buy.portal.shoppingcart.GoodsStatus;
import com.melrevan.buy.utils.BoolUtils;
import com.melrevan.buy.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentOrder extends OnLineOrder implements ConfigValueSource {

    public String payOrderNo;//普通支付单号

    public String tradeNo; //支付交易单号

    public String contractId; //支付交易合同标识

    public String contractCode; //支付交易签约码

    public String timeExpire; //交易单过期时间

    public String period; //客户签约的周期扣款频率
    public String mainOrderNo; //主订单编号

    /**
     * 是否取消：1-否，2-是。待付款订单才能取消，取消后，该订单落入已取消分类
     */
    public String isCanceled;

    /**
     * Returned as is by getTotalFreight and carried through the parcel.
     */
    public String totalFreight;

    /**
     * Backs nearly every derived getter below; entry 0 is treated as representative for per-order
     * values.
     */
    public List<GoodsOrder> goodsOrderList;

    @Override
    public String getConfirmTime() {
        return "";
    }

    /**
     * Prefers the inherited payOrderNum and falls back to mainOrderNo, whereas getPayOrderNum
     * falls back to payOrderNo instead.
     */
    public String getPayOrderNo() {
        return !TextUtils.isEmpty(payOrderNum) ? payOrderNum : mainOrderNo;
    }

    @Override
    public String getGoodsOrderID() {
        if (isGoodsOrderListNotEmpty()) {
            return goodsOrderList.get(0).goodsOrderID;
        } else {
            return "";
        }
    }

    /**
     * Collects each goods order's id in list order, giving an empty list when there are no goods
     * orders.
     */
    public List<String> getGoodsOrderIdsList() {
        List<String> goodsOrderIdsList = new ArrayList<>();
        if (isGoodsOrderListNotEmpty()) {
            for (int i = 0; i < goodsOrderList.size(); i++) {
                goodsOrderIdsList.add(goodsOrderList.get(i).getGoodsOrderID());
            }
        }
        return goodsOrderIdsList;
    }

    @Override
    public String getGoodsOrderNum() {
        return "";
    }

    @Override
    public boolean hasCancel() {
        // Cancellation is judged only from the flow state in orderFlowState, not from the
        // isCanceled string.
        return OrderFlowType.CANCELED == getOrderFlowInfo();
    }

    @Override
    public String getDifferAmount() {
        return "";
    }

    @Override
    public String getActualAmount() {
        return "";
    }

    @Override
    public boolean isShowSpecialInfo() {
        // True as soon as any good buys more than its special activity allows, e.g. count 3
        // against activity count 2; goods without activity info are skipped.
        for(int i = 0; i < getGoodsList().size(); i++){
            Good good = getGoodsList().get(i);
            if(good.getSpecialActivityInfo() != null){
                if(good.getCount() > good.getSpecialActivityInfo().getActivityCount()){
                    return true;
                }
            }
        }
        return false;
    }

    public String getPayOrderNum() {
        return !TextUtils.isEmpty(payOrderNum) ? payOrderNum : payOrderNo;
    }

    @Override
    public boolean isDeliveryToHome() {
        if (isGoodsOrderListNotEmpty()) {
            return goodsOrderList.get(0).isDeliveryToHome();
        } else {
            return false;
        }
    }

    @Override
    public boolean isTakeInStoreOrder() {
        if (isGoodsOrderListNotEmpty()) {
            return goodsOrderList.get(0).isTakeInStoreOrder();
        } else {
            return false;
        }
    }

    @Override
    public boolean isTryEatOrder() {
        if (isGoodsOrderListNotEmpty()) {
            // The sub-type of the first goods order alone decides whether the whole payment order
            // counts as a tasting order.
            return goodsOrderList.get(0).getOrderSubTypeByValue() == OrderType.TRY_EAT;
        } else {
            return false;
        }
    }

    public String getDeliveryBeginTime() {
        if (isGoodsOrderListNotEmpty()) {
            return goodsOrderList.get(0).deliveryBeginTime;
        } else {
            return "";
        }
    }

    public String getDeliveryExpectTime() {
        if (isGoodsOrderListNotEmpty()) {
            return goodsOrderList.get(0).deliveryExpectTime;
        } else {
            return "";
        }
    }

    @Override
    public boolean isExistReparationActivity() {
        if (isGoodsOrderListNotEmpty()) {
            // The flag is stored as a string on the goods order and converted by BoolUtils.
            return BoolUtils.toBoolean(goodsOrderList.get(0).existReparationActivity);
        } else {
            return false;
        }
    }

    @Override
    public String getTakeCode() {
        if (isGoodsOrderListNotEmpty()) {
            return goodsOrderList.get(0).takeCode;
        } else {
            return "";
        }
    }

    @Override
    public Map<OrderType, String> getDeliverySection() {
        // Keyed by order type, so if two goods orders share a type the later one's section
        // replaces the earlier; goods orders whose type resolves to null are left out.
        Map<OrderType, String> section = new HashMap<>();
        if (isGoodsOrderListNotEmpty()) {
            for (int index = 0; index < goodsOrderList.size(); index++) {
                GoodsOrder goodsOrder = goodsOrderList.get(index);
                if(goodsOrder.getOrderTypeByValue() != null) {
                    section.put(goodsOrder.getOrderTypeByValue(), goodsOrder.deliverySection);
                }
            }
        }
        return section;
    }

    @Override
    public String getRemark() {
        if (isGoodsOrderListNotEmpty()) {
            // Returns the first non-empty remark in list order, or "" if none has one.
            for (GoodsOrder goodsOrder : goodsOrderList) {
                if(!TextUtils.isEmpty(goodsOrder.remark)){
                    return goodsOrder.remark;
                }
            }
        }
        return "";
    }

    @Override
    public String getTotalFreight() {
        return totalFreight;
    }

    @Override
    public String getPayTime() {
        if (isGoodsOrderListNotEmpty()) {
            return goodsOrderList.get(0).payTime;
        } else {
            return "";
        }
    }

    public String getPaymentDeliveryTime() {
        if (isGoodsOrderListNotEmpty()) {
            return goodsOrderList.get(0).deliveryTime;
        } else {
            return "";
        }
    }

    public String getPaymentDeliverySection() {
        if (isGoodsOrderListNotEmpty()) {
            return goodsOrderList.get(0).deliverySection;
        } else {
            return "";
        }
    }

    public String getGoodsOrderStatus() {
        if (isGoodsOrderListNotEmpty()) {
            return goodsOrderList.get(0).goodsOrderStatus;
        } else {
            return "";
        }
    }

    /**
     * 该支付单是否有多个配送日期
     */
    public boolean isShowSection() {
        // Only true with two or more goods orders, which is how several delivery dates are
        // detected.
        return isGoodsOrderListNotEmpty() && (goodsOrderList.size() > 1);
    }

    @Override
    public String getDepPhone() {
        // An explicitly set depPhone wins; otherwise the first goods order's store phone is used,
        // and "" when there is no goods order or no store.
        if (!TextUtils.isEmpty(depPhone)) {
            return depPhone;
        }
        if(goodsOrderList != null && goodsOrderList.size() > 0){
            if (goodsOrderList.get(0).store != null) {
                return goodsOrderList.get(0).store.getStorePhone();
            }else {
                return "";
            }
        }else {
            return "";
        }

    }

    public boolean vipIsCombinationOrder() {
        // Requires more than one goods order; then any single one reporting vipIsNormalOrder makes
        // this true.
        if (isShowSection()) {
            for (int i = 0; i < goodsOrderList.size(); i++) {
                if (goodsOrderList.get(i).vipIsNormalOrder()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public List<Good> getGoodsList() {
        // Builds a fresh list on each call by concatenating every goods order's goods in order,
        // skipping empty goods lists.
        List<Good> allGoods = new ArrayList<>();
        if (isGoodsOrderListNotEmpty()) {
            for (GoodsOrder goodsOrder : goodsOrderList) {
                if(EmptyUtils.isNotEmpty(goodsOrder.goodsList)) {
                    allGoods.addAll(goodsOrder.goodsList);
                }
            }
        }
        return allGoods;
    }

    @Override
    public List<Good> getGiftList() {
        List<Good> giftList = new ArrayList<>();
        if(isGoodsOrderListNotEmpty()) {
            for (GoodsOrder goodsOrder : goodsOrderList) {
                if (EmptyUtils.isNotEmpty(goodsOrder.giftList)) {
                    for (Good good : goodsOrder.giftList) {
                        if(good != null) {
                            // Marks each gift in place, so the Good objects inside the goods
                            // orders keep the GIFT status after this call; null entries are not
                            // marked but are still added.
                            good.status = GoodsStatus.GIFT.value;
                        }
                    }
                    giftList.addAll(goodsOrder.giftList);
                }
            }
        }
        return giftList;
    }

    @Override
    public List<Good> getNormalGoodsList(){
        List<Good> normalGoods = new ArrayList<>();
        normalGoods.addAll(getGoodsList());
        normalGoods.addAll(getGiftList());
        if(!normalGoods.isEmpty()){
            for(int i = 0; i < normalGoods.size(); i++){
                normalGoods.get(i).mark = i;
            }
        }

        return normalGoods;
    }

    @Override
    public List<Good> getPreGoodsList() {
        List<Good> allGoods = new ArrayList<>();
        if(isGoodsOrderListNotEmpty()){
            for(GoodsOrder goodsOrder : goodsOrderList){
                // Takes goods only from goods orders that are pre-sale or VIP pre-sale, skipping
                // null entries.
                if(goodsOrder != null && (goodsOrder.isPreSellOrder() || goodsOrder.vipIsPreSaleOrder())){
                    allGoods.addAll(goodsOrder.goodsList);
                }
            }
        }
        return allGoods;
    }

    @Override
    public AddressBean getAbsAddress() {
        // Address and store both come from the first goods order; both are null when there is
        // none.
        if (isGoodsOrderListNotEmpty()) {
            return goodsOrderList.get(0).receiverAddress;
        } else {
            return null;
        }
    }

    @Override
    public StoreConfigBean getStore() {
        if (isGoodsOrderListNotEmpty()) {
            return goodsOrderList.get(0).store;
        } else {
            return null;
        }
    }

    @Override
    public String getRefundButtonContent() {
        return "";
    }

    @Override
    public String getPayOrderCompose() {
        return payOrderCompose;
    }

    @Override
    public RedEnvelopeInfo getRedEnvelopeInfo() {
        return null;
    }

    @Override
    public OrderFlowType getOrderFlowInfo() {
        // Maps the inherited orderFlowState to a flow type; hasCancel and isRefundedOrder both
        // compare against this result.
        return OrderFlowType.getOrderFlowTypeByStateType(orderFlowState);
    }

    public boolean isRefundedOrder() {
        return OrderFlowType.REFUNDED == getOrderFlowInfo();
    }

    private boolean isGoodsOrderListNotEmpty() {
        return goodsOrderList != null && !goodsOrderList.isEmpty();
    }

    public boolean isCanApplyInvoice() {
        // Any compose value other than "2", including null, allows an invoice.
        return !"2".equals(payOrderCompose);
    }

    @Override
    public boolean isPreSellOrder(){
        if(isGoodsOrderListNotEmpty()){
            // A payment order with several goods orders is never treated as pre-sell; with exactly
            // one, its order type decides.
            if (goodsOrderList.size() > 1) {
                return false;
            }else {
                return goodsOrderList.get(0).getOrderTypeByValue() == OrderType.PRESELL;
            }
        }
        return false;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<PaymentOrder> CREATOR = new Parcelable.Creator<PaymentOrder>() {
        @Override
        public PaymentOrder createFromParcel(Parcel in) {
            return new PaymentOrder(in);
        }

        @Override
        public PaymentOrder[] newArray(int size) {
            return new PaymentOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(payOrderID);
        parcel.writeString(payOrderCompose);
        parcel.writeString(timeExpire);
        parcel.writeString(isCanceled);
        parcel.writeString(payOrderNum);
        parcel.writeString(payAmount);
        parcel.writeString(needInvoice);
        parcel.writeString(invoiceTitle);
        parcel.writeString(depPhone);
        parcel.writeString(goodsTotalAmount);
        parcel.writeString(totalFreight);
        parcel.writeString(wholeFreight);
        parcel.writeString(subFreight);
        parcel.writeString(lastUpdate);
        parcel.writeTypedList(couponList);
        parcel.writeTypedList(goodsOrderList);
        parcel.writeString(showOrderStatus);

    }

    public PaymentOrder(){

    }

    /**
     * Reads the fields in the same sequence writeToParcel writes them; a mismatch would shift
     * every later value.
     */
    protected PaymentOrder(Parcel parcel) {
        payOrderID = parcel.readString();
        payOrderCompose = parcel.readString();
        timeExpire = parcel.readString();
        isCanceled = parcel.readString();
        payOrderNum = parcel.readString();
        payAmount = parcel.readString();
        needInvoice = parcel.readString();
        invoiceTitle = parcel.readString();
        depPhone = parcel.readString();
        goodsTotalAmount = parcel.readString();
        totalFreight = parcel.readString();
        wholeFreight = parcel.readString();
        subFreight = parcel.readString();
        lastUpdate = parcel.readString();
        couponList = parcel.createTypedArrayList(CouponActivityEntity.CREATOR);
        goodsOrderList = parcel.createTypedArrayList(GoodsOrder.CREATOR);
        showOrderStatus = parcel.readString();

    }
}
