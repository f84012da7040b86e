/*
 * Maps star counts 0–5 to a grade label, with a static map for lookup by count. Both 0 and 1 share
 * the label "差".
 */
package com.melrevan.buy.portal.order;

import java.util.HashMap;
import java.util.Map;

public enum StarGrade {

    ZERO_STAR(0,"差"),
    ONE_STAR(1,"差"),
    TWO_STAR(2,"不好"),
    THREE_STAR(3,"一般"),
    FOUR_STAR(4,"好"),
    FIVE_STAR(5,"非常好");

    public int star;
    public String gradeName;
    private static final Map<Integer, StarGrade> map = new HashMap<>();

    static {
        for (StarGrade type : StarGrade.values()) {
            map.put(type.star, type);
        }
    }

    StarGrade(int star,String gradeName){
        this.star = star;
        this.gradeName = gradeName;
    }
    /**
     * The int is autoboxed to an Integer key. Any value outside 0..5 returns null.
     */
    public static StarGrade getOrderFlowTypeByStateType(int star) {
        return map.get(star);
    }
}
