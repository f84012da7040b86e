/*
 * Holds the data of one composite activity page: identifiers, a status code, a title, page
 * colours, mini-program share data and an ordered list of TogetherBean modules. Besides plain
 * accessors, it works out which image to share. It tries the card picture from the share base
 * first, then the first picture of the first module, then the base share picture. The status code
 * is read by two checks, one for not started and one for finished.
 */
package com.melrevan.android.fresh.composite.bean;

import android.text.TextUtils;

import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.good.api.bean.BaseShareBean;
import com.melrevan.android.good.api.bean.WxMiniProgram;

import java.io.Serializable;
import java.util.List;

public class FreshCompositeBean extends BaseShareBean implements BaseSerializableEntity {

    private String cityID;
    private String name;
    private String activityID;
    private String activityStatus;
    private String pageTitle;
    /**
     * May be null; read it through getPageConfig, which never returns null.
     */
    private PageConfig pageConfig;
    private WxMiniProgram shareWxMiniProgram;
    private String superVipShopSupport;
    /**
     * Only the first entry is consulted when choosing the share image in getHeadSharePic.
     */
    private List<TogetherBean> togetherModuleList;

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageConfig(PageConfig pageConfig) {
        this.pageConfig = pageConfig;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setShareWxMiniProgram(WxMiniProgram shareWxMiniProgram) {
        this.shareWxMiniProgram = shareWxMiniProgram;
    }

    public void setSuperVipShopSupport(String superVipShopSupport) {
        this.superVipShopSupport = superVipShopSupport;
    }

    public void setTogetherModuleList(List<TogetherBean> togetherModuleList) {
        this.togetherModuleList = togetherModuleList;
    }

    public String getActivityID() {
        return activityID;
    }

    public String getCityID() {
        return cityID;
    }

    public String getName() {
        return name;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public List<TogetherBean> getTogetherModuleList() {
        return togetherModuleList;
    }

    public String getSuperVipShopSupport() {
        return superVipShopSupport;
    }

    public WxMiniProgram getShareWxMiniProgram() {
        return shareWxMiniProgram;
    }

    public PageConfig getPageConfig() {
        // A missing config yields a new empty PageConfig on each call without storing it, so
        // setters called on that default object do not reach this bean; call setPageConfig to keep
        // values.
        return pageConfig == null ? new PageConfig() : pageConfig;
    }

    @Override
    public String getCardSharePic() {
        // An empty or null card picture from the parent falls through to getHeadSharePic;
        // otherwise the parent's value is passed through getString before being returned.
        return TextUtils.isEmpty(super.getCardSharePic()) ? getHeadSharePic() : getString(super.getCardSharePic());
    }

    public String getHeadSharePic() {
        // No modules at all: use the share picture from the parent.
        if (CollectionUtils.isEmpty(togetherModuleList)) {
            return getSharePic();
        }
        // A null first module, or one with no pictures, also falls back; getActivityPicList never
        // returns null, so only emptiness matters in the second test.
        if (togetherModuleList.get(0) == null || CollectionUtils.isEmpty(togetherModuleList.get(0).getActivityPicList())) {
            return getSharePic();
        }
        // Example: modules [A] where A has pictures [p1, p2] gives p1's picture; later modules and
        // pictures are ignored.
        return togetherModuleList.get(0).getActivityPicList().get(0).getPic();
    }

    /**
     * 活动是否未开始
     */
    public boolean isActivityUnStart() {
        // TextUtils.equals accepts null, so a null status is not reported as unstarted.
        if (TextUtils.equals(activityStatus, "U")) {
            return true;
        }
        return false;
    }

    /**
     * 活动是否结束
     */
    public boolean isActivityFinish() {
        // Two codes, "F" and "S", both count as finished; "U", null or any other code gives false,
        // so a status can be neither unstarted nor finished.
        return TextUtils.equals(activityStatus, "F") || TextUtils.equals(activityStatus, "S");
    }

    /**
     * Colour strings for the page background and navigation; every field stays null until set, and
     * this class only stores them.
     */
    public static class PageConfig implements Serializable {

        private String backgroundColor;
        private String navigationBarColor;
        private String navigationbuttonColor;
        private String navigationDefaultColor;
        private String navigationSelectedColor;

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setNavigationBarColor(String navigationBarColor) {
            this.navigationBarColor = navigationBarColor;
        }

        public void setNavigationDefaultColor(String navigationDefaultColor) {
            this.navigationDefaultColor = navigationDefaultColor;
        }

        public void setNavigationSelectedColor(String navigationSelectedColor) {
            this.navigationSelectedColor = navigationSelectedColor;
        }

        public void setNavigationbuttonColor(String navigationbuttonColor) {
            this.navigationbuttonColor = navigationbuttonColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getNavigationBarColor() {
            return navigationBarColor;
        }

        public String getNavigationbuttonColor() {
            return navigationbuttonColor;
        }

        public String getNavigationDefaultColor() {
            return navigationDefaultColor;
        }

        public String getNavigationSelectedColor() {
            return navigationSelectedColor;
        }
    }
}
