package com.melrevan.android.fruit.biz;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.share.center.ShareHelper;

/**
 * Shares a fruit goods detail as a mini-program card to WeChat friends; the card opens the
 * goods in the mini program, in the sharer's store and city.
 */
public final class FruitShareHelper {

    static final String WEBPAGE_URL = "https://www.fruitstore.example/";

    private FruitShareHelper() {
    }

    /**
     * @param thumb    the card picture
     * @param bigThumb the picture when the card cannot be shown (kept for web fallback)
     */
    public static void shareGoodDetail(Context context, String goodsSn, String goodsName, String takeawayAttr,
                                       String title, String description, Bitmap thumb, Bitmap bigThumb) {
        ShareHelper.shareWxMinApp(context, ConfigService.I.getWxMiniAppKey(),
                goodDetailPath(goodsSn, takeawayAttr), WEBPAGE_URL,
                TextUtils.isEmpty(title) ? goodsName : title, description, thumb != null ? thumb : bigThumb);
    }

    /** The mini program page of the goods, with goods code, takeaway kind, store and city. */
    static String goodDetailPath(String goodsSn, String takeawayAttr) {
        StoreConfigBean store = CityStatusManager.getFruitBizCityStatus() == null ? null : CityStatusManager.getFruitBizCityStatus().getStore();
        String cityCode = CityStatusManager.getFruitBizCityStatus() == null ? "" : CityStatusManager.getFruitBizCityStatus().getCityCode();
        return "pages/homeDelivery/index?goodsSn=" + goodsSn
                + (TextUtils.isEmpty(takeawayAttr) ? "" : "&takeawayAttr=" + takeawayAttr)
                + "&storeID=" + (store == null ? "" : store.getStoreID())
                + "&cityCode=" + (cityCode == null ? "" : cityCode);
    }
}
