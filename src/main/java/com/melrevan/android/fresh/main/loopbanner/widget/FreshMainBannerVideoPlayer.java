/*
 * Video view for the banner: it sets receiver covers from BannerCoverGroups, disables gestures and
 * listens to its own player and receiver events. It keeps a muted flag that starts true when Wi-Fi
 * is not connected, is updated by volume-change receiver events, and is applied as the volume each
 * time the player reports prepared. Both kinds of event go to the base view first and are then
 * forwarded to an optional CustomPlayerEventListener, whose methods do nothing by default.
 */
package com.melrevan.android.fresh.main.loopbanner.widget;

import android.content.Context;
import android.os.Bundle;

import com.melrevan.android.fresh.main.loopbanner.covers.BannerCoverGroups;
import com.melrevan.android.videoplayer.DataSource;
import com.melrevan.android.videoplayer.player.OnPlayerEventListener;
import com.melrevan.android.videoplayer.player.OnReceiverEventListener;
import com.melrevan.android.videoplayer.utils.NetworkUtils;
import com.melrevan.android.videoplayer.widget.BaseVideoView;

public class FreshMainBannerVideoPlayer extends BaseVideoView implements OnPlayerEventListener, OnReceiverEventListener {

    private CustomPlayerEventListener eventListener;

    private boolean muted;

    public FreshMainBannerVideoPlayer(Context context) {
        super(context);
        setReceiverGroup(BannerCoverGroups.getReceiverGroup());
        setGestureEnable(false);
        setOnReceiverEventListener(this);
        setOnPlayerEventListener(this);
        muted = !NetworkUtils.isWifiConnected(mContext);
    }

    /**
     * The data source is set before the base start is called with the given position.
     */
    public void start(DataSource dataSource, int position) {
        setDataSource(dataSource);
        start(position);
    }

    @Override
    public final void onPlayerEvent(int eventCode, Bundle bundle) {
        super.onPlayerEvent(eventCode, bundle);
        handleVolumeEvent(eventCode);
        if (eventListener != null) {
            eventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    @Override
    public final void onReceiverEvent(int eventCode, Bundle bundle) {
        super.onReceiverEvent(eventCode, bundle);
        if (eventCode == RECEIVER_EVENT_VOLUME_CHANGE) {
            // Only the left channel is checked: the flag becomes true when the left volume is
            // exactly 0.
            muted = bundle.getFloat("VOLUME_LEFT") == 0;
        }
        if (eventListener != null) {
            eventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    private void handleVolumeEvent(int eventCode) {
        switch (eventCode) {
            case PLAYER_EVENT_ON_PREPARED:
                // 按静音状态设置音量
                setVolume(muted ? 0.0F : 1.0F, !muted ? 1.0F : 0.0F);
                break;
        }
    }

    public void setCustomPlayerEventListener(CustomPlayerEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface CustomPlayerEventListener {

        default void onPlayerEvent(int eventCode, Bundle bundle) {
        }

        default void onReceiverEvent(int eventCode, Bundle bundle) {
        }
    }

}
