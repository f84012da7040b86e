package com.melrevan.android.videoplayer.covers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrevan.android.videoplayer.player.OnReceiverEventListener;
import com.melrevan.android.videoplayer.receiver.Receiver;

/**
 * A receiver with a view laid over the video. Its play/pause control asks the player to toggle.
 */
public abstract class Cover implements Receiver {

    protected final Context context;
    private final String key;
    private View view;
    private OnReceiverEventListener receiverEventListener;

    protected Cover(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    /** Builds the cover's view; called once, on first use. */
    protected abstract View onCreateCoverView(Context context);

    public final View getView() {
        if (view == null) {
            view = onCreateCoverView(context);
        }
        return view;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void bindReceiverEventListener(OnReceiverEventListener listener) {
        this.receiverEventListener = listener;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    /** Sends a request to the player this cover is attached to. */
    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (receiverEventListener != null) {
            receiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    public void onClickPlayOrPause(View view) {
        notifyReceiverEvent(OnReceiverEventListener.RECEIVER_EVENT_PLAY_OR_PAUSE, null);
    }
}
