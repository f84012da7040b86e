/*
 * Holds coupon counts: a total count string plus a list of group entries, each carrying a group
 * name, its count and a list of definition ids. Both levels implement BaseSerializableEntity and
 * expose plain getters and setters with no checks, so counts stay strings and any field may be
 * null.
 */
package com.melrevan.android.coupon.shopping.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

import java.util.List;

public class CouponCountBean implements BaseSerializableEntity {

    /**
     * 可用的总数量
     */
    private String totalNum;
    // 分组信息
    private List<CouponCountTypeBean> groupNums;


    public void setGroupNums(List<CouponCountTypeBean> groupNums) {
        this.groupNums = groupNums;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public List<CouponCountTypeBean> getGroupNums() {
        return groupNums;
    }

    /**
     * One group entry; num is kept as a string and is never parsed here.
     */
    public static class CouponCountTypeBean implements BaseSerializableEntity {
        /**
         * 优惠券类型
         */
        private String name;

        /**
         * 数量
         */
        private String num;
        private List<String> defineIds;


        public void setDefineIds(List<String> defineIds) {
            this.defineIds = defineIds;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public List<String> getDefineIds() {
            return defineIds;
        }
    }

}
