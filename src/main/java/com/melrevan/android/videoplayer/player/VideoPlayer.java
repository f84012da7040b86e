/*
 * Wraps one MediaPlayer at a time in a small state machine and turns its callbacks into player
 * events for a single listener. setDataSource replaces the MediaPlayer and wires its callbacks,
 * but the path is handed over only in start, which prepares asynchronously and lets the prepared
 * callback begin playback. Pause, resume and stop act only from the states they check. Volume and
 * surface are kept in fields so each new MediaPlayer gets them again.
 */
package com.melrevan.android.videoplayer.player;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;

import com.melrevan.android.videoplayer.DataSource;

/**
 * Plays one data source on the system MediaPlayer and reports its state as player events.
 */
public class VideoPlayer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_COMPLETED = 6;
    public static final int STATE_ERROR = -1;

    private MediaPlayer mediaPlayer;
    private DataSource dataSource;
    private OnPlayerEventListener eventListener;
    private int state = STATE_IDLE;
    /**
     * Position in msec that the prepared callback seeks to before starting; 0 or less means no
     * seek.
     */
    private int startPosition;
    /**
     * Set by start and cleared by stop, so a stop during preparation keeps the prepared callback
     * from starting playback.
     */
    private boolean startWhenPrepared;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private Surface surface;

    public void setOnPlayerEventListener(OnPlayerEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        // Frees the previous MediaPlayer first; the fresh one gets its callbacks, its surface and,
        // on prepare, its volume from this object's fields.
        release();
        state = STATE_IDLE;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            state = STATE_PREPARED;
            // Applies a volume that was set while no prepared player existed.
            mp.setVolume(leftVolume, rightVolume);
            send(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
            if (startWhenPrepared) {
                // Only a positive position seeks, so start() from the beginning skips the seek.
                if (startPosition > 0) {
                    mp.seekTo(startPosition);
                }
                doStart();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            state = STATE_COMPLETED;
            send(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("width", width);
            bundle.putInt("height", height);
            send(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, bundle);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            state = STATE_ERROR;
            Bundle bundle = new Bundle();
            bundle.putInt("what", what);
            bundle.putInt("extra", extra);
            send(OnPlayerEventListener.PLAYER_EVENT_ON_ERROR, bundle);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        send(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, null);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    /** Starts playing from the beginning, preparing the source first when needed. */
    public void start() {
        start(0);
    }

    /** Starts playing at position msec, preparing the source first when needed. */
    public void start(int msec) {
        // Does nothing before setDataSource, after release, or when the source has no path.
        if (mediaPlayer == null || dataSource == null || dataSource.getPath() == null) {
            return;
        }
        startPosition = msec;
        startWhenPrepared = true;
        // The player is already prepared, so it seeks and starts at once. Because start() passes
        // 0, even a paused video starts over, unlike resume.
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETED) {
            if (msec >= 0) {
                mediaPlayer.seekTo(msec);
            }
            doStart();
            return;
        }
        // After stop, a MediaPlayer keeps its path but must be prepared again, so only an idle one
        // gets setDataSource. In PREPARING, the new position and flag are simply picked up by the
        // prepared callback; STARTED and ERROR do nothing here.
        if (state == STATE_IDLE || state == STATE_STOPPED) {
            try {
                if (state == STATE_IDLE) {
                    mediaPlayer.setDataSource(dataSource.getPath());
                }
                state = STATE_PREPARING;
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                // A failing setDataSource or prepareAsync sends a null bundle, unlike the error
                // callback, which sends what and extra. Only setDataSource leaves this state.
                state = STATE_ERROR;
                send(OnPlayerEventListener.PLAYER_EVENT_ON_ERROR, null);
            }
        }
    }

    private void doStart() {
        mediaPlayer.start();
        state = STATE_STARTED;
        send(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
    }

    public void pause() {
        if (mediaPlayer != null && state == STATE_STARTED) {
            mediaPlayer.pause();
            state = STATE_PAUSED;
            send(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        }
    }

    public void resume() {
        if (mediaPlayer != null && state == STATE_PAUSED) {
            mediaPlayer.start();
            state = STATE_STARTED;
            send(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        }
    }

    public void stop() {
        startWhenPrepared = false;
        // Lists only the states in which the MediaPlayer may be stopped; in PREPARING, only the
        // start flag is cleared.
        if (mediaPlayer != null && (state == STATE_STARTED || state == STATE_PAUSED || state == STATE_PREPARED
                || state == STATE_COMPLETED)) {
            mediaPlayer.stop();
            state = STATE_STOPPED;
            send(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
        }
    }

    /** Stops and frees the media player; a new data source is needed to play again. */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = STATE_IDLE;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && state == STATE_STARTED && mediaPlayer.isPlaying();
    }

    public int getState() {
        return state;
    }

    public int getCurrentPosition() {
        return mediaPlayer == null || state == STATE_IDLE || state == STATE_ERROR ? 0 : mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        // Relies on the constant order: IDLE, PREPARING and the negative ERROR all fall below
        // PREPARED and give 0.
        return mediaPlayer == null || state < STATE_PREPARED ? 0 : mediaPlayer.getDuration();
    }

    public int getVideoWidth() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
    }

    /**
     * Stored even without a MediaPlayer, so the next one gets it once prepared.
     */
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    public float getLeftVolume() {
        return leftVolume;
    }

    private void send(int eventCode, Bundle bundle) {
        if (eventListener != null) {
            eventListener.onPlayerEvent(eventCode, bundle);
        }
    }
}
