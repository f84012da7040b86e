/*
 * Carries two lists of StoreInfoBean, one for activity stores and one for non-activity stores,
 * with plain getters and setters that pass the list references through unchanged.
 */
package com.melrevan.android.store.address.bean;

import com.melrevan.android.addressbiz.bean.StoreInfoBean;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

public class TryEatStoreListBean implements BaseSerializableEntity {
    /**
     * Both lists start null and stay null until their setters run, so callers see null rather than
     * an empty list.
     */
    private List<StoreInfoBean> activityStoreList;
    private List<StoreInfoBean> noneActivityStoreList;


    public List<StoreInfoBean> getActivityStoreList() {
        return activityStoreList;
    }

    public void setActivityStoreList(List<StoreInfoBean> activityStoreList) {
        this.activityStoreList = activityStoreList;
    }

    public List<StoreInfoBean> getNoneActivityStoreList() {
        return noneActivityStoreList;
    }

    public void setNoneActivityStoreList(List<StoreInfoBean> noneActivityStoreList) {
        this.noneActivityStoreList = noneActivityStoreList;
    }
}
