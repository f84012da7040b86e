/*
 * Holds where an uploaded image lives: its remote URL, storage group, remote file name and local
 * path, plus a separate picUrl, all behind plain getters and setters. It can be passed between
 * Android components as a Parcelable or through Java serialization.
 */
package com.melrevan.android.basic.model.entity.file;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

import java.io.Serializable;

/**
 * 该类已废弃
 */
@Deprecated
public class UploadImage implements BaseParcelableEntity, Serializable {

    /* 文件地址 */
    public String httpUrl;
    /* 文件组名 */
    public String groupName;
    /* 远程文件名 */
    public String remoteFileName;
    /* 图片本地文件地址 */
    public String imgPath;

    public String picUrl;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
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

    public String getImgPath() {
        return imgPath;
    }

    public String getPicUrl() {
        return picUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UploadImage() {
    }

    /**
     * Writes httpUrl, groupName, remoteFileName and imgPath in that order. picUrl is not among
     * them, so after a parcel round trip it is null, while Java serialization keeps it because it
     * is not transient.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.httpUrl);
        dest.writeString(this.groupName);
        dest.writeString(this.remoteFileName);
        dest.writeString(this.imgPath);
    }

    /**
     * Reads the four strings in the exact order writeToParcel wrote them; reordering either side
     * shifts every value into the wrong field.
     */
    protected UploadImage(Parcel in) {
        this.httpUrl = in.readString();
        this.groupName = in.readString();
        this.remoteFileName = in.readString();
        this.imgPath = in.readString();
    }

    public static final Creator<UploadImage> CREATOR = new Creator<UploadImage>() {
        public UploadImage createFromParcel(Parcel source) {
            return new UploadImage(source);
        }

        public UploadImage[] newArray(int size) {
            return new UploadImage[size];
        }
    };
}
