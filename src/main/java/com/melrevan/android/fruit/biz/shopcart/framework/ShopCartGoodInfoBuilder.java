package com.melrevan.android.fruit.biz.shopcart.framework;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;

/**
 * Builds the key of one cart row: the goods code plus the selected services, so the same goods
 * with another service is another row.
 */
public final class ShopCartGoodInfoBuilder {

    private ShopCartGoodInfoBuilder() {
    }

    public static String build(DmFruitGoodBean goodBean) {
        StringBuilder key = new StringBuilder(String.valueOf(goodBean.getGoodsSn()));
        for (DmGoodBaseBean.DmService service : goodBean.getSelectSpecsServiceList()) {
            if (service != null) {
                key.append('#').append(service.getServiceSn()).append('_').append(service.getSchemeSn());
            }
        }
        return key.toString();
    }
}
