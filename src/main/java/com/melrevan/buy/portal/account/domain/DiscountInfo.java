/*
 * Holds one discount line as a name and a value string, with a validity check that requires both
 * and a static helper that totals the values of a list as integers. Parsing goes through
 * PriceUtils.parseInt; a value that throws is logged and counts as zero, so one bad entry never
 * aborts the total.
 */
package com.melrevan.buy.portal.account.domain;

import android.text.TextUtils;
import android.util.Log;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.android.tools.utils.PriceUtils;

import java.util.ArrayList;

/**
 * 优惠项信息
 */
public class DiscountInfo implements BaseSerializableEntity {

    private final static String TAG = "DiscountInfo";

    private String freeName; // 优惠项名称
    private String freeValue; // 优惠项值

    public String getFreeName() {
        return freeName;
    }

    public void setFreeName(String freeName) {
        this.freeName = freeName;
    }

    public String getFreeValue() {
        return freeValue;
    }

    public void setFreeValue(String freeValue) {
        this.freeValue = freeValue;
    }

    /**
     * 是否数据有效
     */
    public boolean isDataValid() {
        // Both the name and the value must be non-null and non-empty.
        return !TextUtils.isEmpty(freeName)
                && !TextUtils.isEmpty(freeValue);
    }

    @Override
    public String toString() {
        return "DiscountInfo{" +
                "freeName='" + freeName + '\'' +
                ", freeValue='" + freeValue + '\'' +
                '}';
    }

    /**
     * 获取优惠列表的整型数值总和
     */
    public static int getDiscountListIntegerSum(ArrayList<DiscountInfo> discountList) {
        // A null or empty list returns 0; null items and items with empty values are skipped.
        int totalSum = 0;
        if (discountList != null && !discountList.isEmpty()) {
            int itemValue = 0;
            for (DiscountInfo item : discountList) {
                if (item != null && !TextUtils.isEmpty(item.freeValue)) {
                    try {
                        itemValue = PriceUtils.parseInt(item.freeValue);
                    } catch (Exception e) {
                        // The reset is needed because itemValue is reused across iterations;
                        // without it the previous item's value would be added again.
                        itemValue = 0;
                        Log.w(TAG, "注意！！！订单优惠列表的数值格式转换异常！！！");
                    }

                    totalSum += itemValue;
                }
            }
        }
        return totalSum;
    }
}
