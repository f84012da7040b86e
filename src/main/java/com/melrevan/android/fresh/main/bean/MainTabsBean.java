package com.melrevan.android.fresh.main.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * One tab of the fresh home goods waterfall: its category id, title and subtitle. The "all" tab
 * (type 1) lists the recommended goods and then every goods of the city.
 */
public class MainTabsBean implements BaseSerializableEntity {

    /** Tab type of the "all goods" tab. */
    public static final int TYPE_ALL = 1;

    private String id;
    private String title;
    private String subTitle;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAllType() {
        return type == TYPE_ALL;
    }
}
