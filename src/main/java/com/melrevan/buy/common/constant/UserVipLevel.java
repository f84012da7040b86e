/*
 * Maps server membership level IDs ("1" to "4", or empty) to constants through a static table
 * filled once at class load. Lookups fall back to NONE for any unknown ID, and getLevelID turns a
 * constant's string ID into a zero-based number.
 */
package com.melrevan.buy.common.constant;

import com.melrevan.android.tools.utils.PriceUtils;

import java.util.HashMap;
import java.util.Map;

public enum UserVipLevel {
    /**
     * 普通会员
     */
    COMMON("1") {
    },
    /**
     * 白银会员
     */
    SILVER("2") {
    },
    /**
     * 黄金会员
     */
    GOLD("3") {
        },
    /**
     * 至尊会员
     */
    DIAMOND("4") {
    },
    /**
     * 无会员
     */
    NONE("") {
    };
    private String levelID;
    public static Map<String, UserVipLevel> map = new HashMap<>();

    static {
        for (UserVipLevel levelNote : values()) {
            map.put(levelNote.levelID, levelNote);
        }
    }

    UserVipLevel(String id) {
        this.levelID = id;
    }

    //根据会员ID获取会员信息
    public static UserVipLevel getVipByLevelID(String levelID) {
        // Any ID missing from the table, including null, resolves to NONE.
        return map.get(levelID) == null ? NONE : map.get(levelID);
    }

    /**
     * 获取Vip会员对应等级ID
     * 服务端的Vip会员等级ID是从1开始递增，
     * 这里返回的会员等级从0开始，
     * 所以，服务端的会员等级ID = 客户端等级ID + 1，
     * 若外部使用，获取vip会员等级ID时，所获值需要加1处理。
     *
     * @return vip 等级ID
     */
    public int getLevelID() {
        // Zero-based by subtracting one from the parsed ID: GOLD's "3" parses to 3 and returns 2.
        return PriceUtils.parseInt(levelID, 0) - 1;
    }
}
