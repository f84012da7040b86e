/*
 * OkHttp interceptor that adds app-info, city, store, delivery-center, user and version headers to
 * each request. It builds the headers anew on every call from the city status that the request's
 * business_key header selects and from the current user config. A header the request already
 * carries with a non-empty value is kept as is. Only missing or empty ones are added, and null
 * values are sent as empty strings.
 */
package com.melrevan.buy.http;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.addressbiz.manager.IBizCityStatus;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.portal.app.AppInfoManager;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DynamicHeaderInterceptor implements Interceptor {

    private static final String HEADER_APP_USER_TOKEN = "userToken";

    private static final String HEADER_APP_DELIVERY_CENTER_CODE = "x-deliveryCenterCode";
    private static final String HEADER_APP_STORE_CODE = "x-storeCode";
    private static final String HEADER_APP_HAS_STORE_CODE = "x-has-storeCode";
    private static final String HEADER_APP_CITY_CODE = "x-cityCode";

    private static final String HEADER_USER_MEMBER_ID = "x-memberId";
    private static final String HEADER_APP_STORE_ID = "x-storeId";
    private static final String HEADER_APP_CITY_ID = "x-cityId";
    private static final String HEADER_APP_VERSION = "x-appVersion";

    private static final String HEADER_DEFINED_APP_INFO = "X-DEFINED-appinfo";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Headers headers = chain.request().headers();
        // business_key only chooses which city status fills the city and store headers; it is read
        // here and left on the request.
        String businessKey = headers.get("business_key");
        ArrayMap<String, String> headerMap = onConfigHttpHeader(businessKey);
        for (String key : headerMap.keySet()) {
            // Null values are turned into "" because OkHttp's addHeader rejects a null value.
            String value = headerMap.get(key) == null ? "" : headerMap.get(key);
            // addHeader appends rather than replaces, so a header present with an empty value ends
            // up sent twice: once empty and once with the computed value.
            if (TextUtils.isEmpty(headers.get(key))) {
                builder.addHeader(key, value);
            }
        }

        return chain.proceed(builder.build());
    }

    /**
     * HTTP 请求头
     */
    private ArrayMap<String, String> onConfigHttpHeader(String businessKey) {
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put(HEADER_DEFINED_APP_INFO, AppInfoManager.getInstance().getAppInfo());
        IBizCityStatus status = getIBizCityStatus(businessKey);
        headers.put(HEADER_APP_CITY_ID, status.getDefCityID());
        headers.put(HEADER_APP_CITY_CODE, status.getCityCode());
        headers.put(HEADER_APP_STORE_ID, status.getSafeStore().getStoreID());
        headers.put(HEADER_APP_STORE_CODE, status.getSafeStore().getStoreCode());
        // Gives "false" only when the store code equals "-1". Any other code, null included, gives
        // "true".
        headers.put(HEADER_APP_HAS_STORE_CODE, Boolean.toString(!TextUtils.equals(status.getSafeStore().getStoreCode(), "-1")));
        headers.put(HEADER_APP_DELIVERY_CENTER_CODE, status.getDeliveryCenterCode());
        // A logged-out user sends an empty token rather than any stored one.
        headers.put(HEADER_APP_USER_TOKEN, UserConfig.getInstance().isUserLogin() ? UserConfig.getInstance().getUserToken() : "");
        headers.put(HEADER_USER_MEMBER_ID, UserConfig.getInstance().getDefUserId());
        headers.put(HEADER_APP_VERSION, AppContextHolder.INSTANCE.getAppVersionName());
        return headers;
    }


    private IBizCityStatus getIBizCityStatus(String businessKey) {
        // A missing or empty key, or the key "fruit", selects the fruit city status; every other
        // key selects the fresh one.
        if (TextUtils.isEmpty(businessKey) || TextUtils.equals("fruit", businessKey)) {
            return CityStatusManager.getFruitBizCityStatus();
        }
        return CityStatusManager.getFreshBizCityStatus();
    }
}
