package com.melrevan.android.social.listener;

import com.melrevan.android.social.bean.SHARE_MEDIA;

/** Told how a social share ended: sent to the given platform, or failed/cancelled. */
public interface ShareResultListener {
    void onSuccess(SHARE_MEDIA shareMedia);

    void onFailed();
}
