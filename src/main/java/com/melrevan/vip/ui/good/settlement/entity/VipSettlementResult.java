/*
 * Holds the server's VIP settlement result: amounts kept as strings, sub-orders with their goods,
 * activities, usable and unusable coupons, and the freight template. Helper methods parse these
 * strings through NumberUtils to derive item counts, price sums, amounts payable, total weight and
 * how much freight was waived. Coupon state is shared: buildDefaultBestCoupons sets isChecked on
 * entries of couponList, and getSelectedCoupons and getCouponSelectedInfo read that flag, so their
 * results depend on whether the default selection was built first. The Parcel round trip covers
 * only part of the fields; deliveryLimitInfo, unSatisfyOneBuyPupop and unAvailableSpecialGoodsList
 * are not written.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.buy.utils.StockParamUtils;

import java.util.ArrayList;
import java.util.List;

public class VipSettlementResult implements Parcelable {

    public String goodsTotalAmount;
    public String mainBalance;
    public String payAmount;
    public String superVipPickUpTip;
    /**
     * 总运费
     */
    public String totalFreight;
    public String totalWeight;
    public String vipFree;
    public List<Good> invalidGoodsList;
    public List<SubOrderListEntity> subOrderList;
    public List<Good> toastGoodsList;
    public List<VipJoinActivity> joinActivityList;
    public List<Coupon> couponList;
    /**
     * 不可用的优惠券信息
     */
    public List<Coupon> unAvailableCouponList;
    public String couponKey;
    /**
     * 是否采用最优匹配原则，"Y" 为是
     */
    public String isUseBestCoupon;
    public String totalPackAmount;
    public String packAmountTips;
    public FreightTemplate freightTemplate;
    /**
     * 城市打包费
     */
    public String cityPackingFee;
    public List<DeliveryLimitInfo> deliveryLimitInfo;
    //特价拦截弹窗信息
    public UnSatisfyOneBuyPupopEntity unSatisfyOneBuyPupop;
    //不可用的特殊活动商品
    public List<Good> unAvailableSpecialGoodsList;

    /**
     * 返回订单中商品的数量
     *
     * @param isContainGifts 是否包含赠品
     */
    public int getGoodCount(boolean isContainGifts) {
        // Adds up good.count and not entries, across normal and pre-sale sub-orders only. For
        // example, goods of 2 paid units plus 1 gift unit give 2 when gifts are excluded and 3
        // when they are included.
        int count = 0;
        if (EmptyUtils.isEmpty(subOrderList)) return 0;

        for (int i = 0; i < subOrderList.size(); i++) {
            SubOrderListEntity subOrder = subOrderList.get(i);
            if (subOrder.normalGood()) {
                for (Good good : subOrder.goodsList) {
                    if (!good.isGift()) {
                        count = count + good.count;
                    } else if (isContainGifts) {
                        count = count + good.count;
                    }
                }
            }

            // Tested on its own rather than with else, so a sub-order that reports both types is
            // counted in both loops.
            if (subOrder.preSaleGood()) {
                for (Good good : subOrder.goodsList) {
                    if (!good.isGift()) {
                        count = count + good.count;
                    } else if (isContainGifts) {
                        count = count + good.count;
                    }
                }
            }
        }
        return count;
    }

    /**
     * 有效商品会员价的总和, 同时排除赠品在外
     *
     * @return 有效商品的会员价总和
     */
    public double getTotalValidGoodMemberPriceExceptGift() {
        // Goes through every sub-order whatever its type, adding count times bidPrice for goods
        // that are valid, not sold out and not gifts. For example, 3 units at bidPrice "200" add
        // 600.
        double sum = 0;

        if (EmptyUtils.isEmpty(subOrderList)) {
            return sum;
        }

        for (int i = 0; i < subOrderList.size(); i++) {
            SubOrderListEntity sub = subOrderList.get(i);
            for (Good good : sub.goodsList) {
                if (null == good) {
                    continue;
                }
                if (!good.isGift() && good.isGoodIsValid() && !good.isSellOut()) {
                    // bidPrice is parsed as an integer here, so the sum is whole-number based even
                    // though it returns a double.
                    sum = sum + (good.count * NumberUtils.parseInt(good.bidPrice));
                }
            }

        }
        return sum;
    }

    /**
     * 获取普通及预售子订单中的所有商品
     */
    public ArrayList<Good> getValidGoods() {
        // Copies references in sub-order order and does not filter out gifts, invalid or sold-out
        // goods.
        ArrayList<Good> goods = new ArrayList<>();
        if (EmptyUtils.isEmpty(subOrderList)) {
            return goods;
        }

        for (int i = 0; i < subOrderList.size(); i++) {
            SubOrderListEntity sub = subOrderList.get(i);
            if (sub.normalGood()) {
                goods.addAll(sub.goodsList);
            }
            if (sub.preSaleGood()) {
                goods.addAll(sub.goodsList);
            }
        }
        return goods;
    }

    /**
     * 获取普通商品选中的送达时间 Key
     *
     * @return 送达时间 Key
     */
    public String getNormalBeginTakeTimeKey() {
        // Takes the key from the first normal sub-order only; it returns "" when there are no
        // sub-orders or no normal one.
        if (EmptyUtils.isEmpty(subOrderList)) {
            return "";
        }

        for (int i = 0; i < subOrderList.size(); i++) {
            SubOrderListEntity sub = subOrderList.get(i);
            if (sub.normalGood()) {
                return sub.getDeliveryTimeKey();
            }
        }

        return "";
    }


    /**
     * 是否含有特殊活动例外情形
     *
     * @return true 存在例外情形
     * false 不存在例外情形
     */
    public boolean hasSpecialActivityException() {
        // A good counts as a partial special-price case when it has a special activity and 0 <
        // joinSpecialPriceCount < count. The result is true when at least one listed good is not
        // such a case. For example, 3 goods with 2 partial cases gives 3 - 2 = 1, so true; if all
        // 3 are partial, the result is false.
        if (EmptyUtils.isEmpty(unAvailableSpecialGoodsList)) {
            return false;
        }

        int totalSpeicalGoodCount = 0;
        for (int i = 0, N = unAvailableSpecialGoodsList.size(); i < N; i++) {
            Good good = unAvailableSpecialGoodsList.get(i);
            if (null != good && null != good.specialActivityInfo) {
                if (good.specialActivityInfo.hasSpecialActivity()) {
                    if (good.joinSpecialPriceCount > 0 && good.joinSpecialPriceCount < good.count) {
                        totalSpeicalGoodCount = totalSpeicalGoodCount + 1;
                    }
                }
            }
        }

        return (unAvailableSpecialGoodsList.size() - totalSpeicalGoodCount) > 0;
    }

    /**
     * 订单总重量除以1000后的格式化字符串，出错时为0
     */
    public String getFormatWeight() {
        // Divides the weight by 1000 to 3 decimals, so "1500" becomes 1.5 before
        // pretty-formatting. If the division throws, the weight falls back to 0.
        double w = NumberUtils.parseDouble(totalWeight);
        try {
            w = NumberUtils.div(w, 1000, 3);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            w = 0;
        }
        return NumberUtils.getPrettyNumber(String.valueOf(w));
    }

    /**
     * 计算订单 pay
     *
     * @param calculateActivityFree 是否计算活动优惠
     *                              true 计算
     *                              false 不计算
     * @return 应支付金额
     */
    public double getPayAmount(boolean calculateActivityFree) {
        // Starts from payAmount minus the sum of couponList amounts. When asked, it also subtracts
        // activityFree of each discount activity. For example, 100 with 10 in coupons and a 5
        // discount activity gives 85.
        if (!calculateActivityFree) {
            return getPayAmountAfterCoupons();
        } else {
            if (EmptyUtils.isEmpty(joinActivityList)) {
                return getPayAmountAfterCoupons();
            }

            double amount = getPayAmountAfterCoupons();
            double activityFree = 0;

            for (int i = 0; i < joinActivityList.size(); i++) {
                VipJoinActivity activity = joinActivityList.get(i);
                if (activity.isDiscountActivity()) {
                    // Activities that are not discount activities are ignored, and an unparseable
                    // activityFree is passed through NumberUtils.parseDouble.
                    activityFree = activityFree + NumberUtils.parseDouble(activity.activityFree);
                }
            }

            return NumberUtils.sub(amount, activityFree);
        }
    }

    /**
     * 应支付金额计算，扣除所有优惠券金额
     *
     * @return 返回应支付金额
     */
    private double getPayAmountAfterCoupons() {
        // Plain double subtraction with no lower bound, so the result can be negative when coupons
        // exceed payAmount.
        double payAmount = NumberUtils.parseDouble(this.payAmount);
        double couponAmount = StockParamUtils.getCurrentAllCouponAmountSum(this.couponList);

        return payAmount - couponAmount;
    }

    /**
     * 计算不计算优惠的商品实物总金额（含打包费与运费）
     *
     * @param includeActivityFree 未使用
     * @return 计算出来的支付价格，如果小于0，则为0
     */
    public String caculateTotalAmountBeforeFree(int includeActivityFree) {
        // Adds the valid non-gift member-price sum, the pack amount and the freight, clamps the
        // total at 0 and truncates it to an int string, so 600 + 50 + 10 gives "660". The
        // parameter is not read.
        double sum = this.getTotalValidGoodMemberPriceExceptGift();
        sum += NumberUtils.parseInt(totalPackAmount);
        sum += NumberUtils.parseInt(totalFreight);

        if (sum < 0) {
            sum = 0;
        }

        return String.valueOf(((int) sum));
    }


    /**
     * 计算不计算优惠的商品实物总金额，并加上优惠的邮费
     *
     * @return 计算出来的支付价格，如果小于0，则为0
     */
    public String caculateTotalAmountBeforeFreeSensor() {
        double sum = this.getTotalValidGoodMemberPriceExceptGift();
        sum += NumberUtils.parseInt(totalPackAmount);
        sum += NumberUtils.parseInt(totalFreight);
        // Adds the freight waived across sub-orders on top of the charged freight.
        sum += caculateTotalDiscountFreight();

        if (sum < 0) {
            sum = 0;
        }
        return String.valueOf(((int) sum));
    }


    /**
     * 计算总共减去的邮费
     */
    public double caculateTotalDiscountFreight() {
        // Returns 0 without a sub-order list or template, or when the template freight is missing,
        // unparseable or not positive, because the parse default is -1.
        if (EmptyUtils.isEmpty(subOrderList) || freightTemplate == null
                || NumberUtils.parseDouble(freightTemplate.freight, -1) <= 0) {
            return 0;
        }

        double oldFreight = NumberUtils.parseDouble(freightTemplate.freight, -1);
        double totalDiscountFreight = 0;
        for (int i = 0; i < subOrderList.size(); i++) {
            SubOrderListEntity subOrderListEntity = subOrderList.get(i);
            if (subOrderListEntity != null) {
                //子订单邮费为0表示免邮，否则用原邮费减去子订单邮费等于优惠多少邮费
                double subFreight = NumberUtils.parseDouble(subOrderListEntity.subBaseFreight, -1);
                // A sub-order freight of 0 waives the full template freight, a positive one waives
                // the difference, and a missing or unparseable one (-1) adds nothing. For example,
                // with a template of 10 and sub-orders at "0", "6" and unset, the total is 10 + 4
                // = 14.
                if (subFreight == 0) {
                    totalDiscountFreight = totalDiscountFreight + oldFreight;
                } else if (subFreight > 0) {
                    totalDiscountFreight = totalDiscountFreight + (oldFreight - subFreight);
                }
            }
        }
        return totalDiscountFreight;
    }


    /**
     * 默认选中最优的优惠券。
     */
    public List<Coupon> buildDefaultBestCoupons() {
        // Checks the first free-shipping coupon and the first other coupon, so at most two new
        // checks. Flags that were already set are not cleared. It returns the same list object,
        // which may be null.
        if (isUseBestCoupon() && !isCouponListEmpty()) {
            for (Coupon coupon : couponList) {
                if (coupon.isFreeShipping()) {
                    coupon.isChecked = true;
                    break;
                }
            }

            for (Coupon coupon : couponList) {
                if (!coupon.isFreeShipping()) {
                    coupon.isChecked = true;
                    break;
                }
            }
        }
        return couponList;
    }

    /**
     * 是否采用最优匹配原则。
     *
     * @return true  采用
     * false  不采用
     */
    public boolean isUseBestCoupon() {
        // Only an exact "Y" turns on best-coupon matching; null or any other value turns it off.
        if ("Y".equals(isUseBestCoupon)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 优惠券列表是否为空
     *
     * @return true 空
     * false 不为空
     */
    public boolean isCouponListEmpty() {
        return (null == couponList || couponList.isEmpty());
    }

    /**
     * 不可用优惠券列表是否为空
     *
     * @return true 空
     * false 不为空
     */
    public boolean isUnAvailableCouponListEmpty() {
        return (null == unAvailableCouponList || unAvailableCouponList.isEmpty());
    }

    /**
     * 优惠券区域是否可打开
     * 可选优惠券或者是不可用优惠券至少有一项
     *
     * @return true 可以
     * false 不可
     */
    public boolean isLayoutEnable() {
        // A null usable list disables the area even when unusable coupons exist; an empty list
        // enables it only if unusable coupons are present.
        if (null == couponList) {
            return false;
        }

        if (couponList.isEmpty()) {
            return !isUnAvailableCouponListEmpty();
        }

        return true;
    }

    /**
     * 优惠券标记是否可用
     * 可选优惠券列表只要不为空，就可以用
     *
     * @return true 可用
     * false 不可用
     */
    public boolean isCouponTagEnable() {
        if (null == couponList) {
            return false;
        }

        return !couponList.isEmpty();
    }

    /**
     * 获取使用情况描述
     * 这里的数目为所选中的优惠券数目
     */
    public String getCouponSelectedInfo() {
        // The early "" happens only when best matching is off and the list is empty; otherwise the
        // text shows the number of checked coupons, such as 2 for two checked coupons.
        if (!isUseBestCoupon() && isCouponListEmpty()) {
            return "";
        }
        List<Coupon> selectedCoupons = getSelectedCoupons();
        if (!selectedCoupons.isEmpty()) {
            return String.format("已用%d张", getSelectedCoupons().size());
        }
        return "";
    }

    /**
     * 获取已选择的优惠券
     */
    public List<Coupon> getSelectedCoupons() {
        // Returns a new list each call, so callers may change it without affecting couponList.
        List<Coupon> selectedCoupons = new ArrayList<>();
        if (couponList == null) {
            return selectedCoupons;
        }
        for (Coupon coupon : couponList) {
            if (coupon.isChecked) {
                selectedCoupons.add(coupon);
            }
        }
        return selectedCoupons;
    }

    public FreightTemplate getFreightTemplate() {
        return freightTemplate;
    }

    public void setFreightTemplate(FreightTemplate freightTemplate) {
        this.freightTemplate = freightTemplate;
    }

    public String getCityPackingFee() {
        return cityPackingFee;
    }

    public void setCityPackingFee(String cityPackingFee) {
        this.cityPackingFee = cityPackingFee;
    }

    public List<DeliveryLimitInfo> getDeliveryLimitInfo() {
        return deliveryLimitInfo;
    }

    public void setDeliveryLimitInfo(List<DeliveryLimitInfo> deliveryLimitInfo) {
        this.deliveryLimitInfo = deliveryLimitInfo;
    }

    public VipSettlementResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field; adding a field means
        // changing both in the same position.
        dest.writeString(this.goodsTotalAmount);
        dest.writeString(this.mainBalance);
        dest.writeString(this.payAmount);
        dest.writeString(this.superVipPickUpTip);
        dest.writeString(this.totalFreight);
        dest.writeString(this.totalWeight);
        dest.writeString(this.vipFree);
        dest.writeTypedList(this.invalidGoodsList);
        dest.writeTypedList(this.subOrderList);
        dest.writeTypedList(this.toastGoodsList);
        dest.writeTypedList(this.joinActivityList);
        dest.writeTypedList(this.couponList);
        dest.writeTypedList(this.unAvailableCouponList);
        dest.writeString(this.couponKey);
        dest.writeString(this.isUseBestCoupon);
        dest.writeString(this.totalPackAmount);
        dest.writeString(this.packAmountTips);
        dest.writeParcelable(this.freightTemplate, flags);
        dest.writeString(this.cityPackingFee);
    }

    protected VipSettlementResult(Parcel in) {
        // Reads in exactly the order writeToParcel writes; fields it does not write keep their
        // defaults after restore.
        this.goodsTotalAmount = in.readString();
        this.mainBalance = in.readString();
        this.payAmount = in.readString();
        this.superVipPickUpTip = in.readString();
        this.totalFreight = in.readString();
        this.totalWeight = in.readString();
        this.vipFree = in.readString();
        this.invalidGoodsList = in.createTypedArrayList(Good.CREATOR);
        this.subOrderList = in.createTypedArrayList(SubOrderListEntity.CREATOR);
        this.toastGoodsList = in.createTypedArrayList(Good.CREATOR);
        this.joinActivityList = in.createTypedArrayList(VipJoinActivity.CREATOR);
        this.couponList = in.createTypedArrayList(Coupon.CREATOR);
        this.unAvailableCouponList = in.createTypedArrayList(Coupon.CREATOR);
        this.couponKey = in.readString();
        this.isUseBestCoupon = in.readString();
        this.totalPackAmount = in.readString();
        this.packAmountTips = in.readString();
        this.freightTemplate = in.readParcelable(FreightTemplate.class.getClassLoader());
        this.cityPackingFee = in.readString();
    }

    public static final Parcelable.Creator<VipSettlementResult> CREATOR = new Parcelable.Creator<VipSettlementResult>() {
        @Override
        public VipSettlementResult createFromParcel(Parcel source) {
            return new VipSettlementResult(source);
        }

        @Override
        public VipSettlementResult[] newArray(int size) {
            return new VipSettlementResult[size];
        }
    };
}
