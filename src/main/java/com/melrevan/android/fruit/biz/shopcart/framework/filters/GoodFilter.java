/*
 * Records which cart rows are ticked, keyed by ShopCartGoodInfoBuilder, so one goods with
 * different services is ticked row by row. Both shared filters are RowFilter and keep only the
 * rows that differ from their default. addCondition ticks a row, removeCondition unticks it, and
 * doFilter reads the tick.
 */
package com.melrevan.android.fruit.biz.shopcart.framework.filters;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.shopcart.framework.ShopCartGoodInfoBuilder;

import java.util.HashSet;
import java.util.Set;

/**
 * 购物车勾选条件：NORMAL 为结算勾选（加入购物车的商品默认勾选），EDIT 为编辑删除勾选（默认不勾选）。
 * 勾选按购物车行（商品编码 + 所选服务）记录。
 */
public interface GoodFilter<T extends DmFruitGoodBean> {

    GoodFilter<DmFruitGoodBean> NORMAL = new RowFilter(true);

    GoodFilter<DmFruitGoodBean> EDIT = new RowFilter(false);

    void addCondition(T goodBean);

    void removeCondition(T goodBean);

    boolean doFilter(T goodBean);

    /**
     * Keeps the rows that differ from the default: unticked rows for a filter that ticks by
     * default, ticked rows otherwise.
     */
    final class RowFilter implements GoodFilter<DmFruitGoodBean> {
        private final boolean selectedByDefault;
        /**
         * Keys of the rows that differ from the default. Every method locks the instance, because
         * NORMAL and EDIT are shared across callers.
         */
        private final Set<String> exceptions = new HashSet<>();

        RowFilter(boolean selectedByDefault) {
            this.selectedByDefault = selectedByDefault;
        }

        @Override
        public synchronized void addCondition(DmFruitGoodBean goodBean) {
            if (goodBean == null) return;
            String key = ShopCartGoodInfoBuilder.build(goodBean);
            // Ticking under a ticked default drops any exception for the row; under an unticked
            // default it records one.
            if (selectedByDefault) exceptions.remove(key);
            else exceptions.add(key);
        }

        @Override
        public synchronized void removeCondition(DmFruitGoodBean goodBean) {
            if (goodBean == null) return;
            String key = ShopCartGoodInfoBuilder.build(goodBean);
            // Unticking does the reverse: NORMAL records the key, EDIT drops it.
            if (selectedByDefault) exceptions.add(key);
            else exceptions.remove(key);
        }

        @Override
        public synchronized boolean doFilter(DmFruitGoodBean goodBean) {
            if (goodBean == null) return false;
            // Default and membership are combined by inequality. With NORMAL, an absent key
            // answers true and a present key false; EDIT answers the reverse. A null bean counts
            // as unticked.
            return selectedByDefault != exceptions.contains(ShopCartGoodInfoBuilder.build(goodBean));
        }

        /** Back to the default: all ticked (NORMAL) or none ticked (EDIT). */
        public synchronized void reset() {
            exceptions.clear();
        }
    }
}
