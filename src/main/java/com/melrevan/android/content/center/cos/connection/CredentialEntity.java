/*
 * Holds one authorization payload: a temporary secret id, key and session token with their start
 * and expiry times, plus the storage region and two bucket names. Every field has a plain getter
 * and setter that performs no checks.
 */
package com.melrevan.android.content.center.cos.connection;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class CredentialEntity implements BaseSerializableEntity {
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;
    /**
     * startTime and expiredTime are passed unchanged as the validity window of the session
     * credentials built from this payload.
     */
    private long startTime;
    private long expiredTime;
    /**
     * If region is null or empty, initCos falls back to its default region.
     */
    private String region;
    private String bucket;
    /**
     * Backs the resource-bucket getter, while bucket backs the snapshot-bucket getter.
     */
    private String bucketResource;

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setBucketResource(String bucketResource) {
        this.bucketResource = bucketResource;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getRegion() {
        return region;
    }

    public String getBucket() {
        return bucket;
    }

    public String getBucketResource() {
        return bucketResource;
    }
}
