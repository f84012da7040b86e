/*
 * Lists message groups, each with a fixed display label, and maps a constant name or a label back
 * to its constant. Both lookups return null when nothing matches.
 */
package com.melrevan.android.message.center.bean;

import android.text.TextUtils;

@Deprecated
public enum EMsgGroup {
    /**订单动态*/
    ORDER("订单动态"),
    /**精选活动*/
    ACTIVITY("精选活动"),
    NOTICE("通知消息"),
    /**客服消息*/
    CUSTOMER("客服消息");

    private final String groupName;

    /**
     * 获取消息类型标签
     */
    public String getGroupName() {
        return this.groupName;
    }

    EMsgGroup(String groupName) {
        this.groupName = groupName;
    }

    /**
     * 根据传入的名称来获取其对应的枚举实例，未找到则返回 null
     *
     * @param name
     *            名称
     */
    public static EMsgGroup enumOf(String name) {
        // The name must match exactly and case matters, so "ORDER" finds ORDER, while "order" or
        // null returns null.
        for (EMsgGroup item : EMsgGroup.values()) {
            if (item.name().equals(name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 根据传入的标签来获取其对应的枚举实例，未找到则返回 null
     *
     * @param name
     *            名称
     */
    public static EMsgGroup enumByGroupName(String name) {
        for (EMsgGroup item : EMsgGroup.values()) {
            // Constants with an empty label are skipped, so an empty argument never matches.
            if (!TextUtils.isEmpty(item.getGroupName())) {
                if (item.getGroupName().equals(name)) {
                    return item;
                }
            }
        }
        return null;
    }
}
