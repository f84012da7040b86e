/*
 * Carries the new-user section data: a coupon list and a goods list, each with title and subtitle
 * texts, plus two coupon status messages. The list getters substitute an empty list for a missing
 * one, so callers can iterate without null checks.
 */
package com.melrevan.android.fresh.main.newuser.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.ArrayList;
import java.util.List;

public class FreshNewUserBean implements BaseSerializableEntity {

    private List<FreshCouponBean> couponList;

    private String couponsInvalidTip;

    private String couponsIsNullResult;

    private String couponsSubTitle;

    private String couponsTitle;

    private List<DmFreshGoodBean> goodsList;

    private String goodsSubTitle;

    private String goodsTitle;


    /**
     * Stores the given list reference; a null is kept and only hidden by getCouponList.
     */
    public void setCouponList(List<FreshCouponBean> couponList) {
        this.couponList = couponList;
    }

    public void setCouponsInvalidTip(String couponsInvalidTip) {
        this.couponsInvalidTip = couponsInvalidTip;
    }

    public void setCouponsIsNullResult(String couponsIsNullResult) {
        this.couponsIsNullResult = couponsIsNullResult;
    }

    public void setCouponsSubTitle(String couponsSubTitle) {
        this.couponsSubTitle = couponsSubTitle;
    }

    public void setCouponsTitle(String couponsTitle) {
        this.couponsTitle = couponsTitle;
    }

    public void setGoodsList(List<DmFreshGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGoodsSubTitle(String goodsSubTitle) {
        this.goodsSubTitle = goodsSubTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getCouponsInvalidTip() {
        return couponsInvalidTip;
    }

    public String getCouponsIsNullResult() {
        return couponsIsNullResult;
    }


    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsSubTitle() {
        return goodsSubTitle;
    }

    public String getCouponsTitle() {
        return couponsTitle;
    }

    public String getCouponsSubTitle() {
        return couponsSubTitle;
    }

    
    /**
     * The substituted list is created anew on each call and never stored, so items added to it are
     * lost and goodsList stays null.
     */
    public List<DmFreshGoodBean> getGoodsList() {
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    /**
     * Handles null the same way as getGoodsList; a non-null list is returned as is, not copied.
     */
    public List<FreshCouponBean> getCouponList() {
        return couponList == null ? new ArrayList<>() : couponList;
    }


}
