/*
 * Cart list response: cart count, a tip with its numeric code, a purchasable count and three lists
 * of goods (b2c, on sale, invalid). The hand-written list getters return an empty list in place of
 * null, so callers can loop without checks. The is*Code methods pass tipCode to CartCodeUtils to
 * choose which case or dialog applies. The three limit checks also require canPurchaseGoodsCount
 * to parse to zero or less.
 */
package com.melrevan.android.fruit.biz.shopcart.framework.bean;

import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.CartCodeUtils;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ShoppingCartListEntity implements BaseSerializableEntity {
    private int cartCount;
    private String tip;
    private int tipCode;
    private String countTip;
    /**
     * Kept as a string and parsed with PriceUtils.parseInt only in the limit checks.
     */
    private String canPurchaseGoodsCount;
    private List<ShopCartGoodBean> b2cGoodsList;
    private List<ShopCartGoodBean> onSaleGoodsList;
    private List<ShopCartGoodBean> invalidGoodsList;

    public List<ShopCartGoodBean> getB2cGoodsList() {
        if (b2cGoodsList == null) {
            return Collections.emptyList();
        }
        return b2cGoodsList;
    }

    public List<ShopCartGoodBean> getOnSaleGoodsList() {
        if (onSaleGoodsList == null) {
            return Collections.emptyList();
        }
        return onSaleGoodsList;
    }

    public List<ShopCartGoodBean> getInvalidGoodsList() {
        if (invalidGoodsList == null) {
            return Collections.emptyList();
        }
        return invalidGoodsList;
    }

    public boolean isAllGoodsListEmpty(){
        // Reads the fields, not the getters, so a null list and an empty one count the same.
        return CollectionUtils.isEmpty(invalidGoodsList) &&
                CollectionUtils.isEmpty(onSaleGoodsList) &&
                CollectionUtils.isEmpty(b2cGoodsList);
    }

    /**
     * 是否是超卖code
     */
    public boolean isSkuLimitCode(){
        // Both parts must hold: with a matching tipCode and canPurchaseGoodsCount "0" this is
        // true, but with "3" it is false, since some units can still be bought.
        return CartCodeUtils.isSkuLimitCode(tipCode) && PriceUtils.parseInt(canPurchaseGoodsCount) <= 0;
    }

    /**
     * 是否是商品限购code
     */
    public boolean isSpecLimitCode(){
        return CartCodeUtils.isSpecLimitCode(tipCode) && PriceUtils.parseInt(canPurchaseGoodsCount) <= 0;
    }

    /**
     * 是否是限购单个商品码
     */
    public boolean isOnlyOneNumberCode(){
        return CartCodeUtils.isOnlyOneNumberCode(tipCode) && PriceUtils.parseInt(canPurchaseGoodsCount) <= 0;
    }

    /**
     * 商品已售磬code
     */
    public boolean isSoldCode(){
        // Unlike the three limit checks, this and the codes below depend on tipCode alone.
        return CartCodeUtils.isSoldCode(tipCode);
    }

    /**
     * 新人购
     */
    public boolean isNewUserCode(){
        return CartCodeUtils.isNewUserCode(tipCode);
    }

    /**
     * 特殊购买弹框
     */
    public boolean isSpecBuyLimitCode(){
        return CartCodeUtils.isSpecBuyLimitCode(tipCode);
    }

    /**
     * （多sku商品）当其中所有商品规格有售罄情况，展示该错误弹框，同超卖后弹框
     */
    public boolean isGoodSaleOutCode(){
        return CartCodeUtils.isGoodSaleOutCode(tipCode);
    }
}
