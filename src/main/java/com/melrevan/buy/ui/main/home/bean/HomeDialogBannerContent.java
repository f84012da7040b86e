/*
 * Extends the banner content model with the fields a home-page popup needs: a popup type code,
 * picture URLs for the address bar and tools areas, and a coupon list. Each of the four
 * is...Dialog checks compares popupType with one fixed code from "1" to "4" using
 * TextUtils.equals. At most one check can be true at a time, and a null popupType matches none of
 * them.
 */
package com.melrevan.buy.ui.main.home.bean;

import android.text.TextUtils;

import com.melrevan.buy.portal.account.domain.Coupon;
import com.melrevan.buy.portal.content.domain.BannerContent;

import java.util.List;

public class HomeDialogBannerContent extends BannerContent {
    /**
     * 弹窗类型，取值见下方常量
     */
    private String popupType;
    /**
     * 顶部地址栏区域图片
     */
    private String topAddressViewPicUrl;
    /**
     * 工具栏区域图片
     */
    private String toolsViewPicUrl;
    /**
     * 优惠券列表
     */
    private List<Coupon> couponList;

    /**
     * These are instance fields, not static constants, and each holds the code that its matching
     * is...Dialog method compares against.
     */
    private String HOME_ACTIVITY_DIALOG = "1";
    private String HOME_VIP_RENEW_DIALOG = "2";
    private String HOME_RED_PACKAGE_DIALOG = "3";
    private String HOME_ACTIVITY_RED_PACKAGE_DIALOG = "4";

    public String getPopupType() {
        return popupType;
    }

    public void setPopupType(String popupType) {
        this.popupType = popupType;
    }

    public String getTopAddressViewPicUrl() {
        return topAddressViewPicUrl;
    }

    public void setTopAddressViewPicUrl(String topAddressViewPicUrl) {
        this.topAddressViewPicUrl = topAddressViewPicUrl;
    }

    public String getToolsViewPicUrl() {
        return toolsViewPicUrl;
    }

    public void setToolsViewPicUrl(String toolsViewPicUrl) {
        this.toolsViewPicUrl = toolsViewPicUrl;
    }

    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    /**
     * True only for a non-null list with at least one coupon, so both null and an empty list give
     * false.
     */
    public boolean isCouponListNotEmpty() {
        return getCouponList() != null && getCouponList().size() > 0;
    }

    /**
     * 弹窗类型是首页活动弹窗
     */
    public boolean isHomeActivityDialog() {
        return TextUtils.equals(HOME_ACTIVITY_DIALOG, popupType);
    }

    /**
     * 弹窗类型是会员续费弹窗
     */
    public boolean isVipRenewDialog() {
        return TextUtils.equals(HOME_VIP_RENEW_DIALOG, popupType);
    }

    /**
     * 首页弹窗红包
     */
    public boolean isRedPackageDialog() {
        return TextUtils.equals(HOME_RED_PACKAGE_DIALOG, popupType);
    }

    /**
     * 首页活动红包
     */
    public boolean isActivityRedPackageDialog() {
        return TextUtils.equals(HOME_ACTIVITY_RED_PACKAGE_DIALOG, popupType);
    }
}
