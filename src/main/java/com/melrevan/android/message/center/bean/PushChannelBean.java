/*
 * Mutable serializable entity holding an app id and a channel, with plain getters and setters and
 * no checks on the values.
 */
package com.melrevan.android.message.center.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class PushChannelBean implements BaseSerializableEntity {
    private String appid;
    private String channel;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }


    public String getAppid() {
        return appid;
    }

    public String getChannel() {
        return channel;
    }
}
