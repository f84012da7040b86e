/*
 * Describes a label shown on recommended products: text, image URL and two color strings, which
 * fastjson reads from either an object or an array. The color getters turn the strings into
 * Android color ints and fall back to fixed defaults. isGoodLabelValied reports whether there is
 * text to show.
 */
package com.melrevan.android.basic.model.entity.good;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.melrevan.android.framework.entity.ConfigValueSource;

/**
 * 推荐商品标签
 *
 * @deprecated 此类已废弃
 */
@Deprecated
@JSONType(parseFeatures = Feature.SupportArrayToBean, serialzeFeatures = SerializerFeature.BeanToArray)
public class RecommendLabel implements Parcelable, ConfigValueSource {

    // 标题
    @JSONField(name = "name")
    public String name;

    // 图片地址
    @JSONField(name = "url")
    public String url;

    // 文字颜色
    @JSONField(name = "fontColor")
    public String fontColor;
    // 背景色值
    @JSONField(name = "backgroundColor")
    public String backgroundColor;

    public RecommendLabel() {

    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Falls back to the default passed here when fontColor is empty or cannot be parsed;
     * getBackgroundColor works the same way with its own default.
     */
    public int getFontColor() {//#FF7387
        return getColor(this.fontColor, "#FF7387");
    }

    public int getBackgroundColor() {//#FFF4F6
        return getColor(this.backgroundColor, "#FFF4F6");
    }

    /**
     * Empty or null input returns the parsed default directly. Otherwise a '#' is added when the
     * string has none, so "FFF4F6" becomes "#FFF4F6". Color.parseColor accepts forms such as
     * #RRGGBB and #AARRGGBB and throws IllegalArgumentException for anything else, in which case
     * the default is used.
     */
    private int getColor(String color, String defColor) {
        int colorResult = 0;
        if (TextUtils.isEmpty(color)) {
            colorResult = Color.parseColor(defColor);
        } else {
            try {
                // The check uses contains, not startsWith, so a value like "FF#000" gets no
                // prefix, fails to parse and yields the default.
                if (!color.contains("#")) {
                    color = "#" + color;
                }
                colorResult = Color.parseColor(color);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
                colorResult = Color.parseColor(defColor);
            }
        }
        return colorResult;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.fontColor);
        dest.writeString(this.backgroundColor);
    }

    protected RecommendLabel(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.fontColor = in.readString();
        this.backgroundColor = in.readString();
    }

    public static final Creator<RecommendLabel> CREATOR = new Creator<RecommendLabel>() {
        @Override
        public RecommendLabel createFromParcel(Parcel source) {
            return new RecommendLabel(source);
        }

        @Override
        public RecommendLabel[] newArray(int size) {
            return new RecommendLabel[size];
        }
    };

    /**
     * True only when name is non-null and non-empty; the colors and URL are not checked.
     */
    public boolean isGoodLabelValied() {
        return !TextUtils.isEmpty(name);
    }
}
