/*
 * Models one shopping-cart response as a tree of serializable beans that are filled only through
 * setters. The root carries cart-wide counts, tip texts, price totals, freight flags, the freight
 * template, the gift-shallot block and the invalid goods. superVipCart leads to one on-sale group
 * and a list of pre-sale groups, and each group holds sub lists that pair one buy-gift activity
 * with its valid goods. Almost every flag and amount is kept as a String, and only a few
 * is-methods turn a flag into a boolean through isValueTrue. No method computes totals or checks
 * consistency between levels, and no call order is needed.
 */
package com.melrevan.android.fresh.shopcart.framework.bean;

import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.List;

public class ShoppingCartEntity implements BaseSerializableEntity {

    /**
     * Kept separately from cartCount; neither setter touches the other, and an unset int reads as
     * 0 rather than null.
     */
    private int    canPurchaseGoodsCount; //可购买的商品数量
    private int    cartCount;
    private String countTip;// 对应购物车数量的显示
    /**
     * tip and tipCode are stored as a pair but never checked against each other; nothing here maps
     * a code to a text.
     */
    private String tip;
    private String tipCode;
    /**
     * isEnough and isEnable are returned only as raw strings; unlike isFreeFreight they have no
     * boolean helper, so each caller must interpret their values itself.
     */
    private String isEnough;
    /**
     * Prices stay as strings, so any arithmetic or comparison needs parsing by the caller; no
     * format is enforced here.
     */
    private String totalPrice;
    private String totalActivityReducePrice;
    private String isFreeFreight;
    private String isEnable;
    private VIPSubCartListV2Entity superVipCart;
    private GiftShallotInfoEntity  giftShallotInfo;
    /**
     * Goods that cannot be bought sit here at the root, apart from the valid goods, which live
     * deep inside the superVipCart groups as SubSuperVipCartGoodsList.validGoodsList.
     */
    private List<ShopCartGoodBean> invalidGoodsList;
    private FreightTemplateData freightTemplateData;//运费模板

    public void setCanPurchaseGoodsCount(int canPurchaseGoodsCount) {
        this.canPurchaseGoodsCount = canPurchaseGoodsCount;
    }

    public void setCartCount(int cartCount) { this.cartCount = cartCount; }

    public void setCountTip(String countTip) { this.countTip = countTip; }

    public void setFreightTemplateData(FreightTemplateData freightTemplateData) {
        this.freightTemplateData = freightTemplateData;
    }

    public void setGiftShallotInfo(GiftShallotInfoEntity giftShallotInfo) {
        this.giftShallotInfo = giftShallotInfo;
    }

    public void setInvalidGoodsList(List<ShopCartGoodBean> invalidGoodsList) {
        this.invalidGoodsList = invalidGoodsList;
    }

    public void setIsEnable(String isEnable) { this.isEnable = isEnable; }

    public void setIsEnough(String isEnough) { this.isEnough = isEnough; }

    public void setIsFreeFreight(String isFreeFreight) { this.isFreeFreight = isFreeFreight; }

    public void setSuperVipCart(VIPSubCartListV2Entity superVipCart) { this.superVipCart = superVipCart; }

    public void setTip(String tip) { this.tip = tip; }

    public void setTipCode(String tipCode) { this.tipCode = tipCode; }

    public void setTotalActivityReducePrice(String totalActivityReducePrice) {
        this.totalActivityReducePrice = totalActivityReducePrice;
    }

    public void setTotalPrice(String totalPrice) { this.totalPrice = totalPrice; }

    public String getTipCode() { return tipCode; }

    public int getCartCount() { return cartCount; }

    public String getTip() { return tip; }

    public String getIsEnough() { return isEnough; }

    public String getTotalPrice() { return totalPrice; }

    public String getTotalActivityReducePrice() { return totalActivityReducePrice; }

    public String getIsFreeFreight() { return isFreeFreight; }

    public String getIsEnable() { return isEnable; }

    public VIPSubCartListV2Entity getSuperVipCart() { return superVipCart; }

    public GiftShallotInfoEntity getGiftShallotInfo() {
        return giftShallotInfo;
    }

