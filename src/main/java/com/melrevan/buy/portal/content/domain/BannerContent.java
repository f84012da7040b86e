/*
 * Banner entry that fastjson can read from an object using any of several key spellings. Through
 * the JSONType features it can also be read from a JSON array and is written back out as an array.
 * Instances come from parsing with the setters, or from the Builder, which collects values and
 * passes itself to the constructor. The pair bannerID and pic decides equals and hashCode, and
 * isCanClick reads the availability flag.
 */
package com.melrevan.buy.portal.content.domain;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.melrevan.android.framework.entity.ConfigValueSource;
import com.melrevan.android.good.api.bean.WxMiniProgram;

import java.io.Serializable;

/**
 * 对应服务端BannerContent
 */
@JSONType(parseFeatures = {Feature.SupportArrayToBean},
        serialzeFeatures = {SerializerFeature.BeanToArray})
public class BannerContent implements Serializable, ConfigValueSource {

    @JSONField(name = "openType")
    public String openType;
    @JSONField(name = "openValue")
    public String openValue;
    // Filled from whichever of pic, picUrl or imageUrl the JSON carries.
    @JSONField(alternateNames = {"pic","picUrl", "imageUrl"})
    public String pic;
    // Accepts either name or bannerName from the JSON.
    @JSONField(alternateNames = {"name","bannerName"})
    public String name;
    // Accepts either bannerID or activityID from the JSON.
    @JSONField(alternateNames = {"bannerID","activityID"})
    public String bannerID;
    @JSONField(name = "isAvailable")
    public String isAvailable;
    @JSONField(name = "unavailableDesc")
    public String unavailableDesc;
    @JSONField(name = "wxMiniProgram")
    public WxMiniProgram wxMiniProgram;
    @JSONField(name = "source")
    public String source;

    public void setBannerID(String bannerID) {
        this.bannerID = bannerID;
    }
    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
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
    public void setUnavailableDesc(String unavailableDesc) {
        this.unavailableDesc = unavailableDesc;
    }
    public void setWxMiniProgram(WxMiniProgram wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    public BannerContent(){}

    // Copies the builder's values field by field. The builder has no bannerID, so a banner built
    // this way gets bannerID only through setBannerID.
    public BannerContent(Builder builder) {
        openType = builder.openType;
        openValue = builder.openValue;
        pic = builder.pic;
        name = builder.name;
        isAvailable = builder.isAvailable;
        unavailableDesc = builder.unavailableDesc;
        wxMiniProgram = builder.wxMiniProgram;
        source = builder.source;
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

    public String getName(){
        return name;
    }

    public String getBannerID() {
        return bannerID;
    }

    public String getIsAvailable() { return isAvailable; }

    public String getUnavailableDesc() { return unavailableDesc; }

    public WxMiniProgram getWxMiniProgram() { return wxMiniProgram; }

    public String getSource() { return source; }

    // Two banners are equal when bannerID and pic both match; every other field is ignored.
    // TextUtils.equals counts two nulls as equal, so two banners with both fields null are equal.
    // Any object that is not a BannerContent, including null, gives false.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BannerContent) {
            BannerContent compare = (BannerContent) obj;
            return TextUtils.equals(compare.bannerID, bannerID)
                    && TextUtils.equals(compare.pic, pic);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields as equals, counting null as 0, so equal banners get equal
        // hashes. Changing only one of the two methods would break HashMap and HashSet lookups.
        int result = bannerID != null ? bannerID.hashCode() : 0;
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        return result;
    }

    // Exact, case-sensitive match on "Y", so null, "y" or "N" all mean not clickable.
    public boolean isCanClick() {
        return "Y".equals(isAvailable);
    }

    // Lists every field except source.
    @Override
    public String toString() {
        return "BannerContent{" +
                "openType='" + openType + '\'' +
                ", openValue='" + openValue + '\'' +
                ", pic='" + pic + '\'' +
                ", name='" + name + '\'' +
                ", bannerID='" + bannerID + '\'' +
                ", isAvailable='" + isAvailable + '\'' +
                ", unavailableDesc='" + unavailableDesc + '\'' +
                ", wxMiniProgram='" + wxMiniProgram + '\'' +
                '}';
    }

    // Fluent builder whose setters each return this so calls can be chained. build() creates a new
    // BannerContent from the current values, so one builder can produce several banners.
    public static class Builder {
        public String openType;
        public String openValue;
        public String pic;
        public String name;
        public String isAvailable;
        public String unavailableDesc;
        public WxMiniProgram wxMiniProgram;
        public String source;

        public  BannerContent.Builder openType(String openType) {
            this.openType = openType;
            return this;
        }

        public  BannerContent.Builder openValue(String openValue) {
            this.openValue = openValue;
            return this;
        }

        public BannerContent.Builder source(String source) {
            this.source = source;
            return this;
        }

        public BannerContent.Builder pic(String pic) {
            this.pic = pic;
            return this;
        }

        public BannerContent.Builder name(String name) {
            this.name=name;
            return this;
        }

        public BannerContent.Builder isAvailable(String isAvailable) {
            this.isAvailable=isAvailable;
            return this;
        }

        public BannerContent.Builder unavailableDesc(String unavailableDesc) {
            this.unavailableDesc=unavailableDesc;
            return this;
        }

        public BannerContent.Builder wxMiniProgram(WxMiniProgram wxMiniProgram) {
            this.wxMiniProgram=wxMiniProgram;
            return this;
        }

        /**
         * Each call returns a fresh instance; changing the builder later does not affect banners
         * already built.
         */
        public BannerContent build() {
            return new BannerContent(this);
        }
    }
}
