package com.melrevan.android.vegetables;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.melrevan.android.framework.api.config.ConfigService;
import com.melrevan.android.share.center.ShareHelper;

/**
 * Shares a fresh goods to WeChat as a mini-program card showing the rendered thumbnail. The goods
 * sn only identifies the goods to the caller; the card opens the given mini-program path.
 */
public final class GoodDetailShareHelper {

    private GoodDetailShareHelper() {
    }

    public static void shareGoodDetail(Context context, String goodsSn, String goodsName, String userName,
                                       String path, String description, Bitmap thumb) {
        String miniUserName = TextUtils.isEmpty(userName) ? ConfigService.I.getWxMiniAppKey() : userName;
        ShareHelper.shareWxMinApp(context, miniUserName, path, "", goodsName, description, thumb);
    }
}
