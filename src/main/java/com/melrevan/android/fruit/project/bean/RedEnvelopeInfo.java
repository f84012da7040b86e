/*
 * Holds only the link to share for a paid order's red envelope offer, with a plain getter and
 * setter.
 */
package com.melrevan.android.fruit.project.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * The share-a-red-envelope offer of a paid order.
 */
public class RedEnvelopeInfo implements BaseSerializableEntity {
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
