/*
 * Builds a FrameLayout holding a texture render view with a container for cover views above it,
 * and owns the VideoPlayer they show. Player events pass through one internal listener that relays
 * the render on size changes, then go to the outer listener or to every receiver. Receiver
 * requests likewise go to the outer receiver listener or to onReceiverEvent. Playback calls are
 * handed straight to the player. setReceiverGroup must be called again before receivers added to
 * the group later are bound and shown.
 */
package com.melrevan.android.videoplayer.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.melrevan.android.videoplayer.DataSource;
import com.melrevan.android.videoplayer.covers.Cover;
import com.melrevan.android.videoplayer.player.OnPlayerEventListener;
import com.melrevan.android.videoplayer.player.OnReceiverEventListener;
import com.melrevan.android.videoplayer.player.VideoPlayer;
import com.melrevan.android.videoplayer.receiver.IReceiverGroup;
import com.melrevan.android.videoplayer.renders.BuyTextureView;

/**
 * A video view: the player, its texture render and the covers of its receiver group stacked
 * above it. Player events go to the set listener (which passes them on with super) or straight to
 * the receivers; receiver requests (play/pause, volume) are carried out here.
 */
public class BaseVideoView extends FrameLayout {

    protected final Context mContext;
    private final VideoPlayer player = new VideoPlayer();
    private final BuyTextureView renderView;
    private final FrameLayout coverContainer;
    private IReceiverGroup receiverGroup;
    private OnPlayerEventListener onPlayerEventListener;
    private OnReceiverEventListener onReceiverEventListener;
    private boolean gestureEnable = true;

    public BaseVideoView(Context context) {
        super(context);
        mContext = context;
        renderView = new BuyTextureView(context, player);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        coverContainer = new FrameLayout(context);
        // Added after the render view, so covers are drawn on top of the video.
        addView(coverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnPlayerEventListener((eventCode, bundle) -> {
            if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE) {
                // Asks the render view to measure again once the new video size is known.
                renderView.requestLayout();
            }
            if (onPlayerEventListener != null) {
                onPlayerEventListener.onPlayerEvent(eventCode, bundle);
            } else {
                onPlayerEvent(eventCode, bundle);
            }
        });
    }

    public void setReceiverGroup(IReceiverGroup receiverGroup) {
        // Drops the previous covers' views first; nothing here unbinds the previous receivers.
        coverContainer.removeAllViews();
        this.receiverGroup = receiverGroup;
        if (receiverGroup == null) {
            return;
        }
        receiverGroup.forEach(receiver -> {
            receiver.bindReceiverEventListener((eventCode, bundle) -> {
                if (onReceiverEventListener != null) {
                    onReceiverEventListener.onReceiverEvent(eventCode, bundle);
                } else {
                    onReceiverEvent(eventCode, bundle);
                }
            });
            if (receiver instanceof Cover) {
                // Covers are added in group order, so a later one lies above earlier ones and gets
                // touches first.
                coverContainer.addView(((Cover) receiver).getView(),
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        });
    }

    /** Whether touches on the video reach the covers (gestures) or pass through. */
    public void setGestureEnable(boolean gestureEnable) {
        this.gestureEnable = gestureEnable;
        // A clickable container consumes taps that no cover handles, so they do not reach views
        // beneath it.
        coverContainer.setClickable(gestureEnable);
    }

    public boolean isGestureEnable() {
        return gestureEnable;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.onPlayerEventListener = listener;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        this.onReceiverEventListener = listener;
    }

    /** Passes a player event on to every receiver. */
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        if (receiverGroup != null) {
            receiverGroup.forEach(receiver -> receiver.onPlayerEvent(eventCode, bundle));
        }
    }

    /** Carries out a receiver's request. */
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        if (eventCode == OnReceiverEventListener.RECEIVER_EVENT_PLAY_OR_PAUSE) {
            if (isPlaying()) {
                pause();
            } else if (player.getState() == VideoPlayer.STATE_PAUSED) {
                resume();
            } else {
                start();
            }
        } else if (eventCode == OnReceiverEventListener.RECEIVER_EVENT_VOLUME_CHANGE && bundle != null) {
            // Bundle.getFloat gives 0 for a missing key, so a bundle lacking a volume key mutes
            // that channel.
            setVolume(bundle.getFloat(OnReceiverEventListener.KEY_VOLUME_LEFT),
                    bundle.getFloat(OnReceiverEventListener.KEY_VOLUME_RIGHT));
        }
    }

    public void setDataSource(DataSource dataSource) {
        player.setDataSource(dataSource);
    }

    public DataSource getOriginDataSource() {
        return player.getDataSource();
    }

    public void start() {
        player.start();
    }

    public void start(int msec) {
        player.start(msec);
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.resume();
    }

    public void stop() {
        player.stop();
    }

    /** Stops and frees the player. */
    public void stopPlayback() {
        // stop may send a stop event first; release sends none, and the player then needs
        // setDataSource to play again.
        player.stop();
        player.release();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getState() {
        return player.getState();
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    /** Moves this view into rootView (out of its former parent), filling it. */
    public void addRootView(ViewGroup rootView) {
        ViewParent parent = getParent();
        // Already in rootView, so it stays attached instead of being removed and added again.
        if (parent == rootView) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        // A null rootView only detaches this view.
        if (rootView != null) {
            rootView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        // When disabled, returning false leaves the whole gesture unhandled here, so neither the
        // covers nor this view see it, and it passes to views behind.
        return gestureEnable ? super.dispatchTouchEvent(ev) : false;
    }
}
