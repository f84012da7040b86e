/*
 * Package-private address bean that extends AddressBean with one StoreConfigBean, which its setter
 * stores and its getter returns as given.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import com.melrevan.android.addressbiz.bean.AddressBean;
import com.melrevan.android.addressbiz.bean.StoreConfigBean;

class AddressWithStoreBean extends AddressBean{
    private StoreConfigBean store;

    public AddressWithStoreBean() {
    }

    public StoreConfigBean getStore() {
        return store;
    }

    public void setStore(StoreConfigBean store) {
        this.store = store;
    }
}
