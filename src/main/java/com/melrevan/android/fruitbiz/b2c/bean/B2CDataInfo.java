/*
 * Carries one page of the B2C good-list response: goods, a has-next flag, an ad list and share
 * info. The list getters never return null.
 */
package com.melrevan.android.fruitbiz.b2c.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.bean.AdvertBean;
import com.melrevan.android.good.api.bean.BaseShareBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class B2CDataInfo implements BaseSerializableEntity {

    /**
     * Set when more pages exist; the activity uses it to advance the page number and to set the
     * no-more-data flag.
     */
    private boolean hasNext;
    private List<DmFruitGoodBean> items;
    private List<AdvertBean> adList;
    private BaseShareBean shareInfo;

    public void setAdList(List<AdvertBean> adList) {
        this.adList = adList;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setItems(List<DmFruitGoodBean> items) {
        this.items = items;
    }

    public void setShareInfo(BaseShareBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public BaseShareBean getShareInfo() {
        return shareInfo;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DmFruitGoodBean> getItems() {
        // A missing list becomes an immutable empty list, so callers can iterate over it but not
        // add to it.
        return items == null ? Collections.emptyList() : items;
    }

    public List<AdvertBean> getAdList() {
        // A missing list yields a new, unstored ArrayList on each call, so anything added to it is
        // lost.
        return adList == null ? new ArrayList<AdvertBean>() : adList;
    }
}
