/*
 * Serializable wrapper that carries one CityBean. getCity returns null until setCity has stored a
 * value.
 */
package com.melrevan.android.fruit.project.confirm.order.bean;

import com.melrevan.android.addressbiz.bean.CityBean;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class CityInfoBean implements BaseSerializableEntity {
    private CityBean city;

    public void setCity(CityBean city){
        this.city = city;
    }

    public CityBean getCity(){
        return city;
    }
}
