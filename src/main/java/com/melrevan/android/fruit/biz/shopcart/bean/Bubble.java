package com.melrevan.android.fruit.biz.shopcart.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * The tip bubble over the cart page's settle button.
 */
public class Bubble implements BaseSerializableEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
