/*
 * Describes one module of a composite activity page and the nested types it is built from:
 * navigation entries, banner pictures with optional hot zones and linked goods, and coupons. The
 * list getters never return null and hand back a fresh empty list when a field is unset. A banner
 * picture works out whether it counts as sold out from its purchase flag, its open type and its
 * linked goods. Coupons expose their claim and customer flags by passing string fields to
 * isValueTrue.
 */
package com.melrevan.android.fresh.composite.bean;

import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.good.api.bean.BannerContent;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TogetherBean implements BaseSerializableEntity {

    private Navigation navigation;
    private List<Navigation> navigationList;
    private List<ActivityBannerContent> activityPicList;
    private List<ActivityCoupon> couponList;
    private List<DmFreshGoodBean> goodsList;

    /**
     * The module kind; this class stores it without interpreting it, and it is 0 until set.
     */
    private int type;


    public void setActivityPicList(List<ActivityBannerContent> activityPicList) {
        this.activityPicList = activityPicList;
    }

    public void setCouponList(List<ActivityCoupon> couponList) {
        this.couponList = couponList;
    }

    public void setGoodsList(List<DmFreshGoodBean> goodsList) {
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

    public Navigation getNavigation() {
        return navigation;
    }

    public List<Navigation> getNavigationList() {
        // The empty list returned for a null field is new on every call and not stored, so items
        // added to it are lost; use the setter to attach a list. The same holds for the three list
        // getters below.
        return navigationList == null ? new ArrayList<>() : navigationList;
    }

    public List<ActivityBannerContent> getActivityPicList() {
        return activityPicList == null ? new ArrayList<>() : activityPicList;
    }

    public List<ActivityCoupon> getCouponList() {
        return couponList == null ? new ArrayList<>() : couponList;
    }

    public List<DmFreshGoodBean> getGoodsList() {
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    /**
     * 导航栏
     */
    public static class Navigation implements Serializable {
        /**
         * Id and name are ordinary state; step, below, is not carried through Java serialization.
         */
        private String navigationId;
        private String name;
        /**
         * Transient, so Java serialization skips it and a deserialized entry has step 0 until
         * setStep is called.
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
     * Banner picture inside a module, adding claim, purchase, hot-zone and stock data to
     * BannerContent; shelfStatus and stockNum are kept as raw strings and are not read by the
     * sold-out check, which looks at goodsInfo instead.
     */
    public static class ActivityBannerContent extends  BannerContent {

        private String isGeted;
        private String receicePic;
        private String isPurchased;
        /**
         * Raw JSON array text; getHotZoneList parses it into HotZone objects.
         */
        private String hotZone;
        /**
         * Linked goods; when null, a purchasable picture that is not B2C counts as sold out.
         */
        private DmFreshGoodBean goodsInfo;
        private String shelfStatus;  // 商品上架状态
        private String stockNum; // 可售库存


        public void setGoodsInfo(DmFreshGoodBean goodsInfo) {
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

        public void setShelfStatus(String shelfStatus) {
            this.shelfStatus = shelfStatus;
        }

        public void setStockNum(String stockNum) {
            this.stockNum = stockNum;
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

        public DmFreshGoodBean getGoodsInfo() {
            return goodsInfo;
        }

        public String getShelfStatus() {
            return shelfStatus;
        }

        public String getStockNum() {
            return stockNum;
        }

        /**
         * 热点区域
         */
        public List<HotZone> getHotZoneList() {
            // Parses the stored string again on every call, so a caller that reuses the zones
            // should keep the returned list rather than calling repeatedly.
            return JsonFactory.I.fromJsonArray(hotZone, HotZone.class);
        }

        /**
         * 是否可购买
         */
        public boolean isPurchased() {
            // The string flag is interpreted by isValueTrue, the same test the coupon flags below
            // rely on.
            return isValueTrue(isPurchased);
        }

        /**
         * 是否是B2C
         */
        public boolean isB2c() {
            // True only when getOpenType() equals the literal "62"; a null open type gives false.
            return "62".equals(getOpenType());
        }

        /**
         * 是否售罄
         *
         */
        public boolean isSellOut() {
            // Only purchasable pictures are tested. Trace: purchasable with open type "62" gives
            // false; purchasable with another open type and null goods gives true; with goods
            // present the result is true if the goods report sold out or taken off the shelves.
            if (isPurchased()) {
                if (isB2c()) {
                    // B2C pictures never count as sold out, even when goodsInfo is missing.
                    return false;
                } else {
                    // 如果商品为null，则认为商品已经售罄
                    return goodsInfo == null || goodsInfo.isSellOut() || goodsInfo.isDownShelves();
                }
            }
            // Not purchasable: never sold out, whatever the goods say.
            return false;
        }
    }

    /**
     * One entry of the hot-zone array: an index string plus integer h, w, x and y, which stay 0
     * when not set; this class does no range checks.
     */
    public static class HotZone implements Serializable {
        private String index;
        private int h;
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
     * Coupon shown in a module; it is itself a BannerContent, and its banner field holds a
     * further, separate BannerContent.
     */
    public static class ActivityCoupon extends BannerContent implements Serializable {

        private String activityID;
        private String couponType;
        private String goodsDesc;
        private String isGeted;   // 是否已领取优惠券
        private String limitType;
        private String miniProgramPath;
        private String moduleNumber;
        private String modulePriority;
        private String distributionName;
        private String priority;
        private String userType;
        private String customerType; // 新客券或老客券
        /**
         * The four image URL fields are stored as given; this class has no logic choosing among
         * them.
         */
        private String newImgsUrl;
        private String newReceiveImgsUrl;
        private String oldImgsUrl;
        private String oldReceiveImgsUrl;
        private BannerContent banner;
        /**
         * Transient: not written by Java serialization, so after a round trip it reads false until
         * setDisEnableGet is called again; nothing in this class sets it otherwise.
         */
        private transient boolean disEnableGet;
        /**
         * Unlike disEnableGet, this flag is not transient and survives Java serialization.
         */
        private boolean superVip; // 超级VIP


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

        /**
         * 是否失效
         */
        public boolean isDisEnableGet() {
            return disEnableGet;
        }

        /**
         * 是否已领取优惠券
         */
        public boolean isGet() {
            // Claim state comes from the isGeted string via isValueTrue, not from disEnableGet;
            // the two are kept separately.
            return isValueTrue(isGeted);
        }

        /**
         * 只能新用户领取
         */
        public boolean isNewUser() {
            // Reads userType, a different field from the customerType behind isNewUserType.
            return isValueTrue(userType);
        }


        /**
         * 是否是新用户券，否就是老用户券
         */
        public boolean isNewUserType() {
            // Reads customerType, not userType; the two flags are independent and can disagree.
            return isValueTrue(customerType);
        }
    }
}
