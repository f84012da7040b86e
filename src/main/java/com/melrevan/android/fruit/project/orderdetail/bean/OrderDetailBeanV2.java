/*
 * Specializes OrderDetailBean for OrderGoodsBeanV2 items, adding a greeting card and a
 * stored-value card, and overrides the goods total. The total is an integer sum of item actual
 * amounts, taken either from this order alone or from every entry of its mix order list. Items
 * whose type mask is "1" or "3" are left out.
 */
package com.melrevan.android.fruit.project.orderdetail.bean;

import android.text.TextUtils;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBeanV2;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.List;

/**
 * 订单相关信息
 */
public class OrderDetailBeanV2 extends OrderDetailBean<OrderDetailBeanV2, OrderGoodsBeanV2> implements BaseSerializableEntity {

    /**
     * 祝福卡信息
     */
    private BlessCardBean goodsNote;
    /**
     * 储值卡信息
     */
    private VipCardInfoBean vipCardInfo;

    public void setGoodsNote(BlessCardBean goodsNote) {
        this.goodsNote = goodsNote;
    }

    public void setVipCardInfo(VipCardInfoBean vipCardInfo) {
        this.vipCardInfo = vipCardInfo;
    }

    public BlessCardBean getGoodsNote() {
        return goodsNote;
    }

    public VipCardInfoBean getVipCardInfo() {
        return vipCardInfo;
    }

    /**
     * With a null or empty mix order list, only this order's own items count. Otherwise only the
     * listed split orders are summed and this order's items are not added again. For example,
     * splits of 1200 and 800 return "2000".
     */
    @Override
    public String getGoodsTotalAmount() {
        int totalGoodsAmount = 0;
        List<OrderDetailBeanV2> mixOrderList = getMixOrderList();

        if(mixOrderList == null || mixOrderList.isEmpty()){
            totalGoodsAmount = addTotalGoodsAmount(this);
        }else{
            for(OrderDetailBeanV2 orderSplitInfo : mixOrderList){
                totalGoodsAmount +=  addTotalGoodsAmount(orderSplitInfo);
            }
        }
        return String.valueOf(totalGoodsAmount);
    }

    private int addTotalGoodsAmount(OrderDetailBeanV2 orderSplitInfo){
        int actualAmount  = 0;
        for(OrderGoodsBeanV2 goodInfo : orderSplitInfo.getItems()){
            // Items with mask "1" or "3" add nothing. Other amounts go through
            // PriceUtils.parseInt. getItems must not return null, because the for-each loop would
            // throw.
            if(TextUtils.equals(goodInfo.getGoodsTypeMask(),"1")
                    || TextUtils.equals(goodInfo.getGoodsTypeMask(),"3") ){
                continue;
            }
            actualAmount +=  PriceUtils.parseInt(goodInfo.getActualAmount());//商品到手价
        }
        return actualAmount;
    }

}
