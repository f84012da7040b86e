package com.melrevan.buy.proxybridge.scheme.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.social.bean.SHARE_MEDIA;
import com.melrevan.android.tools.utils.ClipBoardUtils;

/** Puts a share's text on the clipboard before it goes to WeChat, so the user can paste it there. */
public class ShareClipboardHelper {

    public static void dealClipBoard(Context context, SHARE_MEDIA media, String text) {
        if (context != null && media != null && !TextUtils.isEmpty(text)) {
            ClipBoardUtils.copy2ClipBoard(context, text);
        }
    }
}
