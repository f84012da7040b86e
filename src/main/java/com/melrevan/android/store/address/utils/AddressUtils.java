package com.melrevan.android.store.address.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.addressbiz.manager.IBizCityStatus;
import com.melrevan.android.store.address.bean.SelectCityBean;
import com.melrevan.android.thirdparty.map.helper.MapParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Address page helpers: distance text, the fallback city, installed map apps and the check of a
 * chosen delivery address against the goods of an order.
 */
public final class AddressUtils {
    /** The address serves every good of the order. */
    public static final int CHECK_OK = -1;
    /** Some goods cannot go to the address; the order may go on without them. */
    public static final int CHECK_PART = 2;
    /** No good of the order can go to the address. */
    public static final int CHECK_NONE = 4;

    private AddressUtils() {
    }

    /**
     * Distance in metres as shown to the user: "850m" below one kilometre, "1.2km" from there.
     * Empty or unreadable values give "".
     */
    public static String getFormatDistance(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "";
        }
        double metres;
        try {
            metres = Double.parseDouble(distance.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        if (metres < 1000) {
            return String.format(Locale.ROOT, "%dm", Math.round(metres));
        }
        return String.format(Locale.ROOT, "%.1fkm", metres / 1000);
    }

    /** The city the fruit business currently uses, as a city of the switcher. */
    public static SelectCityBean getDefaultCity(Context context) {
        IBizCityStatus status = CityStatusManager.getFruitBizCityStatus();
        SelectCityBean city = new SelectCityBean();
        city.setName(status.getCityName());
        city.setCityID(status.getDefCityID());
        city.setCityCode(status.getCityCode());
        city.setLat(status.getLat());
        city.setLon(status.getLon());
        return city;
    }

    /** The map apps installed on the phone, in MapParams order. */
    public static List<MapParams> obtainAllMap(Context context) {
        List<MapParams> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (MapParams params : MapParams.values()) {
            try {
                pm.getPackageInfo(params.getPackageName(), 0);
                list.add(params);
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return list;
    }

    /**
     * Checks a chosen address against the order: instant goods need the address to have a store
     * service, nationwide (B2C) goods need B2C service. The callback gets a message and
     * {@link #CHECK_OK}, {@link #CHECK_PART} or {@link #CHECK_NONE}.
     */
    public static void checkSelectedAddress(CheckServiceResult result, boolean hasInTimeGoods, boolean hasB2cGoods,
                                            CheckCallback callback) {
        if (result == null || callback == null) {
            return;
        }
        boolean inTimeFails = hasInTimeGoods && !result.isValueTrue(result.getHasStoreService());
        boolean b2cFails = hasB2cGoods && !result.isSupportBToCService();
        boolean inTimeOk = hasInTimeGoods && !inTimeFails;
        boolean b2cOk = hasB2cGoods && !b2cFails;
        if (!inTimeFails && !b2cFails) {
            callback.onResult("", CHECK_OK);
        } else if (inTimeOk || b2cOk) {
            callback.onResult(inTimeFails
                    ? "当前地址不支持及时达配送，及时达商品将无法下单，是否继续下单其他商品？"
                    : "当前地址不支持全国送配送，全国送商品将无法下单，是否继续下单其他商品？", CHECK_PART);
        } else {
            callback.onResult("当前地址不在配送范围内，请选择其他收货地址", CHECK_NONE);
        }
    }

    public interface CheckCallback {
        void onResult(String message, int code);
    }
}
