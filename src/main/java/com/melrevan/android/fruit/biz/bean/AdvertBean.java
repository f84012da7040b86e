/*
 * Adds a list position to a base banner, read back as a two-digit label.
 */
package com.melrevan.android.fruit.biz.bean;

import com.melrevan.android.good.api.bean.BannerContent;

public class AdvertBean extends BannerContent {
    //【水果列表】列表位置(不足两位数的，第一位放0)
    private transient int locationIndex;

    public String getLocationIndex() {
        if (locationIndex < 10) {
            return "0" + locationIndex;
        }
        return locationIndex + "";
    }

    public void setLocationIndex(int locationIndex) {
        // Stores one more than given, so index 4 is kept as 5 and getLocationIndex returns "05";
        // index 9 gives "10".
        this.locationIndex = locationIndex + 1;
    }
}
