package com.melrevan.android.content.center.cos.bean;

/** One uploaded file: where it came from and its key in the resource bucket ("/pkg/..."). */
public class CosUploadResult {
    private final String localPath;
    private final String remotePath;

    public CosUploadResult(String localPath, String remotePath) {
        this.localPath = localPath;
        this.remotePath = remotePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getRemotePath() {
        return remotePath;
    }
}
