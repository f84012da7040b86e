package com.melrevan.android.fruit.biz.snapshot;

public class SnapshotManager {

    private static final SnapshotManager INSTANCE = new SnapshotManager();

    public static SnapshotManager getDefault() {
        return INSTANCE;
    }
}
