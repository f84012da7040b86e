/*
 * Holds what the server returns after a payment succeeds: the order compose code, the order info,
 * and optional red envelope, VIP refund and pop-up ad contents. Each is...Order method compares
 * payOrderCompose with one ORDER_COMPOSE_ code, so at most one of them is true. All of them are
 * false when the field is null or holds a code they do not check.
 */
package com.melrevan.buy.model.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.portal.order.domain.RedEnvelopeInfo;
import com.melrevan.buy.portal.order.domain.VipRefundContent;

/**
 * 支付成功返回信息
 */
public class PaySuccessInfoEntity implements BaseSerializableEntity {

    public static final String ORDER_COMPOSE_ARRIVE_IN_TIME = "1";
    public static final String ORDER_COMPOSE_PRE_SELL = "2";
    public static final String ORDER_COMPOSE_GROUP_ORDER = "3";
    public static final String ORDER_COMPOSE_SELF_TAKE = "4";
    public static final String ORDER_COMPOSE_ARRIVE_HALF_HOUR = "5";
    public static final String ORDER_COMPOSE_TIMING_TAKE = "6";

    /**
     * Codes "1" and "5" have constants but no check method here.
     */
    public String payOrderCompose;//	订单类型   1.及时达订单 2.预售订单 3.合单支付 4.门店自提订单

    public boolean isTakeInStoreOrder() {
        return ORDER_COMPOSE_SELF_TAKE.equals(payOrderCompose);
    }

    public boolean isPreStoreOrder() {
        return ORDER_COMPOSE_PRE_SELL.equals(payOrderCompose);
    }

    public boolean isCombinationOrder() {
        return ORDER_COMPOSE_GROUP_ORDER.equals(payOrderCompose);
    }

    /**
     * Tests code "6", the ORDER_COMPOSE_TIMING_TAKE value.
     */
    public boolean isB2cOrder() {
        return ORDER_COMPOSE_TIMING_TAKE.equals(payOrderCompose);
    }

    public OrderInfoBean orderInfo;// 下单信息
    public RedEnvelopeInfo redEnvelopeInfo; //微信分享红包活动信息
    public VipRefundContent vipRefundContent;// 绑定vip返现活动信息
    public BannerContent adPopInfo;//支付成功后弹窗广告信息
    public String vipFree;//是否vip免邮 S免邮

    public static class OrderInfoBean implements BaseSerializableEntity {
        public String title;//	订单状态提示
        public String desc;//	描述
        public String orderNo;//	订单号
        public String storeName;//	门店名称
        public String dispatchTime;//	派单时间
        public String dispatchLevelStr;//创单时间
        public String storeTelephone;//门店联系电话
        public String existReparationActivity;//补偿是否领取过
        /**
         * Delegates to isValueTrue from the BaseSerializableEntity type, which decides what text
         * counts as true.
         */
        public boolean isExistReparationActivity() {
            return isValueTrue(existReparationActivity);
        }
    }
}
