/*
 * Holds one search response as separate lists: accurate matches, fuzzy matches, guesses, sold-out
 * goods and goods still on sale. The plain getters return the stored lists, which may be null.
 * Each getSafe method returns a new ArrayList holding the stored items, or an empty list, so
 * callers never get null and can change it without touching the bean. getSearchResultList joins
 * the on-sale and sold-out rows for display. MultiDmFreshGoodBean wraps each row with an item type
 * for a multi-type list adapter.
 */
package com.melrevan.android.fresh.search.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.ArrayList;
import java.util.List;

public class FreshSearchResultBean {

    private List<DmFreshGoodBean> accurateSearchList;
    private List<DmFreshGoodBean> fuzzySearchList;
    private List<MultiDmFreshGoodBean> mayBeLikeList;
    /**
     * 售罄商品
     */
    private List<MultiDmFreshGoodBean> saleOutList;

    /**
     * 不售罄商品
     */
    private List<MultiDmFreshGoodBean> unSaleOutList;

    public void setAccurateSearchList(List<DmFreshGoodBean> accurateSearchList) {
        this.accurateSearchList = accurateSearchList;
    }

    public void setFuzzySearchList(List<DmFreshGoodBean> fuzzySearchList) {
        this.fuzzySearchList = fuzzySearchList;
    }

    public void setMayBeLikeList(List<MultiDmFreshGoodBean> mayBeLikeList) {
        this.mayBeLikeList = mayBeLikeList;
    }

    public void setSaleOutList(List<MultiDmFreshGoodBean> saleOutList) {
        this.saleOutList = saleOutList;
    }

    public void setUnSaleOutList(List<MultiDmFreshGoodBean> unSaleOutList) {
        this.unSaleOutList = unSaleOutList;
    }

    public List<MultiDmFreshGoodBean> getUnSaleOutList() {
        return unSaleOutList;
    }

    public List<MultiDmFreshGoodBean> getSaleOutList() {
        return saleOutList;
    }

    public List<MultiDmFreshGoodBean> getMayBeLikeList() {
        return mayBeLikeList;
    }

    public List<DmFreshGoodBean> getAccurateSearchList() {
        return accurateSearchList;
    }

    public List<DmFreshGoodBean> getFuzzySearchList() {
        return fuzzySearchList;
    }


    /**
     * 切记:千万不要修改
     */
    public List<DmFreshGoodBean> getSafeAccurateSearchList() {
        // Copies only the list, not the items: for a stored list of 3 goods it returns a new list
        // of the same 3 objects; for null it returns an empty list.
        final List<DmFreshGoodBean> accurateSearchLists = new ArrayList<>();
        if (this.accurateSearchList != null) {
            accurateSearchLists.addAll(this.accurateSearchList);
        }
        return accurateSearchLists;
    }

    /**
     * 切记:千万不要修改
     */
    public List<DmFreshGoodBean> getSafeFuzzySearchList() {
        final List<DmFreshGoodBean> fuzzySearchLists = new ArrayList<>();
        if (this.fuzzySearchList != null) {
            fuzzySearchLists.addAll(this.fuzzySearchList);
        }
        return fuzzySearchLists;
    }


    /**
     * 切记:千万不要修改
     */
    public List<MultiDmFreshGoodBean> getSafeUnSaleOutList() {
        final List<MultiDmFreshGoodBean> unSaleOutLists = new ArrayList<>();
        if (unSaleOutList != null) {
            unSaleOutLists.addAll(unSaleOutList);
        }
        return unSaleOutLists;
    }

    /**
     * 切记:千万不要修改
     */
    public List<MultiDmFreshGoodBean> getSafeSaleOutList() {
        final List<MultiDmFreshGoodBean> saleOutLists = new ArrayList<>();
        if (saleOutList != null) {
            saleOutLists.addAll(saleOutList);
        }
        return saleOutLists;
    }


    /**
     * 切记:千万不要修改
     */
    public List<MultiDmFreshGoodBean> getSafeMayBeLikeList() {
        final List<MultiDmFreshGoodBean> mayBeLikeLists = new ArrayList<>();
        if (mayBeLikeList != null) {
            mayBeLikeLists.addAll(mayBeLikeList);
        }
        return mayBeLikeLists;
    }


    /**
     * 获取搜索结果的所有数据
     */
    public List<MultiDmFreshGoodBean> getSearchResultList() {
        // On-sale rows come first, then sold-out rows; accurate, fuzzy and guessed lists are not
        // included. For 4 on-sale and 2 sold-out rows the result has 6 entries.
        List<MultiDmFreshGoodBean> resultLists = new ArrayList<>();
        resultLists.addAll(getSafeUnSaleOutList());
        resultLists.addAll(getSafeSaleOutList());
        return resultLists;
    }



    /**
     * Only an accurate list that is present and empty counts as empty: a null accurate list
     * returns false, and the fuzzy list is never checked.
     */
    public boolean isSearchEmpty() {
        return (accurateSearchList != null && accurateSearchList.isEmpty());
    }

    /**
     * The adapter picks a row layout from getItemType, which each constructor sets: 0 for a
     * wrapped good, 2 for a sold-out summary row and 3 for the no-argument row.
     */
    public static class MultiDmFreshGoodBean implements MultiItemEntity {
        /**
         * 条目类型
         */
        private int type = 0;

        /**
         * 售罄商品个数
         */
        private int saleOutCount;
        /**
         * 是否展开售罄商品，true:展开
         */
        private boolean openSaleOutGoodList = false;

        private DmFreshGoodBean goodBean;

        @Override
        public int getItemType() {
            return type;
        }


        /**
         * This row carries no good and a sold-out count of 0.
         */
        public MultiDmFreshGoodBean() {
            this.type = 3;
        }


        /**
         * Summary row: the count is the number of sold-out goods, and the flag tells whether their
         * list is expanded; getGoodBean returns null for it.
         */
        public MultiDmFreshGoodBean(int saleOutCount, boolean openSaleOutGoodList) {
            this.saleOutCount = saleOutCount;
            this.openSaleOutGoodList = openSaleOutGoodList;
            this.type = 2;
        }

        public MultiDmFreshGoodBean(DmFreshGoodBean goodBean) {
            this.goodBean = goodBean;
            this.type = 0;
        }

        public int getSaleOutCount() {
            return saleOutCount;
        }

        public boolean isOpenSaleOutGoodList() {
            return openSaleOutGoodList;
        }

        /**
         * Returns null for rows of type 2 and 3, since only the single-argument constructor sets a
         * good.
         */
        public DmFreshGoodBean getGoodBean() {
            return goodBean;
        }
    }
}
