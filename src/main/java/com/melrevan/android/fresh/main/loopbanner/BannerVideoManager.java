package com.melrevan.android.fresh.main.loopbanner;

import android.content.Context;
import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.melrevan.android.fresh.main.bean.FreshHomePage;
import com.melrevan.android.fresh.main.loopbanner.adapter.BannerAdapter2;
import com.melrevan.android.fresh.main.loopbanner.widget.FreshMainBannerVideoPlayer;
import com.melrevan.android.videoplayer.DataSource;
import com.melrevan.android.videoplayer.player.OnPlayerEventListener;
import com.youth.banner.Banner;

/**
 * Plays the video of the home loop banner: one player, moved into the page being shown. While a
 * video plays the banner stops turning; it turns again when the video ends or the page changes.
 */
public final class BannerVideoManager {

    private static final BannerVideoManager DEFAULT = new BannerVideoManager();

    private FreshMainBannerVideoPlayer videoPlayer;
    private Banner<FreshHomePage.LoopBanner, BannerAdapter2> banner;
    private VideoStateCallback playingCell;
    /** Position reached in the video of the current page, to go on from after a pause. */
    private int lastPosition;
    private String lastVideoUrl;

    private BannerVideoManager() {
    }

    public static BannerVideoManager getDefault() {
        return DEFAULT;
    }

    public void initVideoPlayer(Context context) {
        if (videoPlayer != null) {
            return;
        }
        videoPlayer = new FreshMainBannerVideoPlayer(context);
        videoPlayer.setCustomPlayerEventListener(new FreshMainBannerVideoPlayer.CustomPlayerEventListener() {
            @Override
            public void onPlayerEvent(int eventCode, android.os.Bundle bundle) {
                if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE) {
                    lastPosition = 0;
                    pauseCell();
                    if (banner != null) {
                        banner.isAutoLoop(true).start();
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    /**
     * Plays the video of the page shown, if it is a video page. byUser is true when the play icon
     * was tapped; otherwise the video starts on its own (first page, back on screen).
     */
    public void onPlayVideo(boolean byUser) {
        if (banner == null || videoPlayer == null || banner.getAdapter() == null || banner.getRealCount() == 0) {
            return;
        }
        int realPosition = banner.getAdapter().getRealPosition(banner.getCurrentItem());
        FreshHomePage.LoopBanner data = banner.getAdapter().getData(realPosition);
        if (data == null || data.getUrlType() != FreshHomePage.LoopBanner.TYPE_VIDEO || TextUtils.isEmpty(data.getVideoUrl())) {
            return;
        }
        BannerViewCell cell = banner.getAdapter().getCell(realPosition);
        if (cell == null) {
            return;
        }
        banner.isAutoLoop(false).stop();
        if (!TextUtils.equals(lastVideoUrl, data.getVideoUrl())) {
            lastVideoUrl = data.getVideoUrl();
            lastPosition = 0;
        }
        playingCell = cell;
        videoPlayer.start(new DataSource(data.getVideoUrl()), lastPosition);
        cell.onVideoStartAfter(videoPlayer);
    }

    /** Goes on with the video of the page shown, after the page came back on screen. */
    public void onResumeVideo() {
        if (videoPlayer == null || playingCell == null) {
            onPlayVideo(false);
            return;
        }
        if (videoPlayer.getState() == com.melrevan.android.videoplayer.player.VideoPlayer.STATE_PAUSED) {
            videoPlayer.resume();
            playingCell.onVideoStartAfter(videoPlayer);
        } else if (!videoPlayer.isPlaying()) {
            onPlayVideo(false);
        }
    }

    /** Pauses the video; byUser tells a tap from the page leaving the screen. */
    public void onPauseVideo(boolean byUser) {
        if (videoPlayer == null) {
            return;
        }
        if (videoPlayer.isPlaying()) {
            lastPosition = videoPlayer.getCurrentPosition();
            videoPlayer.pause();
        }
        pauseCell();
    }

    /** A page swipe stops the video and lets the banner turn; at rest, a video page plays. */
    public void onVideoStateByPageScrollStateChanged(int state) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            stop();
            if (banner != null) {
                banner.isAutoLoop(true);
            }
        } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
            onPlayVideo(false);
        }
    }

    public void stop() {
        if (videoPlayer != null) {
            videoPlayer.stop();
        }
        lastPosition = 0;
        lastVideoUrl = null;
        pauseCell();
    }

    public void destroy() {
        stop();
        if (videoPlayer != null) {
            videoPlayer.stopPlayback();
            videoPlayer = null;
        }
        banner = null;
    }

    private void pauseCell() {
        if (playingCell != null) {
            playingCell.onVideoPauseAfter();
            playingCell = null;
        }
    }
}
