/*
 * Holds the page data for a composite activity page: activity and city ids, a name, a title, a
 * PageConfig of colour strings, a list of TogetherModule sections and a WeChat mini-program share
 * target. Each TogetherModule carries an int type plus optional lists of banner pictures, goods,
 * coupons and navigation entries, so which of them are filled depends on the data supplied. Almost
 * every member is a plain setter or getter. The only logic is in ActivityBannerContent, which
 * parses its hotZone JSON text into HotZone rectangles and decides sold-out state from purchase
 * flag, open type and goods info, and in ActivityCoupon's flag helpers built on isValueTrue.
 */
package com.melrevan.android.fruitbiz.composite.bean;

import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.good.api.bean.BaseShareBean;
import com.melrevan.android.good.api.bean.WxMiniProgram;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseShareBean, so share-related state comes from the parent. Every field declared here
 * starts as null until its setter runs, and the getters hand back the stored references as they
 * are.
 */
public class CompositeBean extends BaseShareBean implements BaseSerializableEntity {

    /**
     * 活动id
     */
    private String activityID;

    /**
     * 城市id
     */
    private String cityID;

    private String name;

    private String pageTitle;

    /**
     * The colour values are kept as strings exactly as set; nothing here parses or validates them,
     * so callers must cope with null or malformed values.
     */
    private PageConfig pageConfig;

    /**
     * The ordered list of page sections. It is null until set, so check it before iterating.
     */
    private List<TogetherModule> togetherModuleList;

    private WxMiniProgram shareWxMiniProgram;

    /**
     * All five colour fields are independent of each other, and any of them may be null.
     */
    public static class PageConfig implements Serializable {

        private String backgroundColor;
        private String navigationBarColor;
        private String navigationDefaultColor;
        private String navigationSelectedColor;
        private String navigationbuttonColor;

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

