/*
 * Extends BannerContent with a purchased flag, a got flag, a received picture, goods info and a
 * hotZone string that holds a JSON array of regions. The string flags become booleans through the
 * inherited isValueTrue. hotZone is stored unparsed and is decoded into HotZone objects only when
 * getHotZoneList is called.
 */
package com.melrevan.buy.portal.product.domain;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.buy.portal.content.domain.BannerContent;

import java.io.Serializable;
import java.util.List;

public class PromotionBContent extends BannerContent {

    @JSONField(name = "isPurchased")
    private String isPurchased;
    @JSONField(name = "hotZone")
    private String hotZone;
    /**
     * These public fields are bound by their annotations and can also be read or written directly,
     * with no setter in between.
     */
    @JSONField(name = "receicePic")
    public String receicePic;
    /**
     * The raw string behind isGeted(); the method of the same name converts it with isValueTrue.
     */
    @JSONField(name = "isGeted")
    public String isGeted;
    private DmFruitGoodBean goodsInfo;

    public String getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(String isPurchased) {
        this.isPurchased = isPurchased;
    }

    public String getHotZone() {
        return hotZone;
    }

    public void setHotZone(String hotZone) {
        this.hotZone = hotZone;
    }

    /**
     * Does not return the field as stored; the string is run through isValueTrue, which decides
     * which spellings count as true.
     */
    public boolean isPurchased() {
        return isValueTrue(isPurchased);
    }

    public DmFruitGoodBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(DmFruitGoodBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * Parses hotZone anew on every call and returns the list built by JsonFactory, so repeated
     * callers should keep the result. What comes back for a null or malformed string depends on
     * fromJsonArray.
     */
    public List<HotZone> getHotZoneList() {
        return JsonFactory.I.fromJsonArray(hotZone, HotZone.class);
    }

    public boolean isGeted() {
        return isValueTrue(isGeted);
    }

    /**
     * One entry of the hotZone array, filled through its setters during getHotZoneList parsing. A
     * missing numeric key leaves its int field at 0. It is Serializable so lists of regions can be
     * stored or passed as serialized data.
     */
    public static class HotZone implements Serializable {
        private int w;
        private int h;
        private int x;
        private int y;

        private String index;

        public void setH(int h) {
            this.h = h;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setW(int w) {
            this.w = w;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getH() {
            return h;
        }

        public int getW() {
            return w;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public String getIndex() {
            return index;
        }
    }

    @Override
    public String toString() {
        // Prints only fields inherited from BannerContent, so none of this class's own fields
        // appear in the output.
        return "PromotionBContent{" + "openType='" + openType + '\'' + ", openValue='" + openValue + '\'' + ", pic='"
                + pic + '\'' + ", name='" + name + '\'' + ", bannerID='" + bannerID + '\'' + ", isAvailable='"
                + isAvailable + '\'' + ", unavailableDesc='" + unavailableDesc + '\'' + ", wxMiniProgram="
                + wxMiniProgram + ", source='" + source + '\'' + '}';
    }
}
