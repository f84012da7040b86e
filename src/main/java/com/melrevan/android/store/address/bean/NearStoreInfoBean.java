package com.melrevan.android.store.address.bean;

import com.melrevan.android.addressbiz.bean.StoreInfoBean;

/**
 * A store of a nearby/frequent/collected list. Besides the server's store data it carries the
 * list's own state: whether the row is the chosen one and whether it can be chosen at all.
 * Neither is serialized, so a restored list starts unselected and enabled.
 */
public class NearStoreInfoBean extends StoreInfoBean {
    private transient boolean selected;
    private transient boolean disable;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getDisable() {
        return disable;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }
}
