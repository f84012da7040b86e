/*
 * Holds one uploaded image's URL, group name and remote file name, with plain setters and getters.
 */
package com.melrevan.android.fruit.project.order.refund.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class UploadImageBean implements BaseSerializableEntity{
    /**
     * The fields are public, so code can change them without going through the setters.
     */
    public String httpUrl;
    public String groupName;
    public String remoteFileName;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setRemoteFileName(String remoteFileName) {
        this.remoteFileName = remoteFileName;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRemoteFileName() {
        return remoteFileName;
    }
}
