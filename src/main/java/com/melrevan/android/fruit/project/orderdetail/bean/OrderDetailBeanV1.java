/*
 * Specializes the generic OrderDetailBean with itself as the order type and OrderGoodsBean as the
 * goods type. It adds one map of goods-and-service entries keyed by String for the payment in
 * progress. The map is stored and returned by reference exactly as given, and nothing here fills
 * it.
 */
package com.melrevan.android.fruit.project.orderdetail.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.project.bean.OrderDetailBean;
import com.melrevan.android.fruit.project.bean.OrderGoodsBean;

import java.util.Map;

/**
 * 订单相关信息
 */
public class OrderDetailBeanV1 extends OrderDetailBean<OrderDetailBeanV1, OrderGoodsBean> implements BaseSerializableEntity {

    /**
     * 支付中的商品及服务信息。
     */
    private Map<String, OrderDetailBean.GoodsAndServiceBean> goodsAndServiceMapInPayment;

    public void setGoodsAndServiceMapInPayment(Map<String, GoodsAndServiceBean> goodsAndServiceMapInPayment) {
        this.goodsAndServiceMapInPayment = goodsAndServiceMapInPayment;
    }

    public Map<String, GoodsAndServiceBean> getGoodsAndServiceMapInPayment() {
        return goodsAndServiceMapInPayment;
    }
}
