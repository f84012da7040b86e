/*
 * Serializable pair of a picture URL and its comment text, both public and set together by the
 * constructor.
 */
package com.melrevan.buy.common.ui.preview.entity;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class ShowPicEntity implements BaseSerializableEntity {
    public String url;
    public String comment;

    public ShowPicEntity(String url, String comment) {
        this.url = url;
        this.comment = comment;
    }
}
