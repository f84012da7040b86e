package com.melrevan.android.message.center;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/** The unread message count of the current user and the screens that show it. */
public class MessageCenterManager {
    private static final MessageCenterManager INSTANCE = new MessageCenterManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Map<String, UnreadCountListener> listeners = new LinkedHashMap<>();
    private volatile int unreadCount;

    public interface UnreadCountListener {
        void onUnreadCountChange(int count);
    }

    public static MessageCenterManager getInstance() {
        return INSTANCE;
    }

    /** Registers listener under tag (replacing one with the same tag) and tells it the count. */
    public synchronized void addMsgUnreadCountListener(String tag, UnreadCountListener listener) {
        listeners.put(tag, listener);
        final int count = unreadCount;
        MAIN.post(() -> listener.onUnreadCountChange(count));
    }

    public int getAllUnReadCount() {
        return unreadCount;
    }

    void setUnreadCount(final int count) {
        unreadCount = count;
        final UnreadCountListener[] current;
        synchronized (this) {
            current = listeners.values().toArray(new UnreadCountListener[0]);
        }
        MAIN.post(() -> {
            for (UnreadCountListener listener : current) {
                listener.onUnreadCountChange(count);
            }
        });
    }
}
