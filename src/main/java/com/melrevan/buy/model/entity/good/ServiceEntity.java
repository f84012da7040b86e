/*
 * Subclass of DmGoodBaseBean.DmService that declares its own id, name and servicePrice, with plain
 * getters and setters and no logic.
 */
package com.melrevan.buy.model.entity.good;

import com.melrevan.android.good.api.bean.DmGoodBaseBean;

public class ServiceEntity extends DmGoodBaseBean.DmService {

    private String id;
    private String name;
    /**
     * Held as a string, not a number, so no parsing or rounding happens here.
     */
    private String servicePrice;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getServicePrice() {
        return servicePrice;
    }
}
