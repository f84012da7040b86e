/*
 * Single entry point to the store and delivery-address pages for the two business lines named
 * Fruit and Fresh. Context methods start Activities. FragmentManager methods open in-page screens
 * whose results come back through ResultCallback. Each target page gets a fixed integer page type
 * chosen here, so one page class serves several flows; for example, FreshReceiveAddressPage gets
 * 16 from confirm order and 64 from address switching. The Fruit confirm-order pickers re-pack
 * their result, while the other pickers pass the caller's callback straight through.
 */
package com.melrevan.android.service.router;

import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.callback.ResultCallback;
import com.melrevan.android.store.address.ui.address.AddOrEditAddressPage;
import com.melrevan.android.store.address.ui.address.fresh.FreshReceiveAddressListActivity;
import com.melrevan.android.store.address.ui.address.fruit.FruitReceiveAddressListActivity;
import com.melrevan.android.store.address.ui.store.StoreDetailActivity;
import com.melrevan.android.store.address.ui.store.fresh.FreshSelectStoreActivity;
import com.melrevan.android.store.address.ui.store.fresh.FreshSelectStoreByCourierActivity;
import com.melrevan.android.store.address.ui.store.fruit.FruitStoresAndFrequentlyStoresActivity;
import com.melrevan.android.store.address.ui.store.fruit.FruitStoresAndReceiveAddressActivity;
import com.melrevan.android.store.address.ui.store.fruit.TryEatSelectStoreActivity;

/**
 * 门店与收货地址页面。带 FragmentManager 的方法以页面碎片的方式打开（结果经回调返回），
 * 回调中的选择结果统一转成 android.util.Pair。
 */
public class FreshRouterHelper {
    /**
     * Eagerly created singleton; the private constructor forces use of get(). The class has no
     * fields, so the instance carries no state.
     */
    private static final FreshRouterHelper INSTANCE = new FreshRouterHelper();

    private FreshRouterHelper() {
    }

    public static FreshRouterHelper get() {
        return INSTANCE;
    }

    /**
     * 及时达：门店与收货地址选择页。
     */
    public void startFruitSelectStoresActivity(Context context) {
        FruitStoresAndReceiveAddressActivity.Companion.start(context);
    }

    /**
     * 次日达：自提门店选择页。
     */
    public void startFreshSelectStoresActivity(Context context) {
        // Starts the Fresh store page with null as its second argument and page type 1.
        FreshSelectStoreActivity.Companion.start(context, null, 1);
    }

    /**
     * 门店详情；distance 为到门店的距离文字，可为 null。
     */
    public void startStoreDetailPage(Context context, String storeCode, String distance, boolean isFruit) {
        StoreDetailActivity.Companion.start(context, storeCode, distance, isFruit);
    }

    /**
     * Same as the four-argument form with a null distance.
     */
    public void startStoreDetailPage(Context context, String storeCode, boolean isFruit) {
        startStoreDetailPage(context, storeCode, null, isFruit);
    }

    /**
     * 及时达确认订单页选择自提门店。
     */
    public void startFruitSelectStoresActivityByConfirmOrder(FragmentManager fragmentManager, StoreConfigBean store,
                                                             CheckServiceResult checkServiceResult,
                                                             ResultCallback<Pair<Object, Object>> callback) {
        FruitStoresAndFrequentlyStoresActivity.FruitStoreAndFrequentlyStoresPage.Companion.start(fragmentManager, store,
                checkServiceResult, pair -> {
                    if (callback != null) {
                        // A null result from the page becomes Pair(null, null), so the caller
                        // never receives null. With a null callback the result is dropped.
                        callback.callBack(pair == null ? new Pair<>(null, null) : new Pair<>(pair.first, pair.second));
                    }
                });
    }

    /**
     * 次日达确认订单页选择自提门店。
     */
    public void startFreshSelectStoresActivityByConfirmOrder(FragmentManager fragmentManager, StoreConfigBean store,
                                                             CheckServiceResult checkServiceResult,
                                                             ResultCallback<Pair<StoreConfigBean, CheckServiceResult>> callback) {
        // Page type 3. The callback is passed through unwrapped, so whatever the page delivers,
        // including null, reaches the caller unchanged.
        FreshSelectStoreActivity.FreshSelectStorePage.Companion.start(fragmentManager, store, checkServiceResult, 3,
                callback);
    }

