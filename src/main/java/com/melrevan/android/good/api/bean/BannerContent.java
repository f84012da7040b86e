/*
 * Carries one banner entry as a plain mutable holder. Each field is set and read only through its
 * own setter and getter, with no checks or derived values. Like BaseShareBean, it implements
 * BaseSerializableEntity.
 */
package com.melrevan.android.good.api.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * banner内容
 */
public class BannerContent implements BaseSerializableEntity {
    private String bannerID;
    private String name;
    private String openType;
    private String openValue;
    /**
     * fastjson fills pic from a key named pic, picUrl or imageUrl. Payloads that name the image
     * differently still fill this one field, and getPic returns it.
     */
    @JSONField(alternateNames = {"pic", "picUrl", "imageUrl"})
    private String pic;
    private String source;
    /**
     * Held as a nested WxMiniProgram object rather than a String, and null until set, since no
     * default is assigned.
     */
    private WxMiniProgram wxMiniProgram;

    public void setBannerID(String bannerID) {
        this.bannerID = bannerID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setOpenValue(String openValue) {
        this.openValue = openValue;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setWxMiniProgram(WxMiniProgram wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    public String getBannerID() {
        return bannerID;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOpenValue() {
        return openValue;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public WxMiniProgram getWxMiniProgram() {
        return wxMiniProgram;
    }

    public String getSource() {
        return source;
    }
}
