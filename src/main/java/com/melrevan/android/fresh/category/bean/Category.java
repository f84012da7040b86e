/*
 * Describes one category node; categories form a tree through the children list and are matched by
 * categoryCode. Two fields are marked transient: whether the sold-out goods list is expanded, and
 * those goods. Serializers that honor the keyword leave them out, so they start as false and null
 * after deserialization. The list getters turn null into an empty list.
 */
package com.melrevan.android.fresh.category.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.vegetables.DmFreshGoodBean;

import java.util.Collections;
import java.util.List;

public class Category implements BaseSerializableEntity {
    private String organizationCode;
    private int channelId;
    private String parentCategoryCode;
    private String categoryCode;
    private String categoryName;
    private int sortVal;
    private String createAt;
    /**
     * Defaults to false, including after deserialization when the serializer skips transient
     * fields.
     */
    private transient boolean openSaleOutGoodList;
    private int goodsQuantity;
    /**
     * May be null; getChildren hides that case.
     */
    private List<Category> children;
    /**
     * Transient, so a deserialized category reports an empty sold-out list until one is set.
     */
    private transient List<DmFreshGoodBean> saleOutGoodList;

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChildren(List<Category> children) {
        this.children = children;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setGoodsQuantity(int goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public void setOpenSaleOutGoodList(boolean openSaleOutGoodList) {
        this.openSaleOutGoodList = openSaleOutGoodList;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setParentCategoryCode(String parentCategoryCode) {
        this.parentCategoryCode = parentCategoryCode;
    }

    public void setSaleOutGoodList(List<DmFreshGoodBean> saleOutGoodList) {
        this.saleOutGoodList = saleOutGoodList;
    }

    public void setSortVal(int sortVal) {
        this.sortVal = sortVal;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getParentCategoryCode() {
        return parentCategoryCode;
    }

    public int getSortVal() {
        return sortVal;
    }

    public int getGoodsQuantity() {
        return goodsQuantity;
    }

    public List<Category> getChildren() {
        // Collections.emptyList is immutable, so when children is null a caller cannot add to the
        // returned list; call setChildren first.
        return children == null ? Collections.emptyList() : children;
    }

    /**
     * Matches on categoryCode alone: two nodes with the same code but different names count as the
     * same. This node's categoryCode must be non-null, or this throws.
     */
    public boolean theSameCategory(Category newOne) {
        return categoryCode.equals(newOne.getCategoryCode());
    }

    public boolean isOpenSaleOutGoodList() {
        return openSaleOutGoodList;
    }

    public List<DmFreshGoodBean> getSaleOutGoodList() {
        // Returns an immutable empty list when nothing was set, including after deserialization.
        return saleOutGoodList == null ? Collections.emptyList() : saleOutGoodList;
    }
}