    public List<ShopCartGoodBean> getInvalidGoodsList() {
        return invalidGoodsList;
    }

    public FreightTemplateData getFreightTemplateData() {
        return freightTemplateData;
    }

    public int getCanPurchaseGoodsCount() {
        return canPurchaseGoodsCount;
    }

    public String getCountTip() { return countTip; }

    /**
     * Boolean form of isFreeFreight through isValueTrue; getIsFreeFreight returns the same field
     * unconverted, so both read one source in different types.
     */
    public boolean isFreeFreight(){ return isValueTrue(isFreeFreight); }

    /**
     * Container for the grouped goods: a single on-sale group plus a list of pre-sale groups, both
     * typed OnSaleCartGroupEntity, so a pre-sale group carries the same group flags and sub lists
     * as the on-sale one.
     */
    public static class VIPSubCartListV2Entity implements BaseSerializableEntity {

        private OnSaleCartGroupEntity        onSaleGoodsInfo; // 在线商品信息
        private List<OnSaleCartGroupEntity> preSaleGoodsInfoList;//预售商品列表

        public void setOnSaleGoodsInfo(OnSaleCartGroupEntity onSaleGoodsInfo) { this.onSaleGoodsInfo = onSaleGoodsInfo; }

        public void setPreSaleGoodsInfoList(List<OnSaleCartGroupEntity> preSaleGoodsInfoList) {
            this.preSaleGoodsInfoList = preSaleGoodsInfoList;
        }

        public OnSaleCartGroupEntity getOnSaleGoodsInfo() { return onSaleGoodsInfo; }

        public List<OnSaleCartGroupEntity> getPreSaleGoodsInfoList() { return preSaleGoodsInfoList; }
    }

    /**
     * Group-level flags and tips that every group type inherits; the flags are strings, and only
     * isAddOnItem and isAllSelected get boolean helpers.
     */
    public static class CartGroupEntity implements BaseSerializableEntity {

        private String isAddOnItem;
        private String addOnItemFreightTip;
        private String freightTip;
        private String isAllSelected; // 该组是否选中
        /**
         * beginTakeTime is kept as text, with no parsing or format check here.
         */
        private String beginTakeTime;

        public void setAddOnItemFreightTip(String addOnItemFreightTip) {
            this.addOnItemFreightTip = addOnItemFreightTip;
        }

        public void setBeginTakeTime(String beginTakeTime) { this.beginTakeTime = beginTakeTime; }

        public void setFreightTip(String freightTip) { this.freightTip = freightTip; }

        public void setIsAddOnItem(String isAddOnItem) { this.isAddOnItem = isAddOnItem; }

        public void setIsAllSelected(String isAllSelected) { this.isAllSelected = isAllSelected; }

        public String getIsAllSelected() { return isAllSelected; }

        public String getIsAddOnItem() { return isAddOnItem; }

        public String getAddOnItemFreightTip() { return addOnItemFreightTip; }

        public String getFreightTip() { return freightTip; }

        public String getBeginTakeTime() { return beginTakeTime; }

        /**
         * Named for showing, but it only converts isAddOnItem; there is no separate display flag.
         */
        public boolean isShowAddOnItem() { return isValueTrue(isAddOnItem); }

        /**
         * Converts the group's own isAllSelected string; it does not derive anything from the
         * goods' isSelected values, so the two can disagree if the response does.
         */
        public boolean isAllSelected(){ return isValueTrue(isAllSelected); }
    }

    /**
     * 生鲜在线商品信息
     */
    public static class OnSaleCartGroupEntity extends CartGroupEntity implements BaseSerializableEntity {

        /**
         * Each entry is one sub list of the group; the group has no goods list of its own, so its
         * goods are reached only through each entry's validGoodsList.
         */
        private List<SubSuperVipCartGoodsList> subSuperVipCartList;

        public void setSubSuperVipCartList(List<SubSuperVipCartGoodsList> subSuperVipCartList) {
            this.subSuperVipCartList = subSuperVipCartList;
        }

        public List<SubSuperVipCartGoodsList> getSubSuperVipCartList() { return subSuperVipCartList; }
    }

