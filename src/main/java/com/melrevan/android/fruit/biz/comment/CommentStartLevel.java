/*
 * Review star levels, each pairing a star value with a description; findStartLevel maps a numeric
 * score back to its level.
 */
package com.melrevan.android.fruit.biz.comment;

public enum CommentStartLevel {// 评价星级
    FIVE(5f, "非常好吃"),
    FOUR(4f, "好吃"),
    THREE(3f, "一般"),
    TWO(2f, "凑合"),
    ONE(1f, "不好吃");

    private float start;
    private String desc;

    CommentStartLevel(float start, String desc) {
        this.start = start;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Matches by exact float equality, so only the whole values 1 to 5 find a level; anything
     * else, e.g. 4.5 or 0, falls back to FIVE.
     */
    public static CommentStartLevel findStartLevel(float serviceStar) {
        CommentStartLevel[] values = CommentStartLevel.values();
        for (CommentStartLevel value : values) {
            if (value.start == serviceStar) {
                return value;
            }
        }
        return FIVE;
    }

}
