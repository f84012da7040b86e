/*
 * Embeds video playback in the goods detail page and keeps a mute flag across playback. The view
 * listens to its own player and receiver events, so each event goes first to the BaseVideoView
 * handler, then to the mute handling, then to an optional CustomPlayerEventListener. The mute flag
 * is first set from the Wi-Fi state, updated by volume-change receiver events, and applied to both
 * channels when the player reports it is prepared. Both start overloads set the data source, begin
 * playback and only then attach the view to the given root.
 */
package com.melrevan.android.fruit.biz.gooddetail.video;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.melrevan.android.videoplayer.DataSource;
import com.melrevan.android.videoplayer.player.OnPlayerEventListener;
import com.melrevan.android.videoplayer.player.OnReceiverEventListener;
import com.melrevan.android.videoplayer.utils.NetworkUtils;
import com.melrevan.android.videoplayer.widget.BaseVideoView;

public class GoodsDetailVideoPlayer extends BaseVideoView implements OnPlayerEventListener,
        OnReceiverEventListener {

    /**
     * Optional hook that receives every event after this class has handled it. While it is null,
     * forwarding is skipped, and it can be replaced at any time.
     */
    private CustomPlayerEventListener customListener;

    /**
     * Shared between the two event callbacks: receiver events write it and the prepared player
     * event reads it.
     */
    private boolean volumeMuted;

    public GoodsDetailVideoPlayer(Context context) {
        super(context);

        setOnReceiverEventListener(this);
        setOnPlayerEventListener(this);

        // The mute flag starts true only when Wi-Fi is not connected at construction. Later
        // receiver events overwrite it.
        volumeMuted = !NetworkUtils.isWifiConnected(mContext);
    }

    public void start(DataSource dataSource,
            ViewGroup rootView) {
        // The data source is set before start is requested, and the view is added to the root only
        // after that request.
        setDataSource(dataSource);
        start();
        addRootView(rootView);
    }

    public void start(DataSource dataSource,
            int startPos, ViewGroup rootView) {
        setDataSource(dataSource);
        start(startPos);
        addRootView(rootView);
    }

    /**
     * Declared final, so a subclass cannot skip the super call, the volume step or the forwarding,
     * and can only observe events through the custom listener.
     */
    @Override
    public final void onPlayerEvent(int eventCode, Bundle bundle) {
        super.onPlayerEvent(eventCode, bundle);

        applyVolumeForEvent(eventCode);

        if (null != customListener) {
            customListener.onPlayerEvent(eventCode, bundle);
        }
    }

    @Override
    public final void onReceiverEvent(int eventCode, Bundle bundle) {
        super.onReceiverEvent(eventCode, bundle);

        // 音量变化，记录是否静音
        if (eventCode == RECEIVER_EVENT_VOLUME_CHANGE) {
            // Only the left channel decides the flag, and any left volume of exactly 0 counts as
            // muted. The bundle must be non-null for this event, and a missing key reads as 0.0
            // and so as muted.
            float volumeLeft = bundle.getFloat("VOLUME_LEFT");
            volumeMuted = volumeLeft == 0;
        }

        if (null != customListener) {
            customListener.onReceiverEvent(eventCode, bundle);
        }
    }

    private void applyVolumeForEvent(int eventCode) {
        switch (eventCode) {
            // On PLAYER_EVENT_ON_PREPARED the stored mute flag is reapplied, so both channels get
            // either 0 or 1.
            case PLAYER_EVENT_ON_PREPARED:
                // 按静音状态设置左右声道音量
                float volume = volumeMuted ? 0.0F : 1.0F;
                setVolume(volume, volume);

            default:
                break;
        }
    }

    public void setCustomPlayerEventListener(
            CustomPlayerEventListener listener) {
        customListener = listener;
    }

    /**
     * Both methods have empty defaults, so an implementer can override just the callback it needs.
     */
    public interface CustomPlayerEventListener {

        default void onPlayerEvent(int eventCode, Bundle bundle) {

        }

        default void onReceiverEvent(int eventCode, Bundle bundle) {

        }
    }

}
