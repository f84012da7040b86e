package com.melrevan.android.fresh.search.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * The advertising word the fresh search page puts in its input as hint.
 */
public class FreshAdvertisingBean implements BaseSerializableEntity {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
