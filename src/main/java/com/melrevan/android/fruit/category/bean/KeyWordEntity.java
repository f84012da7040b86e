/*
 * Holds the one keyword the search box suggests, as a serializable entity with a plain getter and
 * setter.
 */
package com.melrevan.android.fruit.category.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * The search box's suggested keyword.
 */
public class KeyWordEntity implements BaseSerializableEntity {
    private String searchKeyword;

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
