/*
 * One row of a sectioned, multi-type list on the confirm-order screen, built on SectionMultiEntity
 * from BaseRecyclerViewAdapterHelper. A header row carries header text and a headTag. A content
 * row carries an item type and either one Good or a list of goods represented by its first
 * element. Setters then attach the delivery section, sale type, pick-up flag, styling flags, and
 * freight and weight values, which the getters return.
 */
package com.melrevan.vip.ui.good.settlement.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.melrevan.buy.model.entity.good.Good;

import java.util.List;

public class VipConfrimOrderSectionMultipleEntity extends SectionMultiEntity<Good> {
    /**
     * Item-type values passed to the content constructors and returned from getItemType, which the
     * multi-type adapter uses to choose a layout.
     */
    public static final int GOODS_VIEW = 1;
    public static final int GOODS_HEAD_PIC_VIEW = 2;
    private int itemType;
    private String headTag;
    private Good good;
    private String beginTakeTime;
    private String deliverySection;//配送时间段
    private List<Good> goodList;
    private String saleType;
    private boolean isPickUpType;
    private boolean isShowRedColor;//配送时间段是否展示红色
    private boolean isShowRoundCorner;//顶部、底部是否展示圆角
    private String lastChooseDeliverySection;//从地址页面返回的选中的配送时间段
    /**
     * Public, unlike the other fields, yet also reachable through its getter and setter.
     */
    public String subBaseFreight;
    private String subRenewFreight;//子单续重价格（分摊后）
    private FreightTemplate freightTemplate;
    private double totalGoodWeight;//当前页面全部商品的总重量
    private boolean isOverWeight;//当前页面的商品的总重量是否超重


    /**
     * In the header constructor, itemType stays 0 and good stays null, so getGood() returns null
     * for header rows.
     */
    public VipConfrimOrderSectionMultipleEntity(boolean isHeader, String header, String headTag) {
        super(isHeader, header);
        this.headTag = headTag;
    }

    public VipConfrimOrderSectionMultipleEntity(int itemType, Good good) {
        super(good);
        this.itemType = itemType;
        this.good = good;
    }

    /**
     * Uses the first good as the row's item. An empty list throws IndexOutOfBoundsException and a
     * null list throws NullPointerException, so callers must pass at least one good.
     */
    public VipConfrimOrderSectionMultipleEntity(int itemType, List<Good> goodList) {
        super(goodList.get(0));
        this.itemType = itemType;
        this.good = goodList.get(0);
        this.goodList = goodList;
    }

    public void setDeliverySection(String deliveryTime) {
        this.deliverySection = deliveryTime;
    }

    public String getDeliverySection() {
        return deliverySection;
    }

    public Good getGood() {
        return good;
    }

    public String getBeginTakeTime() {
        return beginTakeTime;
    }

    public void setBeginTakeTime(String beginTakeTime) {
        this.beginTakeTime = beginTakeTime;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public boolean isPickUpType() {
        return isPickUpType;
    }

    public void setPickUpType(boolean pickUpType) {
        isPickUpType = pickUpType;
    }

    public boolean isShowRedColor() {
        return isShowRedColor;
    }

    public void setShowRedColor(boolean showRedColor) {
        isShowRedColor = showRedColor;
    }

    public boolean isShowRoundCorner() {
        return isShowRoundCorner;
    }

    public void setShowRoundCorner(boolean showRoundCorner) {
        this.isShowRoundCorner = showRoundCorner;
    }

    /**
     * Builds the same saleType-plus-beginTakeTime key as SubOrderListEntity, so "P" and "0900"
     * give "P0900" and a row can be matched to its sub-order. Both parts stay null until their
     * setters run, which gives "nullnull".
     */
    public String getDeliveryTimeKey(){
        return saleType + beginTakeTime;
    }

    /**
     * Only "N" counts, so null or a different letter case returns false.
     */
    public boolean normalGood() {
        return "N".equals(saleType);
    }

    /**
     * Returns the stored type, which is 0 for header rows because their constructor never sets it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setGoodList(List<Good> goodList) {
        this.goodList = goodList;
    }

    public List<Good> getGoodList() {
        return goodList;
    }

    public String getLastChooseDeliverySection() {
        return lastChooseDeliverySection;
    }

    public void setLastChooseDeliverySection(String lastChooseDeliverySection) {
        this.lastChooseDeliverySection = lastChooseDeliverySection;
    }

    public String getSubRenewFreight() {
        return subRenewFreight;
    }

    public void setSubRenewFreight(String subRenewFreight) {
        this.subRenewFreight = subRenewFreight;
    }

    public String getSubBaseFreight() {
        return subBaseFreight;
    }

    public void setSubBaseFreight(String subBaseFreight) {
        this.subBaseFreight = subBaseFreight;
    }

    public FreightTemplate getFreightTemplate() {
        return freightTemplate;
    }

    public void setFreightTemplate(FreightTemplate freightTemplate) {
        this.freightTemplate = freightTemplate;
    }

    public double getTotalGoodWeight() {
        return totalGoodWeight;
    }

    public void setTotalGoodWeight(double totalGoodWeight) {
        this.totalGoodWeight = totalGoodWeight;
    }

    public boolean isOverWeight() {
        return isOverWeight;
    }

    public void setOverWeight(boolean overWeight) {
        this.isOverWeight = overWeight;
    }

    public String getHeadTag() {
        return headTag;
    }

    public void setHeadTag(String headTag) {
        this.headTag = headTag;
    }
    /**
     * Sets base freight, renewal freight, total weight and the overweight flag in one call through
     * the individual setters.
     */
    public void setWeightAllParam(String baseFreight, String renewFreight, double weight, boolean overWeight){
        setSubBaseFreight(baseFreight);
        setSubRenewFreight(renewFreight);
        setTotalGoodWeight(weight);
        setOverWeight(overWeight);
    }
}
