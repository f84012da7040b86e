/*
 * Lets pages in a HybridWebView read cart goods as lists of DmGoodBaseBean through three async JS
 * methods. Two of them take the "INTIME" or "B2C" group from CartValidGoodsStore; when that store
 * is empty they first ask ShopCartCoreProvider for the cart and then read the store, answering
 * with an empty list if the request fails. The third reads CartCounter directly. Each path ends in
 * a single callback.onFinish carrying id, goods sn, absolute picture path, name and member price.
 */
package com.melrevan.android.good.webjs;

import android.text.TextUtils;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.shopcart.framework.core.CartCounter;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopCartGoodsData;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShopCartGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.bean.ShoppingCartListEntity;
import com.melrevan.android.fruit.biz.shopcart.framework.core.ShopCartCoreProvider;
import com.melrevan.android.fruit.biz.shopcart.framework.store.CartValidGoodsStore;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.hybridsdklib.bridge.JsMethod;
import com.melrevan.android.hybridsdklib.bridge.callback.JsCallback;
import com.melrevan.android.hybridsdklib.core.BaseWebJs;
import com.melrevan.android.hybridsdklib.core.HybridWebView;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * JS交互：购物车相关
 */
public class ShopCartWebJs extends BaseWebJs {

    public ShopCartWebJs(HybridWebView hybridWebView) {
        super(hybridWebView);
    }

    /**
     * 获取购物车即时达商品信息
     */
    @JsMethod(async = true)
    public void getTimelyInfo(JsCallback callback) {
        // The success result is not used; goods are read from the store after the request returns.
        if (CartValidGoodsStore.getInstance().isDataEmpty()) {
            ShopCartCoreProvider.get().getCartInfo(new HttpCallback<ShoppingCartListEntity>() {
                @Override
                public void onSuccess(ShoppingCartListEntity result) {
                    getIntimeGoods(callback);
                }

                @Override
                public void onFail(int errCode, HttpError errMsg) {
                    // Error code and message are dropped, so JS sees the same empty list as for a
                    // cart with no goods.
                    List<DmGoodBaseBean> list = Collections.emptyList();
                    callback.onFinish(list);
                }
            });
        } else {
            getIntimeGoods(callback);
        }
    }

    private void getIntimeGoods(final JsCallback callback) {
        // Only the first group whose type equals "INTIME" is read; the break stops the scan even
        // when its goods list is null.
        List<ShopCartGoodsData> validData = CartValidGoodsStore.getInstance().queryAllByGroup();
        final List<DmGoodBaseBean> beans = new ArrayList<>();
        for (ShopCartGoodsData shopCartGoodsData : validData) {
            if (TextUtils.equals(shopCartGoodsData.getDataType(), "INTIME")) {
                List<ShopCartGoodBean> goodList = shopCartGoodsData.getGoodBeanList();
                if (goodList != null) {
                    // 按商品编码去重
                    Set<String> foreverIds = new HashSet<>();
                    for (ShopCartGoodBean good : goodList) {
                        if (!foreverIds.add(good.getGoodsSn())) {
                            continue;
                        }
                        DmGoodBaseBean baseBean = new DmGoodBaseBean();
                        baseBean.setEshopGoodsId(good.getEshopGoodsId());
                        baseBean.setGoodsSn(good.getGoodsSn());
                        baseBean.setHeadPic(ImageLoader.I.getAbsoluteImagePath(good.getHeadPic()));
                        baseBean.setGoodsName(good.getGoodsName());
                        baseBean.setMemberPrice(good.getMemberPrice());
                        beans.add(baseBean);
                    }
                }
                break;
            }
        }
        // Empty when no "INTIME" group exists or it has no goods.
        callback.onFinish(beans);
    }

    /**
     * 获取购物车B2C商品信息
     */
    @JsMethod(async = true)
    public void getB2CInfo(JsCallback callback) {
        // Same flow as getTimelyInfo, but for the "B2C" group.
        if (CartValidGoodsStore.getInstance().isDataEmpty()) {
            ShopCartCoreProvider.get().getCartInfo(new HttpCallback<ShoppingCartListEntity>() {
                @Override
                public void onSuccess(ShoppingCartListEntity result) {
                    getB2cGoods(callback);
                }

                @Override
                public void onFail(int errCode, HttpError errMsg) {
                    List<DmGoodBaseBean> list = Collections.emptyList();
                    callback.onFinish(list);
                }
            });
        } else {
            getB2cGoods(callback);
        }
    }

    /**
     * Unlike getIntimeGoods there is no dedupe here, so a goods sn listed twice yields two beans.
     */
    private void getB2cGoods(JsCallback callback) {
        List<ShopCartGoodsData> validData = CartValidGoodsStore.getInstance().queryAllByGroup();
        final List<DmGoodBaseBean> beans = new ArrayList<>();
        for (ShopCartGoodsData shopCartGoodsData : validData) {
            if (TextUtils.equals(shopCartGoodsData.getDataType(), "B2C")) {
                List<ShopCartGoodBean> goodList = shopCartGoodsData.getGoodBeanList();
                if (goodList != null) {
                    for (ShopCartGoodBean good : goodList) {
                        DmGoodBaseBean baseBean = new DmGoodBaseBean();
                        baseBean.setEshopGoodsId(good.getEshopGoodsId());
                        baseBean.setGoodsSn(good.getGoodsSn());
                        baseBean.setHeadPic(ImageLoader.I.getAbsoluteImagePath(good.getHeadPic()));
                        baseBean.setGoodsName(good.getGoodsName());
                        baseBean.setMemberPrice(good.getMemberPrice());
                        beans.add(baseBean);
                    }
                }
                break;
            }
        }
        callback.onFinish(beans);
    }

    /**
     * 获取明日达商品信息
     */
    @JsMethod(async = true)
    public void getNextDayInfo(JsCallback callback) {
        // No store check or server request here; it answers at once with whatever CartCounter
        // holds, an empty list when nothing is counted.
        List<DmFreshGoodBean> cartGoods = CartCounter.queryAllGoodsList();
        final List<DmGoodBaseBean> beans = new ArrayList<>();
        for (DmFreshGoodBean good : cartGoods) {
            DmGoodBaseBean baseBean = new DmGoodBaseBean();
            baseBean.setEshopGoodsId(good.getEshopGoodsId());
            baseBean.setGoodsSn(good.getGoodsSn());
            baseBean.setHeadPic(ImageLoader.I.getAbsoluteImagePath(good.getHeadPic()));
            baseBean.setGoodsName(good.getGoodsName());
            baseBean.setMemberPrice(good.getMemberPrice());
            beans.add(baseBean);
        }
        callback.onFinish(beans);
    }

}
