/*
 * Holds one entry of an order's flow timeline as three strings: a description, a time and a state
 * type. Public fields and matching accessors let it be filled either directly or through setters.
 * OnLineOrder keeps a list of these entries.
 */
package com.melrevan.buy.portal.order.domain;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class OrderFlowInfoList implements BaseSerializableEntity {

    public String stateDesc;
    public String stateTime;
    /**
     * Kept as the raw string from the server, with no mapping to an enum here.
     */
    public String stateType;

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setStateTime(String stateTime) {
        this.stateTime = stateTime;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getStateTime() {
        return stateTime;
    }

    public String getStateType() {
        return stateType;
    }
}
