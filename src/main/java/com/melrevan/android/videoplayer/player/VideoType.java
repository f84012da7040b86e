/*
 * Enumerates the three player kinds that callers can choose between.
 */
package com.melrevan.android.videoplayer.player;

public enum VideoType {ANDROID_PLAYER, IJK_PLAYER, EXO_PLAYER}