    public void startFreshSelectStoresActivityByConfirmOrder(FragmentManager fragmentManager,
                                                             ResultCallback<Pair<StoreConfigBean, CheckServiceResult>> callback) {
        // Convenience overload with no preselected store and no service result.
        startFreshSelectStoresActivityByConfirmOrder(fragmentManager, null, null, callback);
    }

    /**
     * 次日达快递配送：按收货地址切换配送门店。
     */
    public void startFreshSwitchDeliveryStoresPage(FragmentManager fragmentManager, AddressBean address,
                                                   StoreConfigBean currentStore, ResultCallback<StoreConfigBean> callback) {
        // Address and current store are passed through, and the callback receives the chosen store
        // directly.
        FreshSelectStoreByCourierActivity.FreshSelectStoreByCourierPage.Companion.start(fragmentManager, address, currentStore, callback);
    }

    /**
     * 及时达确认订单页选择收货地址（页面类型 4：所选地址按订单的及时达/B2C 商品校验后返回）。
     */
    public void startFruitReceiveAddressListByConfirmOrder(FragmentManager fragmentManager, String addressId,
                                                           boolean hasInTimeGoods, boolean hasB2cGoods,
                                                           ResultCallback<Pair<Object, Object>> callback) {
        // The page's start call takes the two goods flags before addressId, which is a different
        // order from this method's parameters. A null result is again turned into Pair(null,
        // null).
        FruitReceiveAddressListActivity.FruitReceiveAddressPage.Companion.start(fragmentManager, hasInTimeGoods, hasB2cGoods,
                addressId, 4, pair -> {
                    if (callback != null) {
                        callback.callBack(pair == null ? new Pair<>(null, null) : new Pair<>(pair.first, pair.second));
                    }
                });
    }

    /**
     * 次日达确认订单页选择收货地址。
     */
    public void startFreshReceiveAddressListByConfirmOrder(FragmentManager fragmentManager, String addressId,
                                                           ResultCallback<Pair<AddressBean, CheckServiceResult>> callback) {
        // Page type 16, with the callback passed straight through.
        FreshReceiveAddressListActivity.FreshReceiveAddressPage.Companion.start(fragmentManager, addressId, 16,
                callback);
    }

    /**
     * 次日达门店页切换收货地址：返回所选地址及其服务校验结果。
     */
    public void startFreshReceiveAddressListBySelectAddress(FragmentManager fragmentManager, String addressId,
                                                            ResultCallback<Pair<AddressBean, CheckServiceResult>> callback) {
        // Same page as the confirm-order variant, but with page type 64.
        FreshReceiveAddressListActivity.FreshReceiveAddressPage.Companion.start(fragmentManager, addressId, 64,
                callback);
    }

    /**
     * 及时达门店页切换收货地址（不带订单商品）。
     */
    public void startFruitReceiveAddressListBySelectAddress(FragmentManager fragmentManager, String addressId,
                                                            ResultCallback<Pair<AddressBean, CheckServiceResult>> callback) {
        // Both goods flags are false and the page type is 8. Unlike the confirm-order variant, the
        // typed callback is passed straight through without re-packing.
        FruitReceiveAddressListActivity.FruitReceiveAddressPage.Companion.start(fragmentManager, false, false,
                addressId, 8, callback);
    }

    /**
     * 新增收货地址。
     */
    public void startAddReceiveAddressPageByAdd(FragmentManager fragmentManager, ResultCallback<AddressBean> callback) {
        // Null as the address argument and page type 2; the callback receives the new AddressBean.
        AddOrEditAddressPage.Companion.start(fragmentManager, null, 2, callback);
    }

    /**
     * 试吃活动选择门店；actionCode 为活动编码。
     */
    public void startTryEatSelectStorePage(FragmentManager fragmentManager, StoreConfigBean store, String actionCode,
                                           ResultCallback<StoreConfigBean> callback) {
        // Store, activity code and callback are passed through unchanged.
        TryEatSelectStoreActivity.TryEatSelectStorePage.Companion.start(fragmentManager, store, actionCode, callback);
    }
}
