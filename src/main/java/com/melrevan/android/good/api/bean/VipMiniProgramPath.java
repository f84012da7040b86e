/*
 * Serializable holder for an activity id and two jump URL strings, set and read back unchanged
 * through setters and getters; every field stays null until its setter runs, since no constructor
 * assigns it.
 */
package com.melrevan.android.good.api.bean;

import java.io.Serializable;

public class VipMiniProgramPath implements Serializable {
    private String activityId;
    private String appJumpUrl;
    private String jumpUrl;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAppJumpUrl(String appJumpUrl) {
        this.appJumpUrl = appJumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getAppJumpUrl() {
        return appJumpUrl;
    }


    public String getActivityId() {
        return activityId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
