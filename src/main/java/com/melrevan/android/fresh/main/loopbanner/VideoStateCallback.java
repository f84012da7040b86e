package com.melrevan.android.fresh.main.loopbanner;

import com.melrevan.android.fresh.main.loopbanner.widget.FreshMainBannerVideoPlayer;

/**
 * A banner page that can show the video player: told when playback starts and when it pauses.
 */
public interface VideoStateCallback {

    void onVideoStartAfter(FreshMainBannerVideoPlayer player);

    void onVideoPauseAfter();
}
