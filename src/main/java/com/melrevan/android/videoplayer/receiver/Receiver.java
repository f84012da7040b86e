package com.melrevan.android.videoplayer.receiver;

import android.os.Bundle;

import com.melrevan.android.videoplayer.player.OnReceiverEventListener;

/**
 * A part attached to a player (usually a cover view): it hears the player's events and may send
 * requests back through the bound listener.
 */
public interface Receiver {

    String getKey();

    void bindReceiverEventListener(OnReceiverEventListener listener);

    void onPlayerEvent(int eventCode, Bundle bundle);
}
