package com.melrevan.android.fresh.main.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * The search hint word of a city, shown in the fresh search boxes.
 */
public class FreshSearchWorldBean implements BaseSerializableEntity {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
