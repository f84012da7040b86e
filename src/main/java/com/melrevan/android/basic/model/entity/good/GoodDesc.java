/*
 * Holds a product's descriptive attributes as strings and turns the filled ones into an ordered
 * map from Chinese display labels to values. It is also Parcelable, with its own fixed field
 * order.
 */
package com.melrevan.android.basic.model.entity.good;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melrevan.android.framework.entity.BaseParcelableEntity;

import java.util.LinkedHashMap;

/**
 * 商品描述信息
 *
 * @deprecated 此类已经废弃
 */
@Deprecated
public class GoodDesc implements BaseParcelableEntity {

    /**
     * “产地”
     */
    public String productionPlace;

    /**
     * “级别”
     */
    public String level;

    /**
     * “规格”
     */
    public String spec;

    /**
     * “存储方式”
     */
    public String storeWay;

    /**
     * “营养价值”
     */
    public String nutritionValue;

    /**
     * “温馨提示”
     */
    public String warmTip;

    /**
     * Adds each attribute under its label and skips null and empty strings. LinkedHashMap keeps
     * the insertion order: place, spec, level, storage, nutrition, tip. If only spec and warmTip
     * are set, the map holds exactly those two entries in that order; with nothing set it is
     * empty, never null.
     */
    public LinkedHashMap<String, Object> getGoodDescMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(productionPlace)) {
            map.put("产地", productionPlace);
        }

        if (!TextUtils.isEmpty(spec)) {
            map.put("规格", spec);
        }

        if (!TextUtils.isEmpty(level)) {
            map.put("级别", level);
        }

        if (!TextUtils.isEmpty(storeWay)) {
            map.put("存储方式", storeWay);
        }

        if (!TextUtils.isEmpty(nutritionValue)) {
            map.put("营养价值", nutritionValue);
        }

        if (!TextUtils.isEmpty(warmTip)) {
            map.put("温馨提示", warmTip);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order differs from the map order, with spec written last; the Parcel constructor
     * must mirror this sequence exactly or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productionPlace);
        dest.writeString(this.level);
        dest.writeString(this.storeWay);
        dest.writeString(this.nutritionValue);
        dest.writeString(this.warmTip);
        dest.writeString(this.spec);
    }

    public GoodDesc() {
    }

    protected GoodDesc(Parcel in) {
        this.productionPlace = in.readString();
        this.level = in.readString();
        this.storeWay = in.readString();
        this.nutritionValue = in.readString();
        this.warmTip = in.readString();
        this.spec = in.readString();
    }

    public static final Creator<GoodDesc> CREATOR = new Creator<GoodDesc>() {
        @Override
        public GoodDesc createFromParcel(Parcel source) {
            return new GoodDesc(source);
        }

        @Override
        public GoodDesc[] newArray(int size) {
            return new GoodDesc[size];
        }
    };
}
