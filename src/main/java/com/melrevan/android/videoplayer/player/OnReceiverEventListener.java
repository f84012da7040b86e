package com.melrevan.android.videoplayer.player;

import android.os.Bundle;

/**
 * Told of the requests the covers (receivers) send to their player, by event code.
 */
public interface OnReceiverEventListener {

    int RECEIVER_EVENT_PLAY_OR_PAUSE = -30001;
    /** Volume change; the bundle holds "VOLUME_LEFT" and "VOLUME_RIGHT" (0 means muted). */
    int RECEIVER_EVENT_VOLUME_CHANGE = -30005;

    String KEY_VOLUME_LEFT = "VOLUME_LEFT";
    String KEY_VOLUME_RIGHT = "VOLUME_RIGHT";

    void onReceiverEvent(int eventCode, Bundle bundle);
}
