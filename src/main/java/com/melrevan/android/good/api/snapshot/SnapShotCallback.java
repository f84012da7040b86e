package com.melrevan.android.good.api.snapshot;

import java.util.Map;

/**
 * Gets the snapshots asked for, by snapshot id.
 */
public interface SnapShotCallback<T> {

    void onCall(Map<String, T> map);
}
