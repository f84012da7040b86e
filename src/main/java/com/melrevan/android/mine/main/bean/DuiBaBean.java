/*
 * A serializable holder for a single URL string, plus a constant holding a host and path with no
 * scheme.
 */
package com.melrevan.android.mine.main.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class DuiBaBean implements BaseSerializableEntity {
    public static final String FIRST_DUIBA_HOST = "m.duiba.com.cn/chome/index";

    private String duibaUrl;

    public void setDuibaUrl(String duibaUrl) {
        this.duibaUrl = duibaUrl;
    }

    public String getDuibaUrl() {
        return duibaUrl;
    }
}