    /**
     * 購物車每個組裏面滿減滿贈數據對象
     */
    public static class SubSuperVipCartGoodsList implements BaseSerializableEntity {

        /**
         * The activity and the goods list are set independently; nothing ties them together, and
         * either stays null if its setter never runs.
         */
        private CartBuyGiftInfoEntity buyGiftActivityInfo;//阈值赠送对象
        private List<ShopCartGoodBean>  validGoodsList;           //组数据对象

        public void setBuyGiftActivityInfo(CartBuyGiftInfoEntity buyGiftActivityInfo) {
            this.buyGiftActivityInfo = buyGiftActivityInfo;
        }

        public void setValidGoodsList(List<ShopCartGoodBean> validGoodsList) { this.validGoodsList = validGoodsList; }

        public CartBuyGiftInfoEntity getBuyGiftActivityInfo() {
            return buyGiftActivityInfo;
        }

        public List<ShopCartGoodBean> getValidGoodsList() { return validGoodsList; }
    }

    /**
     * Full description of one buy-gift activity for a sub list; when several activities apply,
     * buyGiftActivityList holds their labels, which isMoreBuyGiftActivity detects.
     */
    public static class CartBuyGiftInfoEntity implements BaseSerializableEntity {

        private String buyGiftActivityCode;
        private String goodsLimitType;
        private String buyLimitType;
        private String preBuyGiftGoodsTip;//预满减/赠文案
        private String buyGiftActivityTip;//具体文案
        private String multiBuyGiftActivityTip;
        private String isDoubleSend;   //是否多结算方式同时赠送赠品、降价 1 是    0否
        private String isEnable;       //是否支持 降价/赠送活动 0不支持  1支持
        private String maxLimit;       //赠品购买最大限制 件/个
        private List<BuyGiftActivityLabel> buyGiftActivityList;
        /**
         * buyLimitAmount, giftCountMultiple and the limit types are strings; no threshold or
         * multiple is computed in this class.
         */
        private String buyLimitAmount;
        private String giftCountMultiple;
        /**
         * joinGoodsList holds plain strings, unlike goodsList, which holds full ShopCartGoodBean
         * items.
         */
        private List<String>                 joinGoodsList;
        private String                       satisfyType;

        public void setBuyGiftActivityCode(String buyGiftActivityCode) {
            this.buyGiftActivityCode = buyGiftActivityCode;
        }

        public void setBuyGiftActivityList(List<BuyGiftActivityLabel> buyGiftActivityList) {
            this.buyGiftActivityList = buyGiftActivityList;
        }

        public void setBuyGiftActivityTip(String buyGiftActivityTip) {
            this.buyGiftActivityTip = buyGiftActivityTip;
        }

        public void setBuyLimitAmount(String buyLimitAmount) { this.buyLimitAmount = buyLimitAmount; }

        public void setBuyLimitType(String buyLimitType) { this.buyLimitType = buyLimitType; }

        public void setGiftCountMultiple(String giftCountMultiple) {
            this.giftCountMultiple = giftCountMultiple;
        }

        public void setGoodsLimitType(String goodsLimitType) { this.goodsLimitType = goodsLimitType; }

        /**
         * Writes the goodsList field declared near the end of the class; Java fields are visible
         * throughout the class, so declaration order has no effect.
         */
        public void setGoodsList(List<ShopCartGoodBean> goodsList) {
            this.goodsList = goodsList;
        }

        public void setIsDoubleSend(String isDoubleSend) { this.isDoubleSend = isDoubleSend; }

        public void setIsEnable(String isEnable) { this.isEnable = isEnable; }

        public void setJoinGoodsList(List<String> joinGoodsList) { this.joinGoodsList = joinGoodsList; }

        public void setMaxLimit(String maxLimit) { this.maxLimit = maxLimit; }

        public void setMultiBuyGiftActivityTip(String multiBuyGiftActivityTip) {
            this.multiBuyGiftActivityTip = multiBuyGiftActivityTip;
        }

        public void setPreBuyGiftGoodsTip(String preBuyGiftGoodsTip) {
            this.preBuyGiftGoodsTip = preBuyGiftGoodsTip;
        }

