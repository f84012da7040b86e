/*
 * Holds user-facing error messages, one text per constant, which toString returns unchanged.
 */
package com.melrevan.android.baidumaplibs.v2.constant;

public enum ErrorMessageMode {

    ERROR_NETWORK("无法连接到网络"),

    ERROR_GPS("您未开启定位服务，无法获取当前定位信息"),

    ERROR_PAGODA_NO_SERVICE("该城市尚未开通线上示例商城服务，敬请期待");

    ErrorMessageMode(String value) {
        mValue = value;
    }

    public String mValue;

    @Override
    public String toString() {
        return mValue;
    }
}
