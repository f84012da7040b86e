/*
 * Sends the fruit cart's server requests through the inherited call, each naming an endpoint,
 * expecting a ShoppingCartListEntity and passing parameters as alternating name and value pairs.
 * Goods go out as maps built by row: the goods code and selected services that key a cart row,
 * plus its id and takeaway attribute. getCartInfo wraps its callback so the fetched cart reaches
 * CartDataStore.keep before the caller hears of it. The other requests hand their callback
 * straight through, so storing their answer is left to the caller.
 */
package com.melrevan.android.fruit.biz.shopcart.framework.core;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.entity.HttpResultEntity;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The fruit cart's server requests; every answer is the whole cart.
 */
public class ShopCartCoreProvider extends BaseModel<ApiService> {

    /**
     * Built once when the class loads; get always returns this instance.
     */
    private static final ShopCartCoreProvider INSTANCE = new ShopCartCoreProvider();

    public static ShopCartCoreProvider get() {
        return INSTANCE;
    }

    /** The whole cart; a fetched cart is kept in {@link CartDataStore} before the callback hears it. */
    public void getCartInfo(HttpCallback<ShoppingCartListEntity> callback) {
        // The wrapper forwards all three outcomes, and only success touches the store, so a
        // failure or network error leaves the kept cart unchanged.
        call("getCartInfo", ShoppingCartListEntity.class, new HttpCallback<ShoppingCartListEntity>() {
            @Override
            public void onSuccess(ShoppingCartListEntity data, HttpResultEntity<ShoppingCartListEntity> result) {
                // keep stores the cart only when it is non-null with tipCode 0, but the caller's
                // onSuccess runs either way.
                CartDataStore.getInstance().keep(data);
                // The callback is called directly here, so it must not be null.
                callback.onSuccess(data, result);
            }

            @Override
            public void onFail(int code, HttpError error) {
                callback.onFail(code, error);
            }

            @Override
            public void onNetworkError() {
                callback.onNetworkError();
            }
        });
    }

    /** Adds count pieces of the goods with its selected services. */
    public void addGoods(DmFruitGoodBean goodBean, int count, HttpCallback<ShoppingCartListEntity> callback) {
        call("addGoods", ShoppingCartListEntity.class, callback, "goods", row(goodBean), "count", count);
    }

    /** Takes count pieces away from the row; the row goes when nothing is left. */
    public void subGoods(DmFruitGoodBean goodBean, int count, HttpCallback<ShoppingCartListEntity> callback) {
        call("subGoods", ShoppingCartListEntity.class, callback, "goods", row(goodBean), "count", count);
    }

    /** Adds each goods with its own count. */
    public void addGoodsList(List<? extends DmFruitGoodBean> goods, HttpCallback<ShoppingCartListEntity> callback) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (DmFruitGoodBean bean : goods) {
            Map<String, Object> row = row(bean);
            // Each row carries its own count, raised to at least 1: a bean with count 0 or -2 is
            // sent as 1, and one with 3 is sent as 3.
            row.put("count", Math.max(1, bean.getCount()));
            rows.add(row);
        }
        call("addGoodsList", ShoppingCartListEntity.class, callback, "goodsList", rows);
    }

    public void deleteGoods(List<? extends DmFruitGoodBean> goods, HttpCallback<ShoppingCartListEntity> callback) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (DmFruitGoodBean bean : goods) {
            // Rows sent for deletion carry no count, only the row fields.
            rows.add(row(bean));
        }
        call("deleteGoods", ShoppingCartListEntity.class, callback, "goodsList", rows);
    }

    public void deleteAll(HttpCallback<ShoppingCartListEntity> callback) {
        call("deleteAll", ShoppingCartListEntity.class, callback);
    }

    public void clearInvalidGoods(HttpCallback<ShoppingCartListEntity> callback) {
        call("clearInvalidGoods", ShoppingCartListEntity.class, callback);
    }

    /** Puts newGoods (another spec and/or service) in the place of the row oldGoods. */
    public void replaceGoods(DmFruitGoodBean oldGoods, DmFruitGoodBean newGoods, HttpCallback<ShoppingCartListEntity> callback) {
        // oldGoods is sent by its row fields alone; the count comes from newGoods and is raised to
        // at least 1, as in addGoodsList.
        call("replaceGoods", ShoppingCartListEntity.class, callback, "oldGoods", row(oldGoods), "goods", row(newGoods),
                "count", Math.max(1, newGoods.getCount()));
    }

    /**
     * The LinkedHashMap keeps the fields in the order they are put. Null services are skipped, as
     * ShopCartGoodInfoBuilder skips them, so the services sent are the ones in the row key. An
     * empty service list is still sent as serviceList.
     */
    private static Map<String, Object> row(DmFruitGoodBean bean) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("goodsSn", bean.getGoodsSn());
        row.put("goodsId", bean.getGoodsId());
        row.put("takeawayAttr", bean.getTakeawayAttr());
        List<Map<String, String>> services = new ArrayList<>();
        for (DmGoodBaseBean.DmService service : bean.getSelectSpecsServiceList()) {
            if (service == null) continue;
            Map<String, String> s = new LinkedHashMap<>();
            s.put("serviceSn", service.getServiceSn());
            s.put("schemeSn", service.getSchemeSn());
            services.add(s);
        }
        row.put("serviceList", services);
        return row;
    }
}