        public void setSatisfyType(String satisfyType) { this.satisfyType = satisfyType; }

        public String getBuyGiftActivityCode() {
            return buyGiftActivityCode;
        }

        public String getGoodsLimitType() { return goodsLimitType; }

        public String getBuyLimitType() { return buyLimitType; }

        public String getBuyGiftActivityTip() { return buyGiftActivityTip; }

        public String getMultiBuyGiftActivityTip() {
            return multiBuyGiftActivityTip;
        }

        public String getPreBuyGiftGoodsTip() { return preBuyGiftGoodsTip; }

        public String getIsEnable() { return isEnable; }

        public List<ShopCartGoodBean> getGoodsList() {
            return goodsList;
        }

        public List<BuyGiftActivityLabel> getBuyGiftActivityList() { return buyGiftActivityList; }

        public String getMaxLimit() { return maxLimit; }

        public String getIsDoubleSend() { return isDoubleSend; }

        public String getBuyLimitAmount() { return buyLimitAmount; }

        public String getGiftCountMultiple() { return giftCountMultiple; }

        public List<String> getJoinGoodsList() { return joinGoodsList; }

        public String getSatisfyType() { return satisfyType; }

        /**
         * Kept apart from joinGoodsList; the two lists are set by separate setters and never
         * cross-checked.
         */
        private List<ShopCartGoodBean>  goodsList;         //组数据对象

        /**
         * Returns true only when the label list has two or more entries: with 1 entry it returns
         * false, with 3 it returns true. The isEmpty check runs first, so size() is reached only
         * when that check reports a non-empty list.
         */
        public boolean isMoreBuyGiftActivity() {
            return !CollectionUtils.isEmpty(buyGiftActivityList) && buyGiftActivityList.size() > 1;
        }
        /**
         * Reads this activity's own isEnable, not the root entity's field of the same name.
         */
        public boolean isBuyGiftActivityEnable(){ return isValueTrue(isEnable); }
    }

    /**
     * 购物车赠品列表信息
     */
    public static class BuyGiftActivityLabel implements BaseSerializableEntity {

        /**
         * Lighter form of one activity used inside buyGiftActivityList; it repeats the code, tip
         * and limit fields of CartBuyGiftInfoEntity but has no maxLimit, goodsList, isEnable or
         * isDoubleSend.
         */
        private String buyGiftActivityCode;

        private String goodsLimitType;

        private String buyLimitType;

        private String buyGiftActivityTip;//(有存在多个的情况，此时用buyGiftActivityList)

        private String multiBuyGiftActivityTip;

        private String buyLimitAmount;

        private String isSelected;//是否选中，1是，0否

        /**
         * joinGoodsList and joinGoodsGoodsSnList are separate string lists with separate setters;
         * nothing keeps their lengths or order aligned.
         */
        private List<String> joinGoodsList;
        private List<String> joinGoodsGoodsSnList;

        public void setBuyGiftActivityCode(String buyGiftActivityCode) {
            this.buyGiftActivityCode = buyGiftActivityCode;
        }

        public void setBuyGiftActivityTip(String buyGiftActivityTip) {
            this.buyGiftActivityTip = buyGiftActivityTip;
        }

        public void setBuyLimitAmount(String buyLimitAmount) { this.buyLimitAmount = buyLimitAmount; }

        public void setBuyLimitType(String buyLimitType) { this.buyLimitType = buyLimitType; }

        public void setGoodsLimitType(String goodsLimitType) { this.goodsLimitType = goodsLimitType; }

        public void setIsSelected(String isSelected) { this.isSelected = isSelected; }

        public void setJoinGoodsGoodsSnList(List<String> joinGoodsGoodsSnList) {
            this.joinGoodsGoodsSnList = joinGoodsGoodsSnList;
        }

        public void setJoinGoodsList(List<String> joinGoodsList) { this.joinGoodsList = joinGoodsList; }

        public void setMultiBuyGiftActivityTip(String multiBuyGiftActivityTip) {
            this.multiBuyGiftActivityTip = multiBuyGiftActivityTip;
        }

        public String getBuyGiftActivityCode() {
            return buyGiftActivityCode;
        }

