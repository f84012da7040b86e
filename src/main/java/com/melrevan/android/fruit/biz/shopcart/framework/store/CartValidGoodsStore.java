package com.melrevan.android.fruit.biz.shopcart.framework.store;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopCartGoodsData;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart by groups, read from {@link CartDataStore}.
 */
public class CartValidGoodsStore {

    private static final CartValidGoodsStore INSTANCE = new CartValidGoodsStore();

    public static CartValidGoodsStore getInstance() {
        return INSTANCE;
    }

    /** True before the cart was loaded or when it holds no goods at all. */
    public boolean isDataEmpty() {
        ShoppingCartListEntity entity = CartDataStore.getInstance().getEntity();
        return entity == null || entity.isAllGoodsListEmpty();
    }

    /** The valid rows, in-time first; typed as the caller needs (all are ShopCartGoodBean). */
    @SuppressWarnings("unchecked")
    public <T extends DmFruitGoodBean> List<T> queryValidGoodList() {
        return (List<T>) (List<?>) CartDataStore.getInstance().queryValid();
    }

    /** The non-empty groups in page order: in-time, nationwide, invalid. */
    public List<ShopCartGoodsData> queryAllByGroup() {
        List<ShopCartGoodsData> groups = new ArrayList<>();
        ShoppingCartListEntity entity = CartDataStore.getInstance().getEntity();
        if (entity == null) return groups;
        if (!entity.getOnSaleGoodsList().isEmpty()) {
            groups.add(new ShopCartGoodsData(ShopCartGoodsData.TYPE_IN_TIME, entity.getOnSaleGoodsList()));
        }
        if (!entity.getB2cGoodsList().isEmpty()) {
            groups.add(new ShopCartGoodsData(ShopCartGoodsData.TYPE_B2C, entity.getB2cGoodsList()));
        }
        if (!entity.getInvalidGoodsList().isEmpty()) {
            groups.add(new ShopCartGoodsData(ShopCartGoodsData.TYPE_INVALID, entity.getInvalidGoodsList()));
        }
        return groups;
    }
}
