/*
 * Carries two public string fields that are read directly, with no accessors.
 */
package com.melrevan.buy.portal.account.domain;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 支付时的充值优惠活动，depositText 为按钮上的文案，为空时不展示
 */
public class DepositInfo implements BaseSerializableEntity {
    public String depositText;
    /**
     * The activity id is kept next to the button text it belongs to.
     */
    public String activityID;
}