        public String getBuyGiftActivityTip() { return buyGiftActivityTip; }

        public String getMultiBuyGiftActivityTip() {
            return multiBuyGiftActivityTip;
        }

        public String getBuyLimitAmount() { return buyLimitAmount; }

        public String getBuyLimitType() { return buyLimitType; }

        public String getGoodsLimitType() { return goodsLimitType; }

        public String getIsSelected() { return isSelected; }

        public List<String> getJoinGoodsList() { return joinGoodsList; }

        public List<String> getJoinGoodsGoodsSnList() { return joinGoodsGoodsSnList; }

        /**
         * Boolean view of isSelected via isValueTrue, following the same pattern as
         * ShopCartGoodBean.
         */
        public boolean isSelected() { return isValueTrue(isSelected); }
    }

    /**
     * Fields are public as well as having accessors, so code can assign them directly and skip the
     * setters; with no boolean helper, both flags are read as raw strings.
     */
    public static class GiftShallotInfoEntity implements BaseSerializableEntity {
        public String isGiftShallotWindow;
        public String isSatisfyGiftShallot;
        /**
         * Typed as the base DmFreshGoodBean, so this item lacks the isSelected and
         * effectGoodsNumber fields that cart goods carry.
         */
        public DmFreshGoodBean shallotGoodsData;

        public void setIsGiftShallotWindow(String isGiftShallotWindow) {
            this.isGiftShallotWindow = isGiftShallotWindow;
        }

        public void setIsSatisfyGiftShallot(String isSatisfyGiftShallot) {
            this.isSatisfyGiftShallot = isSatisfyGiftShallot;
        }

        public void setShallotGoodsData(DmFreshGoodBean shallotGoodsData) {
            this.shallotGoodsData = shallotGoodsData;
        }

        public String getIsGiftShallotWindow() {
            return isGiftShallotWindow;
        }

        public String getIsSatisfyGiftShallot() {
            return isSatisfyGiftShallot;
        }

        public DmFreshGoodBean getShallotGoodsData() {
            return shallotGoodsData;
        }
    }

    /**
     * 运费模板实体
     */
    public static class FreightTemplateData implements BaseSerializableEntity {

        /**
         * Every freight rule value, weights and amounts included, is a String; no freight is
         * calculated here, so callers parse these before any arithmetic.
         */
        private String continuousWeight;
        private String exemptionAmount;
        private String firstWeight;
        private String freight;
        private String fullReducedAmount;
        private String name;
        /**
         * freight and reducedFreight are stored side by side; the class does not derive one from
         * the other or from fullReducedAmount.
         */
        private String reducedFreight;
        private String renewal;
        private String startAmount;

        /**
         * Explicit no-arg constructor that sets nothing, so every field starts as null until its
         * setter runs.
         */
        public FreightTemplateData() { }

        public void setContinuousWeight(String continuousWeight) { this.continuousWeight = continuousWeight; }

        public void setExemptionAmount(String exemptionAmount) { this.exemptionAmount = exemptionAmount; }

        public void setFirstWeight(String firstWeight) { this.firstWeight = firstWeight; }

        public void setFreight(String freight) { this.freight = freight; }

        public void setFullReducedAmount(String fullReducedAmount) { this.fullReducedAmount = fullReducedAmount; }

        public void setName(String name) { this.name = name; }

        public void setReducedFreight(String reducedFreight) { this.reducedFreight = reducedFreight; }

        public void setRenewal(String renewal) { this.renewal = renewal; }

        /**
         * startAmount and exemptionAmount are only stored; nothing here compares them with
         * totalPrice on the root entity.
         */
        public void setStartAmount(String startAmount) { this.startAmount = startAmount; }

        public String getContinuousWeight() { return continuousWeight; }

        public String getExemptionAmount() { return exemptionAmount; }

        public String getFirstWeight() { return firstWeight; }

        public String getFreight() { return freight; }

        public String getFullReducedAmount() { return fullReducedAmount; }

        public String getName() { return name; }

        public String getReducedFreight() { return reducedFreight; }

        public String getRenewal() { return renewal; }

        public String getStartAmount() { return startAmount; }

    }
}
