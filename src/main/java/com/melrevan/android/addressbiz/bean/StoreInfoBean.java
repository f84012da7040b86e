/*
 * Extends a store with listing details such as sales count, score, contact phone, credential URL
 * and per-user flags. It declares no serialization hooks of its own, and the inherited location
 * values are handled only by StoreConfigBean's writeObject and readObject. isNewStoreOpen,
 * isFrequently and isUserCollection read their string flags through isValueTrue.
 */
package com.melrevan.android.addressbiz.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class StoreInfoBean extends StoreConfigBean implements BaseSerializableEntity {
    private String salesCount;
    private String scoreNumber;
    private String isFrequently;
    private String isNewStoreOpen;
    /**
     * Separate from the inherited storePhone; setting one does not change the other.
     */
    private String phone;
    private String credentialUrl;
    private String foretasteStockCount;
    /**
     * Kept only as the raw string; no boolean helper reads it.
     */
    private String isNearestStore;
    private String isUserCollection;

    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    public void setScoreNumber(String scoreNumber) {
        this.scoreNumber = scoreNumber;
    }

    public void setIsFrequently(String isFrequently) {
        this.isFrequently = isFrequently;
    }

    public void setIsNewStoreOpen(String isNewStoreOpen) {
        this.isNewStoreOpen = isNewStoreOpen;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCredentialUrl(String credentialUrl) {
        this.credentialUrl = credentialUrl;
    }

    public void setForetasteStockCount(String foretasteStockCount) {
        this.foretasteStockCount = foretasteStockCount;
    }

    public void setIsNearestStore(String isNearestStore) {
        this.isNearestStore = isNearestStore;
    }

    public void setIsUserCollection(String isUserCollection) {
        this.isUserCollection = isUserCollection;
    }

    @Override
    public String toString() {
        // Prints only the fields declared here; no inherited store or location value appears.
        return "StoreInfoBean(salesCount=" + getSalesCount() + ", scoreNumber=" + getScoreNumber() + ", isFrequently="
                + getIsFrequently() + ", isNewStoreOpen=" + getIsNewStoreOpen() + ", phone=" + getPhone()
                + ", credentialUrl=" + getCredentialUrl() + ", foretasteStockCount=" + getForetasteStockCount()
                + ", isNearestStore=" + getIsNearestStore() + ", isUserCollection=" + getIsUserCollection() + ")";
    }

    public String getSalesCount() {
        return salesCount;
    }

    public String getScoreNumber() {
        return scoreNumber;
    }

    public String getIsFrequently() {
        return isFrequently;
    }

    public String getIsNewStoreOpen() {
        return isNewStoreOpen;
    }

    public String getPhone() {
        return phone;
    }

    public String getCredentialUrl() {
        return credentialUrl;
    }

    public String getForetasteStockCount() {
        return foretasteStockCount;
    }

    public String getIsNearestStore() {
        return isNearestStore;
    }

    public String getIsUserCollection() {
        return isUserCollection;
    }

    public boolean isNewStoreOpen() {
        // These three flags go through isValueTrue, unlike most StoreConfigBean flags, which
        // compare with "Y" exactly.
        return isValueTrue(isNewStoreOpen);
    }

    public boolean isFrequently() {
        return isValueTrue(isFrequently);
    }

    public boolean isUserCollection() {
        return isValueTrue(isUserCollection);
    }
}
