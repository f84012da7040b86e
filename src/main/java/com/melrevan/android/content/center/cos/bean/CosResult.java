package com.melrevan.android.content.center.cos.bean;

/** A downloaded file: its key and where it was written. */
public class CosResult {
    private final String key;
    private final String localPath;

    public CosResult(String key, String localPath) {
        this.key = key;
        this.localPath = localPath;
    }

    public String getKey() {
        return key;
    }

    public String getLocalPath() {
        return localPath;
    }
}
