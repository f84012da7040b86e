/*
 * Carries what the payment-success screen needs: an order-composition code, nested order details,
 * optional red-envelope and ad-popup content, and a vipFree string. The composition code is
 * matched against six string constants through boolean helpers, so callers never compare raw
 * codes. The nested OrderInfoBean holds display text for the order and turns its reparation flag
 * into a boolean through isValueTrue. Both classes implement BaseSerializableEntity, so the nested
 * object is carried along with its parent.
 */
package com.melrevan.android.fruit.order.pay.success.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.project.bean.RedEnvelopeInfo;
import com.melrevan.android.good.api.bean.BannerContent;

public class PaySuccessInfoBean implements BaseSerializableEntity {
    /**
     * Composition codes are compared with equals, so the match is exact, and case or stray
     * whitespace in the server value means no helper returns true.
     */
    public static final String ORDER_COMPOSE_ARRIVE_IN_TIME = "1";//准时达
    public static final String ORDER_COMPOSE_PRE_SELL = "2";//预售
    public static final String ORDER_COMPOSE_GROUP_ORDER = "3";//拼团
    public static final String ORDER_COMPOSE_SELF_TAKE = "4";//到店自提
    public static final String ORDER_COMPOSE_ARRIVE_HALF_HOUR = "5";//半小时达
    public static final String ORDER_COMPOSE_TIMING_TAKE = "6";//定时达
    /**
     * {@link #ORDER_COMPOSE_SELF_TAKE}
     * {@link #ORDER_COMPOSE_PRE_SELL}
     * {@link #ORDER_COMPOSE_GROUP_ORDER}
     * {@link #ORDER_COMPOSE_ARRIVE_IN_TIME}
     * {@link #ORDER_COMPOSE_ARRIVE_HALF_HOUR}
     * {@link #ORDER_COMPOSE_TIMING_TAKE}
     */
    private String payOrderCompose;//支付成功订单类型
    /**
     * May be null. Callers should check it before reading the nested fields.
     */
    private OrderInfoBean orderInfo;//订单信息
    private RedEnvelopeInfo redEnvelopeInfo;//红包信息
    private BannerContent adPopInfo;//广告弹框
    private String vipFree;

    public void setAdPopInfo(BannerContent adPopInfo) {
        this.adPopInfo = adPopInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setPayOrderCompose(String payOrderCompose) {
        this.payOrderCompose = payOrderCompose;
    }

    public void setRedEnvelopeInfo(RedEnvelopeInfo redEnvelopeInfo) {
        this.redEnvelopeInfo = redEnvelopeInfo;
    }

    public void setVipFree(String vipFree) {
        this.vipFree = vipFree;
    }

    public String getPayOrderCompose() {
        return payOrderCompose;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public RedEnvelopeInfo getRedEnvelopeInfo() {
        return redEnvelopeInfo;
    }

    public BannerContent getAdPopInfo() {
        return adPopInfo;
    }

    public String getVipFree() {
        return vipFree;
    }

    /**
     * The constant is the receiver, so a null payOrderCompose gives false instead of throwing. The
     * other three predicates follow the same pattern.
     */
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
     * True only for code "6", the timing code. Codes "1" and "5" have no helper and must be
     * compared against their constants directly.
     */
    public boolean isB2cOrder() {
        return ORDER_COMPOSE_TIMING_TAKE.equals(payOrderCompose);
    }

    /**
     * Order details shown on the success screen. All fields are plain strings exactly as received,
     * and only the reparation flag gets a derived boolean view.
     */
    public static class OrderInfoBean implements BaseSerializableEntity {
        private String title;//标题
        private String storeName;//门店名称
        private String storeTelephone;//门店电话
        private String dispatchTime;//送达时间
        private String desc;//文案
        private String dispatchLevelStr;//送达时效
        private String orderNo;//订单号
        /**
         * {@link #isExistReparationActivity}
         */
        private String existReparationActivity;//是否达成超时赔

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDispatchLevelStr(String dispatchLevelStr) {
            this.dispatchLevelStr = dispatchLevelStr;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
        }

        public void setExistReparationActivity(String existReparationActivity) {
            this.existReparationActivity = existReparationActivity;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreTelephone(String storeTelephone) {
            this.storeTelephone = storeTelephone;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreTelephone() {
            return storeTelephone;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public String getDesc() {
            return desc;
        }

        public String getDispatchLevelStr() {
            return dispatchLevelStr;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getExistReparationActivity() {
            return existReparationActivity;
        }

        /**
         * The raw string stays available from getExistReparationActivity, and this method reports
         * what isValueTrue makes of it. A null field is passed through to isValueTrue unchanged.
         */
        public boolean isExistReparationActivity() {
            return isValueTrue(existReparationActivity);
        }
    }
}
