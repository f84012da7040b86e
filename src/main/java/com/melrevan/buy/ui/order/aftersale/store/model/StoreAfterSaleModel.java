/*
 * Process-wide holder for the store order currently on screen. It also provides a pass-through
 * that fetches order details through OfflineOrderModel.
 */
package com.melrevan.buy.ui.order.aftersale.store.model;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.portal.store.domain.StoreOrder;

public class StoreAfterSaleModel {

    private StoreOrder storeOrder;

    private StoreAfterSaleModel() {

    }

    /**
     * The holder class creates the single instance on the first getInstance call, and JVM class
     * initialisation guards that creation.
     */
    private static class SingletonInstance {
        private final static StoreAfterSaleModel instance = new StoreAfterSaleModel();
    }

    public static StoreAfterSaleModel getInstance() {
        return SingletonInstance.instance;
    }

    /**
     * A new OfflineOrderModel is created per call. The result goes only to the callback; callers
     * must store it with setStoreOrder themselves.
     */
    public void getStoreOrderDetail(Context context, String orderTicket, boolean isUpdate, HttpCallback<StoreOrder> httpCallback) {
        OfflineOrderModel offlineOrderModel = new OfflineOrderModel(context);
        offlineOrderModel.offlineOrderDetail(orderTicket, isUpdate, httpCallback);
    }

    public StoreOrder getStoreOrder() {
        return storeOrder;
    }

    /**
     * Shared by every caller of getInstance; passing null clears the cached order.
     */
    public void setStoreOrder(StoreOrder storeOrder) {
        this.storeOrder = storeOrder;
    }
}
