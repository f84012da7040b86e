/*
 * Holds the settlement result behind an order confirmation page: money and freight figures kept as
 * strings, delivery days with time slots, coupon and voucher lists, points data, and three goods
 * lists. Lombok adds setters for every field and getters wherever no hand-written one exists.
 * Derived methods filter the goods lists into valid-only views and views without gifts, where a
 * gift is an item whose status is "G". isCanUseIntegral guards every read of the points activity,
 * and getActivityBaseMoney relies on it so it never touches a missing activity. Flags sent as
 * strings are read through isValueTrue.
 */
package com.melrevan.android.fruit.project.confirm.order.bean;

import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.coupon.confirm.order.bean.DmOrderCoupon;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * At class level Lombok skips any getter already written by hand, so the explicit getters below
 * take precedence. For the boolean field isSettingPackAmount, Lombok names the setter
 * setSettingPackAmount.
 */
@Getter
@Setter
public class DmSettlementBean implements BaseSerializableEntity {
    private String uuid;//订单号
    private String orderAmount;//订单金额
    private String discountAmount;//优惠金额
    private String goodsTotalAmount;//商品总价
    private String freightTotalAmount;//总运费
    private String subFreight; //满减凑单运费
    private String couponFreight;//优惠券凑单运费
    private String amountStart;//起送价
    /**
     * Boxed, so it is null when not set; callers must check for null before unboxing.
     */
    private Integer mainBalance;//当前用户拥有的主余额
    private String baseFreight;//基础运费
    private String currentBaseFreight;//当前基础运费
    private String totalFreight;//总运费
    private String vipCardTip;
    private String packAmount;//抹零金额
    private String timelyGoodsTotalAmount;//即时配送商品总金额
    private String originGoodsTotalAmount;//原价
    private String blessCardAmount;//祝福卡金额
    private String totalBoxAmount;//餐盒费
    private String payAmount; //实付金额
    private String vipFree;
    /**
     * String flag, read only through isRapidlySupport.
     */
    private String rapidlySupport;//是否支持秒送
    private String vipPriceDiscount;// 以商品打几折的 lable
    private String inTimeGoodsTotalWeight;//商品重量
    private String resultCode;
    private String couponValue;//优惠券
    private String voucherCouponValue;//代金券
    private String supportSuperVip;//支持SVIP会员
    private String toastContent;//验证商品是否可下单
    private String invaildMessage;//下单失败提示
    private String existReparationActivity;
    private String wholeFreight;
    private String secondFreight;
    private NoticeBean notice; //公告
    /**
     * Keeps Java's default of false when never set.
     */
    private boolean isSettingPackAmount; //是否设置了抹零金额
    /**
     * When it holds exactly one day, isCutoffOrder reads that day's flag.
     */
    private List<DeliveryTimeSplitBean> deliveryTimeSplit; //配送时段

    private List<String> packTip; //装箱信息
    private List<String> freightTip; //运费提示
    /**
     * Primitive, so it reads 0 when not set.
     */
    private int vipCardCode;//vip卡code
    private String differAmountStartString;//还差多少可以起送
    /**
     * Nothing in this class checks this limit against the vouchers in voucherCouponInfo.
     */
    private int voucherCouponMaxUseNum;//代金券参与使用个数的最大限制
    private CouponInfoBean couponInfo;//优惠券信息
    private CouponInfoBean voucherCouponInfo;//代金券信息
    private IntegralInfo integralInfo; //积分信息
    private List<DmFruitConfirmOrderGoodsBean> inTimeGoodsList;//即时商品
    private List<DmFruitConfirmOrderGoodsBean> b2cGoodsList;//b2c商品
    private List<DmFruitConfirmOrderGoodsBean> unAvailableGoosList;//不可用商品
    private StoreConfigBean store;

    /**
     * Delegates unchanged to the interface default.
     */
    @Override
    public String getString(String key) {
        return BaseSerializableEntity.super.getString(key);
    }

    /**
     * Every flag check in this class except IntegralInfo.isShowDeduction goes through this
     * override. It delegates to the interface default, so changing it here changes
     * isCanUseIntegral, isCutoffOrder, isRapidlySupport and isExistReparationActivity together.
     */
    @Override
    public boolean isValueTrue(String value) {
        return BaseSerializableEntity.super.isValueTrue(value);
    }

    public CouponInfoBean getCouponInfo() {
        return couponInfo;
    }

