/*
 * Holds one city as six strings and lets it travel between pages inside a Parcel. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.melrevan.android.store.address.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * A city of the city switcher: its name, ids and centre point, plus the pinyin the list is sorted
 * and grouped by. It travels between pages as the "city" extra.
 */
public class SelectCityBean implements Parcelable, BaseSerializableEntity {
    private String name;
    private String cityID;
    private String cityCode;
    private String lat;
    private String lon;
    private String pinyin;

    public SelectCityBean() {
    }

    /**
     * Reads the strings by position, so this order must match writeToParcel exactly. Swapping two
     * reads would, for example, put the lat value into cityID without any error.
     */
    protected SelectCityBean(Parcel in) {
        name = in.readString();
        cityID = in.readString();
        cityCode = in.readString();
        lat = in.readString();
        lon = in.readString();
        pinyin = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild the bean from a Parcel.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<SelectCityBean> CREATOR = new Creator<SelectCityBean>() {
        @Override
        public SelectCityBean createFromParcel(Parcel in) {
            return new SelectCityBean(in);
        }

        @Override
        public SelectCityBean[] newArray(int size) {
            return new SelectCityBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read in the Parcel constructor, so a new field must be added
        // at the same position in both.
        dest.writeString(name);
        dest.writeString(cityID);
        dest.writeString(cityCode);
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(pinyin);
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
