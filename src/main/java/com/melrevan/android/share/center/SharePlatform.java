/*
 * Nests one enum listing the two WeiXin share targets.
 */
package com.melrevan.android.share.center;

public interface SharePlatform {

    enum WeiXin {
        // 微信
        WEIXIN,
        // 微信朋友圈
        WEIXIN_CIRCLE
    }
}
