/*
 * Lombok @Data supplies the accessors, equals, hashCode and toString. Because isSelected is a
 * String, it is read through getIsSelected(). The boolean isFirst instead uses isFirst() and
 * setFirst().
 */
package com.melrevan.android.fresh.detail.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import lombok.Data;

/**
 * 满赠活动及活动标签数据
 */
@Data
public class FreshGiftActivityLabel implements BaseSerializableEntity {
    private String buyGiftActivityCode;

    private String goodsLimitType;

    private String buyLimitType;

    private String buyGiftActivityTip;
    //满赠提示前缀
    private String buyGiftActivityTipPrefix;
    //满赠提示后缀
    private String buyGiftActivityTipSuffix;

    //是否选中
    private String isSelected;

    /**
     * 是否是第一个
     */
    private boolean isFirst;
}
