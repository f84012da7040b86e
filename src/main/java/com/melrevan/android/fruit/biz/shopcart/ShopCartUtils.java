package com.melrevan.android.fruit.biz.shopcart;

import android.text.TextUtils;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.core.CartDataStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Which spec of a goods card the cart holds.
 */
public final class ShopCartUtils {

    private ShopCartUtils() {
    }

    /**
     * For a goods with alternative specs, the spec that is in the cart (so the card shows the
     * chosen one); otherwise the goods itself.
     */
    public static DmFruitGoodBean findChoiceGoodInList(DmFruitGoodBean goodBean) {
        if (goodBean == null || !goodBean.isMoreSpecGoods()) {
            return goodBean;
        }
        for (DmFruitGoodBean spec : goodBean.getSpecificationGoodsList()) {
            if (spec != null && CartDataStore.getInstance().findCount(spec, false) > 0) {
                DmFruitGoodBean choice = spec.clone();
                if (choice == null) return goodBean;
                choice.setSpecificationGoodsList(goodBean.getSpecificationGoodsList());
                return choice;
            }
        }
        return goodBean;
    }

    /**
     * The goods the spec popup starts from: a cart row (the cart page's) with its own services; a
     * goods in the cart with its first row's services, else a copy of the goods (the popup's count
     * stays off the page's goods); the spec list always comes from the given goods.
     */
    public static DmFruitGoodBean findChoiceGoodInGoodsMorePopup(DmFruitGoodBean goodBean) {
        if (goodBean == null) return null;
        DmFruitGoodBean choice = goodBean.clone();
        if (choice == null) return goodBean;
        List<ShopCartGoodBean> rows = CartDataStore.getInstance().queryValid();
        for (ShopCartGoodBean row : rows) {
            if (TextUtils.equals(row.getGoodsSn(), goodBean.getGoodsSn())) {
                choice.setSelectSpecsServiceList(new ArrayList<>((goodBean instanceof ShopCartGoodBean ? goodBean : row).getSelectSpecsServiceList()));
                break;
            }
        }
        if (choice.getSpecificationGoodsList() == null) {
            choice.setSpecificationGoodsList(new ArrayList<>());
        }
        return choice;
    }
}
