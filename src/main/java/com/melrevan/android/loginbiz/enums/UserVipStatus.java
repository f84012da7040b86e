/*
 * Three member states, each pairing a string code from "0" to "2" with a description.
 */
package com.melrevan.android.loginbiz.enums;

public enum  UserVipStatus {
    NOMAL("0","普通"),
    SUPERVIP("1","正式付费会员"),
    TRIALPAID("2","试用付费会员");

    UserVipStatus(String code,String desc){
        this.code = code;
        this.desc = desc;
    }

    String code;
    String desc;
}