    public void setActivityID(String activityID) {
        this.activityID = activityID;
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

    public void setTogetherModuleList(List<TogetherModule> togetherModuleList) {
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

    public PageConfig getPageConfig() {
        return pageConfig;
    }

    public List<TogetherModule> getTogetherModuleList() {
        return togetherModuleList;
    }

    public WxMiniProgram getShareWxMiniProgram() {
        return shareWxMiniProgram;
    }

    /**
     * One page section. Its type and its six list or object fields are set independently, so a
     * section may fill only what it needs and leave the rest null.
     */
    public static class TogetherModule implements Serializable {

        /**
         * Defaults to 0 when never set. No code here ties a type value to the field that must be
         * filled for it.
         */
        private int type;

        private List<ActivityBannerContent> activityPicList;

        private List<DmFruitGoodBean> goodsList;

        private List<ActivityCoupon> couponList;

        private Navigation navigation;

        /**
         * The single navigation and navigationList are separate fields; setting one does not fill
         * or clear the other.
         */
        private List<Navigation> navigationList;

        public void setActivityPicList(List<ActivityBannerContent> activityPicList) {
            this.activityPicList = activityPicList;
        }

        public void setCouponList(List<ActivityCoupon> couponList) {
            this.couponList = couponList;
        }

        public void setGoodsList(List<DmFruitGoodBean> goodsList) {
            this.goodsList = goodsList;
        }

        public void setNavigation(Navigation navigation) {
            this.navigation = navigation;
        }

        public void setNavigationList(List<Navigation> navigationList) {
            this.navigationList = navigationList;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public List<ActivityBannerContent> getActivityPicList() {
            return activityPicList;
        }

        public List<ActivityCoupon> getCouponList() {
            return couponList;
        }

        public List<DmFruitGoodBean> getGoodsList() {
            return goodsList;
        }

        public Navigation getNavigation() {
            return navigation;
        }

        public List<Navigation> getNavigationList() {
            return navigationList;
        }
    }

    public static class Navigation implements Serializable {

        private String navigationId;
        private String name;

        /**
         * The transient modifier makes Java serialization skip this field, so after a Serializable
         * round trip step reads 0 until setStep is called again.
         */
        private transient int step;

        public void setName(String name) {
            this.name = name;
        }

        public void setNavigationId(String navigationId) {
            this.navigationId = navigationId;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public String getNavigationId() {
            return navigationId;
        }

        public String getName() {
            return name;
        }

        public int getStep() {
            return step;
        }
    }

    /**
     * A banner entry extended with an optional linked goods item, string flags and a hotZone JSON
     * string. Neither getOpenType nor isValueTrue is defined in this class.
     */
    public static class ActivityBannerContent extends BannerContent {

        private DmFruitGoodBean goodsInfo;

        /**
         * Kept as a raw string. Only isPurchased has a boolean helper here; isGeted is exposed
         * only through getIsGeted.
         */
        private String isGeted;

        private String isPurchased;

        private String receicePic;

        /**
         * Raw JSON array text; getHotZoneList turns it into HotZone objects.
         */
        private String hotZone;

        public void setGoodsInfo(DmFruitGoodBean goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public void setHotZone(String hotZone) {
            this.hotZone = hotZone;
        }

        public void setIsGeted(String isGeted) {
            this.isGeted = isGeted;
        }

        public void setIsPurchased(String isPurchased) {
            this.isPurchased = isPurchased;
        }

        public void setReceicePic(String receicePic) {
            this.receicePic = receicePic;
        }

        public String getIsGeted() {
            return isGeted;
        }

        public String getReceicePic() {
            return receicePic;
        }

        public String getIsPurchased() {
            return isPurchased;
        }

        public String getHotZone() {
            return hotZone;
        }

        public DmFruitGoodBean getGoodsInfo() {
            return goodsInfo;
        }

        public List<HotZone> getHotZoneList() {
            // Parses hotZone again through JsonFactory.I on every call, so each call repeats the
            // work and returns a new list. Keep the result when it is needed many times.
            return JsonFactory.I.fromJsonArray(hotZone, HotZone.class);
        }

        public boolean isPurchased() {
            // The string-to-boolean rule lives entirely in isValueTrue, so whichever values that
            // helper accepts decide the purchase state.
            return isValueTrue(isPurchased);
        }

        public boolean isB2c() {
            // True only when getOpenType() is exactly "62". A null open type gives false because
            // equals is called on the literal.
            return "62".equals(getOpenType());
        }

        // 是否已售罄(仅针对已购买且非B2C的商品)
        public boolean isSellOut() {
            // There are three outcomes. Not purchased gives false, and purchased with open type
            // "62" also gives false. Otherwise the result is true when goodsInfo is null, sold out
            // or down shelves; for example, purchased with any other open type and goods in stock
            // but down shelves gives true.
            if (isPurchased()) {
                if (isB2c()) {
                    return false;
                }
                // A missing goodsInfo counts as sold out, and the short-circuit || keeps the two
                // calls after it from running on null.
                return goodsInfo == null || goodsInfo.isSellOut() || goodsInfo.isDownShelves();
            } else {
                return false;
            }
        }
    }

    /**
     * One rectangle parsed from the hotZone JSON: x and y with width w and height h as ints, plus
     * a string index. No units or range checks are applied here, so zero or negative sizes pass
     * through unchanged.
     */
    public static class HotZone implements Serializable {

        private int h;
        private String index;
        private int w;
        private int x;
        private int y;

        public void setH(int h) {
            this.h = h;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setW(int w) {
            this.w = w;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getH() {
            return h;
        }

        public int getW() {
            return w;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public String getIndex() {
            return index;
        }
    }

    /**
     * A coupon card that extends BannerContent and also holds a separate banner object. Banner
     * data may therefore come either from the inherited fields or from getBanner.
     */
    public static class ActivityCoupon extends BannerContent implements Serializable {

        /**
         * Separate from CompositeBean's own activityID; a static nested class does not see the
         * outer instance field.
         */
        private String activityID;

        /**
         * These attributes are kept as raw strings. Numeric-looking ones such as priority and
         * moduleNumber are never parsed here, so any ordering by them needs conversion by the
         * caller.
         */
        private String couponType;
        private String distributionName;
        private String goodsDesc;
        private String isGeted;
        private String limitType;
        private String miniProgramPath;
        private String moduleNumber;
        private String modulePriority;
        private String priority;
        private String userType;
        private String customerType;
        /**
         * Four image URL strings kept side by side; this class never chooses between them.
         */
        private String newImgsUrl;
        private String newReceiveImgsUrl;
        private String oldImgsUrl;
        private String oldReceiveImgsUrl;

        private boolean superVip;

        private BannerContent banner;

        /**
         * The transient modifier makes Java serialization drop this field, so it reads false after
         * a round trip until setDisEnableGet is called again.
         */
        private transient boolean disEnableGet;

        public void setActivityID(String activityID) {
            this.activityID = activityID;
        }

        public void setBanner(BannerContent banner) {
            this.banner = banner;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public void setDisEnableGet(boolean disEnableGet) {
            this.disEnableGet = disEnableGet;
        }

        public void setDistributionName(String distributionName) {
            this.distributionName = distributionName;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public void setIsGeted(String isGeted) {
            this.isGeted = isGeted;
        }

        public void setLimitType(String limitType) {
            this.limitType = limitType;
        }

        public void setMiniProgramPath(String miniProgramPath) {
            this.miniProgramPath = miniProgramPath;
        }

        public void setModuleNumber(String moduleNumber) {
            this.moduleNumber = moduleNumber;
        }

        public void setModulePriority(String modulePriority) {
            this.modulePriority = modulePriority;
        }

        public void setNewImgsUrl(String newImgsUrl) {
            this.newImgsUrl = newImgsUrl;
        }

        public void setNewReceiveImgsUrl(String newReceiveImgsUrl) {
            this.newReceiveImgsUrl = newReceiveImgsUrl;
        }

        public void setOldImgsUrl(String oldImgsUrl) {
            this.oldImgsUrl = oldImgsUrl;
        }

        public void setOldReceiveImgsUrl(String oldReceiveImgsUrl) {
            this.oldReceiveImgsUrl = oldReceiveImgsUrl;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public void setSuperVip(boolean superVip) {
            this.superVip = superVip;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getActivityID() {
            return activityID;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getDistributionName() {
            return distributionName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getIsGeted() {
            return isGeted;
        }

        public String getLimitType() {
            return limitType;
        }

        public String getMiniProgramPath() {
            return miniProgramPath;
        }

        public String getModuleNumber() {
            return moduleNumber;
        }

        public String getModulePriority() {
            return modulePriority;
        }

        public String getPriority() {
            return priority;
        }

        public String getUserType() {
            return userType;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getNewImgsUrl() {
            return newImgsUrl;
        }

        public String getNewReceiveImgsUrl() {
            return newReceiveImgsUrl;
        }

        public String getOldImgsUrl() {
            return oldImgsUrl;
        }

        public String getOldReceiveImgsUrl() {
            return oldReceiveImgsUrl;
        }

        public boolean isSuperVip() {
            return superVip;
        }

        public BannerContent getBanner() {
            return banner;
        }

        public boolean isDisEnableGet() {
            return disEnableGet;
        }

        public boolean isGet() {
            // Reads the raw isGeted string through isValueTrue, while getIsGeted still returns it
            // unchanged.
            return isValueTrue(isGeted);
        }

        public boolean isNewUser() {
            // isNewUser reads userType while isNewUserType reads customerType. Both go through
            // isValueTrue, so a change to that helper changes both.
            return isValueTrue(userType);
        }

        public boolean isNewUserType() {
            return isValueTrue(customerType);
        }
    }

}
