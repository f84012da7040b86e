/*
 * Builds the receiver group laid over the home banner video, holding one controller cover
 * registered under KEY_CONTROLLER and created with the app context. The cover inflates its layout
 * through data binding when its view is first created. A tap on the volume icon sends a
 * volume-change receiver event with the same level for both channels and then flips the cover's
 * muted flag. Player events show or hide the middle play/pause icon. Events that arrive before the
 * view exists are dropped.
 */
package com.melrevan.android.fresh.main.loopbanner.covers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.videoplayer.covers.Cover;
import com.melrevan.android.videoplayer.databinding.CoverControllerBinding;
import com.melrevan.android.videoplayer.player.OnPlayerEventListener;
import com.melrevan.android.videoplayer.player.OnReceiverEventListener;
import com.melrevan.android.videoplayer.receiver.IReceiverGroup;
import com.melrevan.android.videoplayer.receiver.ReceiverGroup;

/**
 * The covers laid over the home banner video: a controller with play/pause and a mute switch.
 */
public final class BannerCoverGroups {

    /**
     * The same key names the receiver in the group and is passed to the cover's own constructor,
     * so the two must stay equal.
     */
    public static final String KEY_CONTROLLER = "controller_cover";

    private BannerCoverGroups() {
    }

    /**
     * Each call makes a new group with a new cover, so no cover or muted state is shared between
     * groups.
     */
    public static IReceiverGroup getReceiverGroup() {
        ReceiverGroup group = new ReceiverGroup();
        group.addReceiver(KEY_CONTROLLER, new ControllerCover(AppContextHolder.INSTANCE.getAppContext()));
        return group;
    }

    /** Play/pause in the middle; the volume icon switches between muted and full volume. */
    static class ControllerCover extends Cover {
        /**
         * Null until onCreateCoverView runs; onPlayerEvent checks it before touching any view.
         */
        private CoverControllerBinding binding;
        /**
         * Starts false, so the first tap on the volume icon mutes.
         */
        private boolean muted;

        ControllerCover(Context context) {
            super(context, KEY_CONTROLLER);
        }

        @Override
        protected View onCreateCoverView(Context context) {
            binding = CoverControllerBinding.inflate(LayoutInflater.from(context));
            binding.setControllerCover(this);
            binding.ivVolumeState.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The level is taken from the state before the flip. When not muted, 0f goes to
                // both channels, muted becomes true and the icon is selected. The next tap sends
                // 1f and clears both.
                float volume = muted ? 1f : 0f;
                bundle.putFloat(OnReceiverEventListener.KEY_VOLUME_LEFT, volume);
                bundle.putFloat(OnReceiverEventListener.KEY_VOLUME_RIGHT, volume);
                notifyReceiverEvent(OnReceiverEventListener.RECEIVER_EVENT_VOLUME_CHANGE, bundle);
                muted = !muted;
                binding.ivVolumeState.setSelected(muted);
            });
            return binding.getRoot();
        }

        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            // Player events can come before the cover view is created; they are ignored then.
            if (binding == null) {
                return;
            }
            // Start and resume hide the play icon, while pause and play-complete show it. Any
            // other event leaves it as it is.
            if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_START
                    || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_RESUME) {
                binding.ivPlayOrPause.setVisibility(View.GONE);
            } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE
                    || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE) {
                binding.ivPlayOrPause.setVisibility(View.VISIBLE);
            }
        }
    }
}
