/*
 * Derives yes/no flags, a goods SPU number and a few integers for a goods entry from the string
 * fields of a DmGoodBaseBean. Every method reads those fields through get(), which casts this
 * object to its own type parameter, so the class only works when extended by the bean type it
 * names. No fields are held here, so each call reflects the bean's current values.
 */
package com.melrevan.android.good.api.bean;

import android.text.TextUtils;

import com.melrevan.android.framework.api.utils.StringFormatUtils;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.good.api.TakeawayAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * 到家商品基础实体
 */
public class DmGoodBaseBiz<T extends DmGoodBaseBean> implements BaseSerializableEntity {


    /**
     * Unchecked cast of this to T; on an object that is not a DmGoodBaseBean, calling a bean
     * getter on the result fails with ClassCastException.
     */
    private T get() {
        return (T) this;
    }

    /**
     * 是否是只配送的商品
     */
    public boolean isDeliveryOnlyGood() {
        return isValueTrue(get().getIsDeliveryOnly());
    }

    /**
     * 是否是只自提的商品
     */
    public boolean isTakeOnlyGood() {
        // Either the delivery type or the mention flag passing isValueTrue is enough on its own.
        return isValueTrue(get().getEshopDeliveryType()) || isValueTrue(get().getIsMention());
    }

    public boolean isStockShow() {
        return "Y".equals(get().getIsStockShow());
    }

    /**
     * 是否是门店特价商品
     *
     * @return true-门店特价、false-非门店特价
     */
    public boolean isStoreSpecialPrice() {
        // A null activity source matches neither "S" nor the empty string, so it never makes this
        // true; an empty source also needs a non-empty activity price.
        return "S".equals(get().getActivitySource())
                || ("".equals(get().getActivitySource())
                && !TextUtils.isEmpty(get().getActivityPrice()));

    }

    /**
     * 是不是运营特价
     *
     * @return true-运营特价 false-非运营特价
     */
    public boolean isOperationPrice() {
        return "E".equals(get().getActivitySource());
    }

    /**
     * 是否是b2c的商品
     */
    public boolean isB2c() {
        return TextUtils.equals(get().getTakeawayAttr(), TakeawayAttr.B2C.toString());
    }

    /**
     * 商品SPU编号
     */
    public String getGoodSpuNumber() {
        // Returns the first number, in list order, that does not start with 5 or 99: 5001, 99123,
        // 1002, 2003 gives 1002, and a list holding only such numbers gives an empty string.
        List<DmGoodBaseBean.Association> associationList = get().getAssociationList();
        if (associationList == null || associationList.isEmpty()) return "";
        List<DmGoodBaseBean.Association> data = new ArrayList<>();
        // Each basic goods number must be non-null, since startsWith is called on it.
        for (DmGoodBaseBean.Association association : associationList) {
            // 跳过以5或99开头的编号
            if (association.getBasicGoodsSn().startsWith("5") || association.getBasicGoodsSn().startsWith("99")) {
                continue;
            }
            data.add(association);
        }
        if (data.isEmpty()) return "";
        return data.get(0).getBasicGoodsSn();
    }

    /**
     * 是否是及时达(水果)商品
     */
    public boolean isInTimeGoods() {
        return TextUtils.equals(get().getTakeawayAttr(), TakeawayAttr.FRUIT.toString());
    }


    /**
     * 是否已经售罄
     *
     * @return true-售罄、false-未售罄
     */
    public boolean isSellOut() {
        // Only the exact string "0" counts as sold out; null, "00" or " 0" do not.
        return "0".equals(get().getStockNum());
    }

    /**
     * 商品是否已经下架
     *
     * @return true-已经下架、false-没下架
     */
    public boolean isDownShelves() {
        return "0".equals(get().getSaleStatus());
    }

    /**
     * 判断是否是赠送商品
     *
     * @return true-赠品 false-正常商品
     */
    public boolean isGift() {
        return "Y".equals(get().getIsGift());
    }

    /**
     * 是否是新用户专属商品
     *
     * @return true-新用户专享、false-非新用户专享
     */
    public boolean isNewUserCanBuyOnly() {
        return get().isNewCustomerAvailable();
    }

    /**
     * 判断商品是否是可以使用优惠券/是否享受优惠券
     *
     * @return true-能使用优惠券、false-不能使用优惠券
     */
    public boolean isCanSupportCoupon() {
        return "Y".equals(get().getIsSupportCoupon());
    }

    public int getStockNumInteger() {
        // No default value is passed here, unlike the stock and purchase-limit checks below, so
        // the result for unparsable text is whatever the one-argument overload returns.
        return StringFormatUtils.stringFormatInt(get().getStockNum());
    }

    public boolean isStockEmpty() {
        // True when the parsed stock is -1 or lower; -1 is also the default value handed to the
        // parser.
        return StringFormatUtils.stringFormatInt(get().getStockNum(), -1) <= -1;
    }

    public boolean isPurchaseLimitEmpty() {
        return StringFormatUtils.stringFormatInt(get().getPurchaseLimit(), -1) <= -1;
    }

    public int getPurchaseLimitInteger() {
        // Uses the same -1 default as isPurchaseLimitEmpty, so callers can test the result against
        // -1 in the same way.
        return StringFormatUtils.stringFormatInt(get().getPurchaseLimit(), -1);
    }

    /**
     * 是否售罄或下架(当前仅判断售罄)
     */
    public boolean isSellOutOrDownShelves() {
        return isSellOut();
    }

    /**
     * 商品是否可以使用拼团功能
     */
    public boolean isGroupSupport() {
        return isValueTrue(get().getGroupSupport());
    }

    /**
     * 是否支持优惠券叠加
     */
    public boolean isCouponStacking() {
        return isValueTrue(get().getCouponStacking());
    }

}
