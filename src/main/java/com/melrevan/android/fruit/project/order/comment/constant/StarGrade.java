/*
 * Maps a whole star count from 0 to 5 to its grade label through a static table filled from every
 * constant when the enum loads.
 */
package com.melrevan.android.fruit.project.order.comment.constant;

import java.util.HashMap;
import java.util.Map;

public enum StarGrade {
    ZERO_STAR(0, "差"),
    ONE_STAR(1,"差"),
    TWO_STAR(2, "不好"),
    THREE_STAR(3, "一般"),
    FOUR_STAR(4, "好"),
    FIVE_STAR(5, "非常好"),
    ;

    private int star;

    private String gradeName;

    StarGrade(int star, String gradeName) {
        this.star = star;
        this.gradeName = gradeName;
    }

    /**
     * Keyed by star count; a lookup for any other count returns null, so callers must keep ratings
     * within 0 to 5.
     */
    private static final Map<Integer, StarGrade> map = new HashMap<>();

    static {
        for (StarGrade pageOrderType : values()) {
            map.put(pageOrderType.star, pageOrderType);
        }
    }

    public static StarGrade getOrderFlowTypeByStateType(int state) {
        return map.get(state);
    }

    public String getGradeName() {
        return gradeName;
    }
}
