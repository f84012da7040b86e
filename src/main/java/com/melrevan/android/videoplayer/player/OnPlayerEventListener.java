package com.melrevan.android.videoplayer.player;

import android.os.Bundle;

/**
 * Told of the player's state changes, by event code.
 */
public interface OnPlayerEventListener {

    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    int PLAYER_EVENT_ON_START = -99004;
    int PLAYER_EVENT_ON_PAUSE = -99005;
    int PLAYER_EVENT_ON_RESUME = -99006;
    int PLAYER_EVENT_ON_STOP = -99007;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;
    int PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE = -99017;
    /** The source is prepared; volume and size are known from here on. */
    int PLAYER_EVENT_ON_PREPARED = -99018;
    int PLAYER_EVENT_ON_ERROR = -88011;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
