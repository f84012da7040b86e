/*
 * Lists external navigation apps by package name, display title and a route URL template with %s
 * placeholders. Placeholder count and order vary by entry. BAIDU, TENCENT and GOOGLE each take
 * three values, name then latitude then longitude. GD takes four: a source app name, latitude,
 * longitude and the destination name last.
 */
package com.melrevan.android.thirdparty.map.helper;

public enum MapParams {
    /**百度地图*/
    BAIDU("com.baidu.BaiduMap", "百度地图",  "baidumap://map/direction?destination=name:%s|latlng:%s,%s&mode=driving&coord_type=bd09ll"),
    /**腾讯地图*/
    TENCENT("com.tencent.map", "腾讯地图","qqmap://map/routeplan?type=drive&fromcoord=CurrentLocation&to=%s&tocoord=%s,%s&referer=myapp"),
    /**谷歌地图*/
    GOOGLE("com.google.android.apps.maps", "谷歌地图","google.navigation:q=%s,%s, %s&mode=d"),
    /**高德地图*/
    GD("com.autonavi.minimap", "高德地图","amapuri://route/plan/?sourceApplication=%s&dlat=%s&dlon=%s&dname=%s&dev=0&t=0");

    /**
     * Values are fixed per constant; no shown code reassigns title or mapUrl even though only
     * packageName is final.
     */
    MapParams(String packageName, String title, String mapUrl) {
        this.packageName = packageName;
        this.title = title;
        this.mapUrl = mapUrl;
    }

    private final String packageName;
    private String title;
    private String mapUrl;

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getMapUrl() {
        return mapUrl;
    }
}
