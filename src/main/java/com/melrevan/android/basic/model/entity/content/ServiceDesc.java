/*
 * Carries one text entry with a picture and a title, and has constants that tell pre-sale entries
 * from after-sale ones. fastjson fills it from a JSON object or, through SupportArrayToBean, from
 * a JSON array, and writes it back as an array. It also travels between Android components as a
 * Parcelable.
 */
package com.melrevan.android.basic.model.entity.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.melrevan.android.framework.entity.ConfigValueSource;

/**
 * 售前、售后模块信息
 *
 * @deprecated 此类已废弃
 */
@Deprecated
@JSONType(parseFeatures = Feature.SupportArrayToBean, serialzeFeatures = SerializerFeature.BeanToArray)
public class ServiceDesc implements Parcelable, ConfigValueSource {


    /**
     * 售前信息
     */
    public static final int TYPE_PRE_SALE = 0;
    /**
     * 售后信息
     */
    public static final int TYPE_AFTER_SALE = 1;

    /*
    * “内容”
    * */
    @JSONField(name = "content")
    public String content;

    /*
   * “图片”
   * */
    @JSONField(alternateNames = {"pic", "httpUrl"})
    public String pic;

    /*
    * “标题”
    * */
    @JSONField(alternateNames = {"title", "detail"})
    public String title;

    public ServiceDesc(String content, String pic, String title) {
        this.content = content;
        this.pic = pic;
        this.title = title;
    }

    public ServiceDesc() {

    }

    /**
     * Returns the content passed through getString from ConfigValueSource rather than the raw
     * field; getPic does the same for pic.
     */
    public String getContent() {
        return getString(content);
    }

    public String getPic() {
        return getString(pic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes content, pic and title in that order; the Parcel constructor below reads them in the
     * same order, so both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.pic);
        dest.writeString(this.title);
    }

    protected ServiceDesc(Parcel in) {
        this.content = in.readString();
        this.pic = in.readString();
        this.title = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<ServiceDesc> CREATOR = new Creator<ServiceDesc>() {
        @Override
        public ServiceDesc createFromParcel(Parcel source) {
            return new ServiceDesc(source);
        }

        @Override
        public ServiceDesc[] newArray(int size) {
            return new ServiceDesc[size];
        }
    };
}
