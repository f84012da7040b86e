/*
 * Carries one search response: exact-match and fuzzy-match goods, plus guess-you-like, sold-out
 * and in-stock items wrapped as typed list rows. The raw getters return the stored lists, which
 * may be null. The getSafe variants copy each list into a new ArrayList, so callers always get a
 * non-null list they can change without touching the stored one. getSearchResultList joins the
 * in-stock rows ahead of the sold-out rows. The nested row class fixes its item type in its
 * constructor, and a multi-type adapter reads that type through getItemType.
 */
package com.melrevan.android.fruitbiz.search.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResultBean implements Serializable {

    //单个商品
    public static final int DM_GOOD = 1;
    //B2C
    public static final int DM_B2C = 2;
    //多个售罄商品合并信息
    public static final int DM_SALE_OUT_MERGE = 3;
    //猜你喜欢
    public static final int DM_MAY_BE_LIKE_HEADER = 4;

    //-------------------------------搜索商品---------------------------
    /**
     * 精确匹配的商品列表
     */
    private List<DmFruitGoodBean> accurateSearchList;

    /**
     * 模糊匹配的商品列表
     */
    private List<DmFruitGoodBean> fuzzySearchList;

    /**
     * 猜你喜欢的商品列表
     */
    private List<MultiDmSearchItemBean> mayBeLikeList;

    /**
     * 售罄的商品列表
     */
    private List<MultiDmSearchItemBean> saleOutList;

    /**
     * 未售罄的商品列表
     */
    private List<MultiDmSearchItemBean> unSaleOutList;

    public void setAccurateSearchList(List<DmFruitGoodBean> accurateSearchList) {
        this.accurateSearchList = accurateSearchList;
    }

    public void setFuzzySearchList(List<DmFruitGoodBean> fuzzySearchList) {
        this.fuzzySearchList = fuzzySearchList;
    }

    public void setMayBeLikeList(List<MultiDmSearchItemBean> mayBeLikeList) {
        this.mayBeLikeList = mayBeLikeList;
    }

    public void setSaleOutList(List<MultiDmSearchItemBean> saleOutList) {
        this.saleOutList = saleOutList;
    }

    public void setUnSaleOutList(List<MultiDmSearchItemBean> unSaleOutList) {
        this.unSaleOutList = unSaleOutList;
    }

    public List<MultiDmSearchItemBean> getUnSaleOutList() {
        return unSaleOutList;
    }

    public List<MultiDmSearchItemBean> getSaleOutList() {
        return saleOutList;
    }

    public List<MultiDmSearchItemBean> getMayBeLikeList() {
        return mayBeLikeList;
    }

    /**
     * 获取精确匹配的商品列表
     */
    public List<DmFruitGoodBean> getAccurateSearchList() {
        return accurateSearchList;
    }

    /**
     * 获取模糊匹配的商品列表
     */
    public List<DmFruitGoodBean> getFuzzySearchList() {
        return fuzzySearchList;
    }

    //原列表可能为null，此方法返回副本，保证不会返回null
    public List<DmFruitGoodBean> getSafeAccurateSearchList() {
        // A new list is built on every call, so adding to or removing from the result never
        // changes accurateSearchList; the elements themselves are shared, not copied.
        List<DmFruitGoodBean> resultList = new ArrayList<>();
        if (null != accurateSearchList) {
            resultList.addAll(accurateSearchList);
        }
        return resultList;
    }

    //原列表可能为null，此方法返回副本，保证不会返回null
    public List<DmFruitGoodBean> getSafeFuzzySearchList() {
        List<DmFruitGoodBean> resultList = new ArrayList<>();
        if (null != fuzzySearchList) {
            resultList.addAll(fuzzySearchList);
        }
        return resultList;
    }

    //原列表可能为null，此方法返回副本，保证不会返回null
    public List<MultiDmSearchItemBean> getSafeMayBeLikeList() {
        List<MultiDmSearchItemBean> resultList = new ArrayList<>();
        if (null != mayBeLikeList) {
            resultList.addAll(mayBeLikeList);
        }
        return resultList;
    }

    //原列表可能为null，此方法返回副本，保证不会返回null
    public List<MultiDmSearchItemBean> getSafeUnSaleOutList() {
        List<MultiDmSearchItemBean> resultList = new ArrayList<>();
        if (null != unSaleOutList) {
            resultList.addAll(unSaleOutList);
        }
        return resultList;
    }

    //原列表可能为null，此方法返回副本，保证不会返回null
    public List<MultiDmSearchItemBean> getSafeSaleOutList() {
        List<MultiDmSearchItemBean> resultList = new ArrayList<>();
        if (null != saleOutList) {
            resultList.addAll(saleOutList);
        }
        return resultList;
    }

    /**
     * 搜索结果商品列表（未售罄商品在前，售罄商品在后）
     */
    public List<MultiDmSearchItemBean> getSearchResultList() {
        List<MultiDmSearchItemBean> searchResultList = new ArrayList<>();
        // In-stock rows come first and sold-out rows after; for example, 3 in-stock and 2 sold-out
        // rows give a 5-row list with the sold-out rows at indexes 3 and 4. A null source list
        // adds nothing.
        searchResultList.addAll(getSafeUnSaleOutList());
        searchResultList.addAll(getSafeSaleOutList());
        return searchResultList;
    }

    public boolean isSearchEmpty() {
        // True only when the exact-match list has been set and is empty. A null list counts as not
        // empty, and the fuzzy and other lists are never checked.
        return null != accurateSearchList && accurateSearchList.isEmpty();
    }



    /**
     * One row of the search list; which constructor runs decides the type that getItemType
     * returns.
     */
    public static class MultiDmSearchItemBean implements MultiItemEntity {

        /**
         * 售罄商品列表是否被展开
         */
        private boolean openSaleOutGoodList = false;
        private DmFruitGoodBean goodBean;
        /**
         * -1 is only a default, because every constructor overwrites it.
         */
        private int type = -1;
        private int saleOutCount;

        public MultiDmSearchItemBean() {
            // The no-argument form builds the guess-you-like header row, which has no good and a
            // sold-out count of zero.
            type = DM_MAY_BE_LIKE_HEADER;
        }

        public MultiDmSearchItemBean(int saleOutCount, boolean openSaleOutGoodList) {
            this.saleOutCount = saleOutCount;
            this.openSaleOutGoodList = openSaleOutGoodList;
            // The merged sold-out row, where saleOutCount is the number to show and
            // openSaleOutGoodList records whether the sold-out goods are expanded.
            type = DM_SALE_OUT_MERGE;
        }

        public MultiDmSearchItemBean(DmFruitGoodBean goodBean) {
            this.goodBean = goodBean;
            // goodBean must not be null, since isB2c is called on it; a B2C good gets DM_B2C and
            // any other good gets DM_GOOD.
            type = goodBean.isB2c() ? DM_B2C : DM_GOOD;
        }

        public int getSaleOutCount() {
            return saleOutCount;
        }

        public boolean isOpenSaleOutGoodList() {
            return openSaleOutGoodList;
        }

        public DmFruitGoodBean getGoodBean() {
            return goodBean;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
