/*
 * Describes one fruit category by code, name, goods count and icon, and it can be serialized. The
 * transient sold-out list and its expand flag are not serialized. createRecommend builds the
 * store-owner recommendation entry from fixed constants, and theSameCategory matches categories by
 * code alone.
 */
package com.melrevan.android.fruit.category.bean;

import com.melrevan.android.fruit.biz.DmFruitGoodBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class DmFruitCategory implements Serializable {
    //推荐的id
    public static final String STORE_OWNER_RECOMMEND_CATEGORY_ID = "appstorerecommend";
    //推荐的名字
    public static final String STORE_OWNER_RECOMMEND_CATEGORY_NAME = "店长推荐";
    /**
     * The id and display name for the nationwide-delivery category, in the same pattern as the
     * recommendation constants above.
     */
    public static final String B2C_GLOBAL_SEND_ID = "appb2cgoods";
    public static final String B2C_GLOBAL_SEND_NAME = "全国送";


    /**
     * This is the sole identity key used by theSameCategory.
     */
    private String categoryCode;
    private String categoryName;
    private int goodsCount;
    @Setter
    private String icon;
    //是否将默认分类的展开沽清列表
    @Setter
    @Getter
    private transient boolean openSaleOutGoodList;
    /**
     * Being transient, this list is null after deserialization, and the getter below then returns
     * an empty list.
     */
    @Setter
    private transient List<DmFruitGoodBean> saleOutGoodList;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getIcon() {
        return icon;
    }

    public List<DmFruitGoodBean> getSaleOutGoodList() {
        // Returns an immutable empty list when unset, so callers must set a list before changing
        // its contents.
        return saleOutGoodList == null ? Collections.emptyList() : saleOutGoodList;
    }

    /**
     * 创建一个 店长推荐 dm category
     */
    public static DmFruitCategory createRecommend(int goodsCount) {
        // Only name, code and count are set, so the icon stays null and the sold-out list reads as
        // empty.
        DmFruitCategory category = new DmFruitCategory();
        category.setCategoryName(STORE_OWNER_RECOMMEND_CATEGORY_NAME);
        category.setCategoryCode(STORE_OWNER_RECOMMEND_CATEGORY_ID);
        category.setGoodsCount(goodsCount);
        return category;
    }

    /**
     * 是否为同一category
     *
     * @param category 要比较的内容
     */
    public boolean theSameCategory(DmFruitCategory category) {
        // Name, icon and count are ignored. This requires a non-null categoryCode on this object
        // and a non-null argument.
        return categoryCode.equals(category.getCategoryCode());
    }
}
