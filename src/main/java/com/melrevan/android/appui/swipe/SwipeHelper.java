package com.melrevan.android.appui.swipe;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the open/closed state of swipe rows by item key, so a row recycled for another item shows
 * that item's state. With open-only-one, opening a row closes every other open row.
 */
public class SwipeHelper {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_OPEN = 1;

    private final Map<String, Integer> mapStates = Collections.synchronizedMap(new HashMap<String, Integer>());
    private final Map<String, SwipeRevealLayout> mapLayouts = Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());
    private volatile boolean openOnlyOne = false;

    /**
     * Ties the row to the item key and shows the state kept for that key (closed by default).
     */
    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        // A reused row is no longer the row of its previous key.
        synchronized (mapLayouts) {
            mapLayouts.values().remove(swipeLayout);
            mapLayouts.put(id, swipeLayout);
        }
        swipeLayout.setSwipeListener(null);
        Integer state = mapStates.get(id);
        if (state != null && state == STATE_OPEN) {
            swipeLayout.open(false);
        } else {
            mapStates.put(id, STATE_CLOSE);
            swipeLayout.close(false);
        }
        swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout view) {
                mapStates.put(id, STATE_OPEN);
                if (openOnlyOne) {
                    closeOthers(id);
                }
            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
                mapStates.put(id, STATE_CLOSE);
            }
        });
    }

    private void closeOthers(String id) {
        String[] keys;
        synchronized (mapStates) {
            keys = mapStates.keySet().toArray(new String[0]);
        }
        for (String key : keys) {
            if (!key.equals(id)) {
                closeLayout(key);
            }
        }
    }

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /**
     * Closes the row of the key (animated when it is bound to a row).
     */
    public void closeLayout(String id) {
        mapStates.put(id, STATE_CLOSE);
        SwipeRevealLayout layout = mapLayouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    /**
     * @return the state of every key bound so far ({@link #STATE_OPEN} or {@link #STATE_CLOSE})
     */
    public Map<String, Integer> getMapStates() {
        return mapStates;
    }

    public int getOpenCount() {
        int count = 0;
        synchronized (mapStates) {
            for (Integer state : mapStates.values()) {
                if (state != null && state == STATE_OPEN) {
                    count++;
                }
            }
        }
        return count;
    }
}
