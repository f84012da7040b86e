/*
 * Carries the server's answer on whether an address can be served: the address itself, string
 * flags for city, super-VIP and B-to-C support, the candidate store list and the city. It also
 * holds client-side store selection state, and each setCurrStoreConfigBean call moves the previous
 * current store into lastStoreConfigBean. The boolean helpers read the string flags through
 * isValueTrue, and the list and city getters never return null.
 */
package com.melrevan.android.addressbiz.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.thirdparty.map.location.LocationAddress;

import java.util.Collections;
import java.util.List;

public class CheckServiceResult implements BaseSerializableEntity {
    private AddressBean address;
    private String cityCanService;
    private String hasPreSaleGoods;
    private String hasStoreService;
    private String supportSuperVipShop;
    private String supportBToCService;
    private List<StoreConfigBean> storeList;
    private CityBean city;

    /**
     * Transient, so Java serialization drops it and a deserialized copy has null here.
     */
    private transient LocationAddress checkCityAddress;

    /**
     * 暂存当前选择的门店信息
     */
    private StoreConfigBean currStoreConfigBean;

    /**
     * 记录上一次选择店铺
     */
    private transient StoreConfigBean lastStoreConfigBean;

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setCityCanService(String cityCanService) {
        this.cityCanService = cityCanService;
    }

    public void setHasPreSaleGoods(String hasPreSaleGoods) {
        this.hasPreSaleGoods = hasPreSaleGoods;
    }

    public void setHasStoreService(String hasStoreService) {
        this.hasStoreService = hasStoreService;
    }

    public void setSupportSuperVipShop(String supportSuperVipShop) {
        this.supportSuperVipShop = supportSuperVipShop;
    }

    public void setSupportBToCService(String supportBToCService) {
        this.supportBToCService = supportBToCService;
    }

    public void setStoreList(List<StoreConfigBean> storeList) {
        this.storeList = storeList;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public void setCheckCityAddress(LocationAddress checkCityAddress) {
        this.checkCityAddress = checkCityAddress;
    }

    /**
     * Overwrites the previous store directly and leaves the current one alone;
     * setCurrStoreConfigBean also sets this value as a side effect.
     */
    public void setLastStoreConfigBean(StoreConfigBean lastStoreConfigBean) {
        this.lastStoreConfigBean = lastStoreConfigBean;
    }

    @Override
    public String toString() {
        // Calls getCity(), so a null city prints as a new empty CityBean rather than null.
        return "CheckServiceResult(address=" + getAddress() + ", cityCanService=" + getCityCanService() + ", storeList="
                + getStoreList() + ", city=" + getCity() + ", hasPreSaleGoods=" + getHasPreSaleGoods()
                + ", hasStoreService=" + getHasStoreService() + ", supportSuperVipShop=" + getSupportSuperVipShop()
                + ", supportBToCService=" + getSupportBToCService() + ", checkCityAddress=" + getCheckCityAddress()
                + ", currStoreConfigBean=" + getCurrStoreConfigBean() + ", lastStoreConfigBean="
                + getLastStoreConfigBean() + ")";
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getCityCanService() {
        return cityCanService;
    }

    public String getHasPreSaleGoods() {
        return hasPreSaleGoods;
    }

    public String getHasStoreService() {
        return hasStoreService;
    }

    public String getSupportSuperVipShop() {
        return supportSuperVipShop;
    }

    public String getSupportBToCService() {
        return supportBToCService;
    }

    public LocationAddress getCheckCityAddress() {
        return checkCityAddress;
    }

    public StoreConfigBean  getCurrStoreConfigBean() {
        return currStoreConfigBean;
    }

    public StoreConfigBean getLastStoreConfigBean() {
        return lastStoreConfigBean;
    }

    public void setCurrStoreConfigBean(StoreConfigBean currStoreConfigBean) {
        // Saves the old value before storing the new one. Passing the same store twice leaves last
        // and current equal. Passing null clears current and keeps the old store as last.
        this.lastStoreConfigBean = this.currStoreConfigBean;
        this.currStoreConfigBean = currStoreConfigBean;
    }

    public List<StoreConfigBean> getStoreList() {
        // A null list becomes Collections.emptyList(), which is immutable, so in that case callers
        // that add to the result get UnsupportedOperationException.
        return storeList == null ? Collections.<StoreConfigBean>emptyList() : storeList;
    }

    public CityBean getCity() {
        // A null city gives a fresh CityBean on every call, and that object is not stored, so
        // changes made to it are lost.
        return city == null ? new CityBean() : city;
    }

    public boolean isCityCanSuperVipService() {
        return isValueTrue(supportSuperVipShop);
    }

    /**
     * Reads the city-level cityCanService flag, not a store field.
     */
    public boolean isSupportPagoda() {
        return isValueTrue(cityCanService);
    }

    public boolean isSupportBToCService() {
        return isValueTrue(supportBToCService);
    }

}
