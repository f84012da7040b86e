package com.melrevan.android.vegetables;

import com.melrevan.android.good.api.bean.DmGoodBaseBean;

import java.io.Serializable;

/**
 * A goods of the fresh (next-day) business: the common goods fields plus the fresh fields the
 * fresh pages show (recommend picture, VIP price type, pre-sale and VIP-only flags, sales tip).
 */
public class DmFreshGoodBean extends DmGoodBaseBean implements Serializable, Cloneable {

    private String recommendPic;
    /** 1 means the VIP price is the 95% discount. */
    private int vipPriceType;
    /** "1" for a pre-sale goods, taken on a later day. */
    private String isPreSale;
    /** "1" when only VIP members may buy it (at the heart price). */
    private String isVipCanBuyOnly;
    private String saleCountTip;

    public String getRecommendPic() {
        return recommendPic;
    }

    public void setRecommendPic(String recommendPic) {
        this.recommendPic = recommendPic;
    }

    public int getVipPriceType() {
        return vipPriceType;
    }

    public void setVipPriceType(int vipPriceType) {
        this.vipPriceType = vipPriceType;
    }

    public boolean isPreSale() {
        return isFlagOn(isPreSale);
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public boolean isVipCanBuyOnly() {
        return isFlagOn(isVipCanBuyOnly);
    }

    public void setIsVipCanBuyOnly(String isVipCanBuyOnly) {
        this.isVipCanBuyOnly = isVipCanBuyOnly;
    }

    public String getSaleCountTip() {
        return saleCountTip;
    }

    public void setSaleCountTip(String saleCountTip) {
        this.saleCountTip = saleCountTip;
    }

    private static boolean isFlagOn(String value) {
        return "1".equals(value) || "Y".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value);
    }

    @Override
    public DmFreshGoodBean clone() {
        try {
            return (DmFreshGoodBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
