/*
 * Groups the settlement inputs for one business: an int buy pattern, a store id, a
 * DmSettlementBean and a VipCardInfoBean. Each is set and read through plain accessors with no
 * checks.
 */
package com.melrevan.android.fruit.project.confirm.order.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class BusinessSettlementBean implements BaseSerializableEntity {
    /**
     * Stays 0 until setBuyPattern is called, since an int field cannot be null.
     */
    private int buyPattern;
    /**
     * Stored by reference, because the setter keeps the passed object itself.
     */
    private DmSettlementBean dmSettlementBean;
    private String storeID;
    private VipCardInfoBean vipCardInfoBean;

    public void setBuyPattern(int buyPattern){
        this.buyPattern = buyPattern;
    }

    public void setDmSettlementBean(DmSettlementBean dmSettlementBean){
        this.dmSettlementBean = dmSettlementBean;
    }

    public void setStoreID(String storeID){
        this.storeID = storeID;
    }

    public void setVipCardInfoBean(VipCardInfoBean vipCardInfoBean){
        this.vipCardInfoBean = vipCardInfoBean;
    }

    public int getBuyPattern(){
        return buyPattern;
    }

    public String getStoreID(){
        return storeID;
    }

    public DmSettlementBean getDmSettlementBean(){
        return dmSettlementBean;
    }

    public VipCardInfoBean getVipCardInfoBean(){
        return vipCardInfoBean;
    }

}