    public CouponInfoBean getVoucherCouponInfo() {
        return voucherCouponInfo;
    }

    public List<DmFruitConfirmOrderGoodsBean> getInTimeGoodsList() {
        return inTimeGoodsList;
    }

    public List<DmFruitConfirmOrderGoodsBean> getB2cGoodsList() {
        return b2cGoodsList;
    }

    public List<DmFruitConfirmOrderGoodsBean> getUnAvailableGoosList() {
        return unAvailableGoosList;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public Integer getMainBalance() {
        return mainBalance;
    }

    public String getPackAmount() {
        return packAmount;
    }

    public String getBlessCardAmount() {
        return blessCardAmount;
    }

    public boolean isSettingPackAmount() {
        return isSettingPackAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getTotalBoxAmount() {
        return totalBoxAmount;
    }

    public String getVipFree() {
        return vipFree;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getVoucherCouponValue() {
        return voucherCouponValue;
    }

    public String getTimelyGoodsTotalAmount() {
        return timelyGoodsTotalAmount;
    }

    public StoreConfigBean getStore() {
        return store;
    }

    public String getSupportSuperVip() {
        return supportSuperVip;
    }

    public String getInvaildMessage() {
        return invaildMessage;
    }

    public String getToastContent() {
        return toastContent;
    }

    public List<String> getPackTip() {
        return packTip;
    }

    public List<String> getFreightTip() {
        return freightTip;
    }

    public String getExistReparationActivity() {
        return existReparationActivity;
    }

    public String getWholeFreight() {
        return wholeFreight;
    }

    public String getTotalFreight() {
        return totalFreight;
    }

    public String getBaseFreight() {
        return baseFreight;
    }

    public String getCurrentBaseFreight() {
        return currentBaseFreight;
    }

    public String getAmountStart() {
        return amountStart;
    }

    public String getCouponFreight() {
        return couponFreight;
    }

    public String getSecondFreight() {
        return secondFreight;
    }

    public String getUuid() {
        return uuid;
    }

    public IntegralInfo getIntegralInfo() {
        return integralInfo;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public String getRapidlySupport() {
        return rapidlySupport;
    }

    public List<DeliveryTimeSplitBean> getDeliveryTimeSplit() {
        return deliveryTimeSplit;
    }

    public String getFreightTotalAmount() {
        return freightTotalAmount;
    }

    public String getOriginGoodsTotalAmount() {
        return originGoodsTotalAmount;
    }

    public String getVipPriceDiscount() {
        return vipPriceDiscount;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getInTimeGoodsTotalWeight() {
        return inTimeGoodsTotalWeight;
    }

    public String getSubFreight() {
        return subFreight;
    }

    public int getVipCardCode() {
        return vipCardCode;
    }

    public String getVipCardTip() {
        return vipCardTip;
    }

    public String getDifferAmountStartString() {
        return differAmountStartString;
    }

    public int getVoucherCouponMaxUseNum() {
        return voucherCouponMaxUseNum;
    }

    //是否可使用积分抵扣
    public boolean isCanUseIntegral() {
        // Short-circuit order matters: activity.money is read only after integralInfo and activity
        // are known to be non-null. For example, show flag true, availableIntegral 120 and money
        // "5" gives true, while money "0" or availableIntegral 0 gives false.
        return integralInfo != null && isValueTrue(integralInfo.showDeductionModule)
                && integralInfo != null && integralInfo.availableIntegral > 0
                && integralInfo.activity != null
                && NumberUtils.Standard.parseInt(integralInfo.activity.money) > 0;
    }

    /**
     * Returns 0 unless isCanUseIntegral passes. That check already requires the parsed money to be
     * above zero, so the result is either 0 or positive. The money string is parsed twice, once in
     * the check and once here.
     */
    public int getActivityBaseMoney() {
        int activityMoney = 0;
        if (isCanUseIntegral()) {
            activityMoney = NumberUtils.Standard.parseInt(integralInfo.activity.money);
        }
        return activityMoney;
    }

    public boolean isCutoffOrder() {
        // True only when the list has exactly one day and that day's flag is true. Two days return
        // false even if both are flagged. The nested class's private field can be read directly
        // because it sits in the same top-level class.
        return deliveryTimeSplit != null && deliveryTimeSplit.size() == 1
                && isValueTrue(deliveryTimeSplit.get(0).isCutoffOrder);
    }

    public boolean isRapidlySupport() {
        return isValueTrue(rapidlySupport);
    }

    public boolean isExistReparationActivity() {
        return isValueTrue(existReparationActivity);
    }

    /**
     * Builds a new list on each call, so changes to it do not reach inTimeGoodsList. Null entries
     * and invalid items are dropped, and order is kept. A null or empty source gives an empty
     * list, never null.
     */
    public List<DmFruitConfirmOrderGoodsBean> getRealValidInTimeGoodsList() {
        List<DmFruitConfirmOrderGoodsBean> list = new ArrayList<>();
        if (inTimeGoodsList != null && inTimeGoodsList.size() > 0) {
            for (DmFruitConfirmOrderGoodsBean bean : inTimeGoodsList) {
                if (bean != null && bean.get().isGoodIsValid()) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Same filter as the in-time version, applied to b2cGoodsList.
     */
    public List<DmFruitConfirmOrderGoodsBean> getRealValidB2cGoodsList() {
        List<DmFruitConfirmOrderGoodsBean> list = new ArrayList<>();
        if (b2cGoodsList != null && b2cGoodsList.size() > 0) {
            for (DmFruitConfirmOrderGoodsBean bean : b2cGoodsList) {
                if (bean != null && bean.get().isGoodIsValid()) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    //即时、b2c及不可用商品中除赠品外的全部商品
    public List<DmFruitConfirmOrderGoodsBean> getTotalGoodListExceptGift() {
        List<DmFruitConfirmOrderGoodsBean> list = new ArrayList<>();
        if (inTimeGoodsList != null && inTimeGoodsList.size() > 0) {
            for (DmFruitConfirmOrderGoodsBean bean : inTimeGoodsList) {
                if (bean != null && !isGift(bean)) {
                    list.add(bean);
                }
            }
        }
        if (b2cGoodsList != null && b2cGoodsList.size() > 0) {
            for (DmFruitConfirmOrderGoodsBean bean : b2cGoodsList) {
                if (bean != null && !isGift(bean)) {
                    list.add(bean);
                }
            }
        }
        if (unAvailableGoosList != null && unAvailableGoosList.size() > 0) {
            for (DmFruitConfirmOrderGoodsBean bean : unAvailableGoosList) {
                if (bean != null && !isGift(bean)) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Reads only the in-time and b2c lists and skips unavailable goods. For example, in-time [A
     * valid, gift G valid] with b2c [B invalid] gives [A].
     */
    public List<DmFruitConfirmOrderGoodsBean> getTotalValidGoodListExceptGift() {
        List<DmFruitConfirmOrderGoodsBean> list = new ArrayList<>();
        if (inTimeGoodsList != null && inTimeGoodsList.size() > 0) {
            for (DmFruitConfirmOrderGoodsBean bean : inTimeGoodsList) {
                if (bean != null && bean.get().isGoodIsValid() && !isGift(bean)) {
                    list.add(bean);
                }
            }
        }
        if (b2cGoodsList != null && b2cGoodsList.size() > 0) {
            for (DmFruitConfirmOrderGoodsBean bean : b2cGoodsList) {
                if (bean != null && bean.get().isGoodIsValid() && !isGift(bean)) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    //状态为 G 的商品为赠品
    public boolean isGift(DmFruitConfirmOrderGoodsBean bean) {
        // Putting the constant first means a null status gives false instead of throwing. The bean
        // itself must not be null; every caller in this class checks that first.
        return "G".equals(bean.getStatus());
    }

    @Setter
    @Getter
    public static class DeliveryTimeSplitBean implements BaseSerializableEntity {
        private String date;//日期
        private String dateDesc;
        private List<SplitListBean> splitList;
        /**
         * Unlike isCutoffOrder, this is an int 0 or 1 and is never passed to isValueTrue.
         */
        private int isToday;//是否是今天 0 不是  1  是
        /**
         * Holds "T" or "F" and is interpreted only through isValueTrue in the outer isCutoffOrder.
         */
        private String isCutoffOrder;//T：可以；F：不可以

        public String getDate() {
            return date;
        }

        public String getDateDesc() {
            return dateDesc;
        }

        public List<SplitListBean> getSplitList() {
            return splitList;
        }

        public int getIsToday() {
            return isToday;
        }

        public String getIsCutoffOrder() {
            return isCutoffOrder;
        }


        @Setter
        @Getter
        public static class SplitListBean implements BaseSerializableEntity {
            private String desc;//描述
            private String dateDesc;//日期描述
            private String totalFreight;//运费
            private String wholeFreight;//整箱运费
            private String freightDesc;//运费描述
            private String deliveryTimeBegin;//开始时间
            private String deliveryTimeEnd;//结束时间
            /**
             * Boolean field with an "is" prefix, so the hand-written getter is isHasNextDayTime.
             * It defaults to false when not set.
             */
            private boolean isHasNextDayTime;//是否配送次日达
            private String differAmountStartString;

            public String getDesc() {
                return desc;
            }

            public String getDateDesc() {
                return dateDesc;
            }

            public String getTotalFreight() {
                return totalFreight;
            }

            public String getWholeFreight() {
                return wholeFreight;
            }

            public String getFreightDesc() {
                return freightDesc;
            }

            public String getDeliveryTimeBegin() {
                return deliveryTimeBegin;
            }

            public String getDeliveryTimeEnd() {
                return deliveryTimeEnd;
            }

            public boolean isHasNextDayTime() {
                return isHasNextDayTime;
            }

            public String getDifferAmountStartString() {
                return differAmountStartString;
            }
        }
    }

    @Setter
    @Getter
    public static class NoticeBean implements BaseSerializableEntity {
        private String content;
        private String isShow;
        private String linkContent;
        private String type;

        public String getIsShow() {
            return isShow;
        }

        public String getType() {
            return type;
        }

        public String getLinkContent() {
            return linkContent;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Only setters come from Lombok. The fields are public, and isCanUseIntegral reads them
     * directly rather than through the getters.
     */
    @Setter
    public static class IntegralInfo implements BaseSerializableEntity {
        public IntegralActivityInfo activity;
        /**
         * Defaults to 0, which fails the greater-than-zero check in isCanUseIntegral.
         */
        public int availableIntegral;
        public String showDeductionModule;
        public String integralDeductionCondition;
        public DeductionRulesBean deductionRules;

        public IntegralActivityInfo getActivity() {
            return activity;
        }

        public int getAvailableIntegral() {
            return availableIntegral;
        }

        public String getShowDeductionModule() {
            return showDeductionModule;
        }

        public String getIntegralDeductionCondition() {
            return integralDeductionCondition;
        }

        public DeductionRulesBean getDeductionRules() {
            return deductionRules;
        }

        /**
         * Same test as the first clause of isCanUseIntegral, but it uses this class's own
         * inherited isValueTrue, not the outer override.
         */
        public boolean isShowDeduction() {
            return isValueTrue(showDeductionModule);
        }

    }

    /**
     * The points activity; its money value sets whether points can be used and how much.
     */
    @Setter
    public static class IntegralActivityInfo implements BaseSerializableEntity {
        public String integralActivityCode;
        /**
         * Parsed as an int by isCanUseIntegral and getActivityBaseMoney; it must parse to more
         * than zero for points to be usable.
         */
        public String money;
        public String integral;

        public String getIntegralActivityCode() {
            return integralActivityCode;
        }

        public String getMoney() {
            return money;
        }

        public String getIntegral() {
            return integral;
        }
    }

    /**
     * Display-only rule texts; no logic depends on them.
     */
    @Setter
    public static class DeductionRulesBean implements BaseSerializableEntity {
        private List<String> useConditions;
        private List<String> useCount;

        public List<String> getUseConditions() {
            return useConditions;
        }

        public List<String> getUseCount() {
            return useCount;
        }
    }

    // 优惠券信息
    @Getter
    @Setter
    public static class CouponInfoBean implements BaseSerializableEntity {
        private List<DmOrderCoupon> availableList;//可用的优惠券
        private List<DmOrderCoupon> unavailableList;//不可用的优惠券
        /**
         * Kept apart from currentChoose; nothing here keeps the two lists in step, so callers
         * decide which one applies.
         */
        private List<DmOrderCoupon> defaultBetter;//优惠最大化选择更新
        private List<DmOrderCoupon> currentChoose;//当前选择的优惠券
        /**
         * Rule texts for the coupon list, stored and returned as they arrive.
         */
        private List<String> rules; //返回券规则

        public List<DmOrderCoupon> getAvailableList() {
            return availableList;
        }

        public List<DmOrderCoupon> getUnavailableList() {
            return unavailableList;
        }

        public List<DmOrderCoupon> getDefaultBetter() {
            return defaultBetter;
        }

        public List<DmOrderCoupon> getCurrentChoose() {
            return currentChoose;
        }

        public List<String> getRules() {
            return rules;
        }
    }
}
