/*
 * Holds one share target's settings as read from JSON, and maps its type code to a share platform.
 */
package com.melrevan.buy.proxybridge.scheme.entity;

import com.melrevan.android.framework.entity.ConfigValueSource;
import com.melrevan.android.social.bean.SHARE_MEDIA;

public class H5NewShareItemEntity implements ConfigValueSource {

    public String shareItemType;
    public String shareType;

    public String shareMiniGhID;
    public String shareMiniPath;

    public String shareImageURL;
    public String shareURL;


    /**
     * "2" selects WEIXIN_CIRCLE, while "1" and any other non-null code yield WEIXIN; a null
     * shareItemType makes the string switch throw NullPointerException.
     */
    public SHARE_MEDIA getAction() {
        SHARE_MEDIA share_media =SHARE_MEDIA.WEIXIN;
        switch (shareItemType) {
            case "1":
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case "2":
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
        }
        return share_media;
    }

}
