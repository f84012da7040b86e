/*
 * Represents one template of a combined activity: a type string, the goods it shows and its
 * carousel pictures, mapped from JSON keys by fastjson. CompositeActivityDetailEntity reads the
 * first template's activityPicList to pick a share image.
 */
package com.melrevan.buy.model.entity.activity;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.product.domain.PromotionBContent;

import java.util.List;

/**
 * 组合活动模板
 */
public class TogetherMoudle implements BaseSerializableEntity {
    //模板类型
    private @JSONField(name = "type") String type;
    private @JSONField(name = "goodsList") List<Good> goodsList; //商品list
    private @JSONField(name = "activityPicList") List<PromotionBContent> activityPicList; //轮播广告实体类

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<PromotionBContent> getActivityPicList() {
        return activityPicList;
    }

    public List<Good> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Good> goodsList) {
        this.goodsList = goodsList;
    }

    public void setActivityPicList(List<PromotionBContent> activityPicList) {
        this.activityPicList = activityPicList;
    }

    @Override
    public String toString() {
        // Builds a debug string; the lists are rendered through their own toString, so Good and
        // PromotionBContent decide how their elements appear.
        return "TogetherMoudle{" +
                "type='" + type + '\'' +
                ", activityPicList=" + activityPicList +
                ", goodsList=" + goodsList +
                '}';
    }
}
