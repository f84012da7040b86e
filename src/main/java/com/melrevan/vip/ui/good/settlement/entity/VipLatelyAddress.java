/*
 * Holds the pick-up or delivery choice last used at VIP checkout, with the delivery address, the
 * store tied to that address and the pick-up store, and carries them through an Android Parcel.
 * The address and store getters return a fresh empty bean in place of an empty value, so callers
 * can read them without null checks. getAbsAddress picks the location that matches the current
 * mode. The two-argument setStore keeps the given store at once and then replaces it with store
 * detail fetched asynchronously, running a callback afterwards. checkServiceResult is not written
 * to the Parcel, so a restored copy has it null.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.CheckServiceResult;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;
import com.melrevan.android.addressbiz.bean.StoreInfoBean;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.log.FLogger;
import com.melrevan.android.store.api.StoreApi;
import com.melrevan.android.thirdparty.map.location.LocationAddress;
import com.melrevan.buy.utils.EmptyUtils;

public class VipLatelyAddress implements Parcelable {

    /**
     * Value of latelyDeliveryWay for pick-up at a store.
     */
    public static final String VIP_PICK_UP_TYPE = "1";
    /**
     * Value of latelyDeliveryWay for home delivery; it is the only value isDeliveryType tests for.
     */
    public static final String VIP_DELIVERY_TYPE = "2";

    /**
     * 上次选中的配送方式，1:自提 2:配送
     */
    private String latelyDeliveryWay;
    /**
     * 上次选中的配送地址
     */
    private AddressBean address;
    /**
     * 当前配送地址关联的门店
     */
    private StoreConfigBean currentAddressStore;
    /**
     * 上次选中的自提门店
     */
    public StoreConfigBean store;
    public CheckServiceResult checkServiceResult;

    /**
     * Only an exact "2" counts as delivery; null, "1" or any other string does not.
     */
    public boolean isDeliveryType() {
        return VIP_DELIVERY_TYPE.equals(latelyDeliveryWay);
    }

    public boolean isPickUpType() {
        // Pick-up is the fallback, so an unset mode (null) reports pick-up.
        return !isDeliveryType();
    }

    public void setLatelyDeliveryWay(String latelyDeliveryWay) {
        this.latelyDeliveryWay = latelyDeliveryWay;
    }

    public String getLatelyDeliveryWay() {
        return latelyDeliveryWay;
    }

    /**
     * When empty, a new AddressBean is built on each call, so edits made to the returned object
     * are not kept in this holder.
     */
    public AddressBean getAddress() {
        if (EmptyUtils.isEmpty(address)) {
            return new AddressBean();
        }
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * Same empty-bean fallback as getAddress; the field itself stays empty.
     */
    public StoreConfigBean getStore() {
        if (EmptyUtils.isEmpty(store)) {
            return new StoreConfigBean();
        }
        return store;
    }

    public void setStore(StoreConfigBean store) {
        this.store = store;
    }

    public CheckServiceResult getCheckServiceResult() {
        return checkServiceResult;
    }

    public void setCheckServiceResult(CheckServiceResult checkServiceResult) {
        this.checkServiceResult = checkServiceResult;
    }

    /**
     * 设置门店，并查询门店详情，查询结束后执行 runnable
     */
    public void setStore(StoreConfigBean store, Runnable runnable) {
        this.store = store;
        // With no store, or a default store code, there is no lookup and the runnable is never
        // run, so callers waiting on it must handle that case.
        if (store == null || store.isStoreCodeNullOrDefault()) {
            return;
        }
        FLogger.I.debug("ConfirmOrderAddressCenter", "store=" + store);
        // The store id is sent as null when it is null or default, so the lookup can rely on the
        // store code alone.
        StoreApi.get().getStoreDetail(AppContextHolder.INSTANCE.getAppContext(), store.isStoreCodeNullOrDefault()
                ? null : store.getStoreCode(), store.isStoreIdNullOrDefault()
                ? null : store.getStoreID(), false, new HttpCallback<StoreInfoBean>() {
            @Override
            public void onSuccess(StoreInfoBean storeInfoBean) {
                FLogger.I.debug("VipLatelyAddress", "查询门店，接口成功 data=" + storeInfoBean);
                if (storeInfoBean != null) {
                    // Uses the one-argument setter, so storing the fetched detail does not start
                    // another lookup.
                    VipLatelyAddress.this.setStore(storeInfoBean);
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            }

            @Override
            public void onFail(int httpCode, HttpError fail) {
                FLogger.I.debug("VipLatelyAddress", "查询门店，接口失败");
                // On failure the store passed in stays as set, and the callback still runs so
                // callers can continue.
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Same empty-bean fallback as the other getters.
     */
    public StoreConfigBean getCurrentAddressStore() {
        if (EmptyUtils.isEmpty(currentAddressStore)) {
            return new StoreConfigBean();
        }
        return currentAddressStore;
    }

    public void setCurrentAddressStore(StoreConfigBean currentAddressStore) {
        this.currentAddressStore = currentAddressStore;
    }

    public LocationAddress getAbsAddress() {
        // Delivery resolves to the address and anything else to the pick-up store; both go through
        // the empty-bean getters, so the result is never null.
        return isDeliveryType() ? getAddress() : getStore();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.latelyDeliveryWay);
        // The casts need the beans to be Parcelable at run time; the write order must match the
        // read order in the Parcel constructor.
        dest.writeParcelable((Parcelable) this.address, flags);
        dest.writeParcelable((Parcelable) this.currentAddressStore, flags);
        dest.writeParcelable((Parcelable) this.store, flags);
    }

    public VipLatelyAddress() {
    }

    protected VipLatelyAddress(Parcel in) {
        // Reads fields in the same order writeToParcel writes them.
        this.latelyDeliveryWay = in.readString();
        this.address = in.readParcelable(AddressBean.class.getClassLoader());
        this.currentAddressStore = in.readParcelable(StoreConfigBean.class.getClassLoader());
        this.store = in.readParcelable(StoreConfigBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<VipLatelyAddress> CREATOR = new Parcelable.Creator<VipLatelyAddress>() {
        @Override
        public VipLatelyAddress createFromParcel(Parcel source) {
            return new VipLatelyAddress(source);
        }

        @Override
        public VipLatelyAddress[] newArray(int size) {
            return new VipLatelyAddress[size];
        }
    };

    @Override
    public String toString() {
        return "VipLatelyAddress{" +
                "latelyDeliveryWay='" + latelyDeliveryWay + '\'' +
                ", address=" + address +
                ", currentAddressStore=" + currentAddressStore +
                ", store=" + store +
                '}';
    }
}
