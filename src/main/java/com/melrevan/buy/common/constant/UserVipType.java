/*
 * Lists member types, each pairing a one-letter code with a display label; the public name field
 * holds the code, not the constant's name().
 */
package com.melrevan.buy.common.constant;

/**
 * 会员类型
 */
public enum UserVipType {
    MEMBER_NORMAL("C", "普通"), HEART_ENJOY_TRY("T", "试用会员"), HEART_ENJOY("F", "心享会员");

    public String name;
    public String desc;


    UserVipType(String name, String desc) {
        this.name = name;
        this.desc = desc;

    }
}
