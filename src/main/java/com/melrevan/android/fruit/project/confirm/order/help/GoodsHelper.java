package com.melrevan.android.fruit.project.confirm.order.help;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.project.confirm.order.bean.DmFruitConfirmOrderGoodsBean;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Questions about the goods of a settlement (counts, ids, which kinds the invalid goods are).
 */
public final class GoodsHelper {

    private GoodsHelper() {
    }

    /** Pieces in the list. */
    public static int getGoodsTotalNumber(List<DmFruitConfirmOrderGoodsBean> goods) {
        int total = 0;
        if (goods != null) {
            for (DmFruitConfirmOrderGoodsBean good : goods) total += good.getCount();
        }
        return total;
    }

    public static List<String> getGoodsIds(List<DmFruitConfirmOrderGoodsBean> goods) {
        List<String> ids = new ArrayList<>();
        if (goods != null) {
            for (DmFruitConfirmOrderGoodsBean good : goods) ids.add(good.getGoodsId());
        }
        return ids;
    }

    /** True when some of the ids was not seen invalid before. */
    public static boolean notContainsInvalidGoodsId(Collection<String> historyIds, List<String> ids) {
        for (String id : ids) {
            if (historyIds == null || !historyIds.contains(id)) return true;
        }
        return false;
    }

    /** The goods that carry a service (box, packaging). */
    public static List<DmFruitConfirmOrderGoodsBean> getSpecsServiceListGoods(List<DmFruitConfirmOrderGoodsBean> goods) {
        List<DmFruitConfirmOrderGoodsBean> result = new ArrayList<>();
        if (goods != null) {
            for (DmFruitConfirmOrderGoodsBean good : goods) {
                if (!good.getSelectSpecsServiceList().isEmpty()) result.add(good);
            }
        }
        return result;
    }

    /** The goods at member price, in fen. */
    public static double getTotalValidGoodMemberPrice(List<DmFruitConfirmOrderGoodsBean> goods) {
        double total = 0;
        if (goods != null) {
            for (DmFruitConfirmOrderGoodsBean good : goods) {
                total += PriceUtils.parseDouble(good.getMemberPrice()) * good.getCount();
            }
        }
        return total;
    }

    /** An ended activity: the goods are settled again without their activity. */
    public static void clearGoodsActivityCode(List<DmFruitGoodBean> goods) {
        if (goods == null) return;
        for (DmFruitGoodBean good : goods) {
            good.setActivityCode(null);
            good.setActivityPrice(null);
        }
    }

    /** Some invalid goods can only be picked up in the store. */
    public static boolean isInvalidContainTakeGoods(List<DmFruitConfirmOrderGoodsBean> goods) {
        if (goods != null) {
            for (DmFruitConfirmOrderGoodsBean good : goods) {
                if (good.get().isTakeInStoreGood()) return true;
            }
        }
        return false;
    }

    /** Some invalid goods are nationwide goods. */
    public static boolean isInvalidContainB2cGoods(List<DmFruitConfirmOrderGoodsBean> goods) {
        if (goods != null) {
            for (DmFruitConfirmOrderGoodsBean good : goods) {
                if (good.isB2c()) return true;
            }
        }
        return false;
    }

    /** Some invalid goods can only be delivered. */
    public static boolean isInvalidContainDeliveryOnlyGoods(List<DmFruitConfirmOrderGoodsBean> goods) {
        if (goods != null) {
            for (DmFruitConfirmOrderGoodsBean good : goods) {
                if ("1".equals(good.getIsDeliveryOnly())) return true;
            }
        }
        return false;
    }
}
