/*
 * Sums weights; the list overload adds up the single-good result for each element.
 */
package com.melrevan.buy.model.entity.good;

import com.melrevan.android.tools.utils.PriceUtils;

import java.util.List;

/** Weight of settlement goods: each good's weight times its count. */
public class GoodWeightUtils {

    public static double caculateTotalGoodListWeight(Good good) {
        // A null good counts as 0. If the weight parses to 1.5 and count is 2, the result is 3.0.
        return good == null ? 0d : PriceUtils.parseDouble(good.weight) * good.count;
    }

    public static double caculateTotalGoodListWeight(List<Good> goods) {
        double total = 0d;
        // A null list returns 0, and so does an empty list, since the loop never runs.
        if (goods != null) {
            for (Good good : goods) {
                total += caculateTotalGoodListWeight(good);
            }
        }
        return total;
    }
}
