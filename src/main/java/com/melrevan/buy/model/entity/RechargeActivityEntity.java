/*
 * Holds a recharge screen's data from the server: the recharge activities, account balances, bank
 * card and phone details, the recharge limit and rules, and a business account. Each
 * ActivityEntity groups ActivityItemEntity rows of recharge and bonus amounts.
 * RechargeActivitySection wraps either a header title or an activity as a SectionEntity for a
 * sectioned list adapter. The outer getList never returns null, while the nested
 * ActivityEntity.getList can.
 */
package com.melrevan.buy.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.buy.portal.account.domain.BizAccount;
import com.melrevan.buy.portal.content.domain.BannerContent;

import java.util.Collections;
import java.util.List;

/**
 *
 * Description 充值活动返回对象
 *
 */
public class RechargeActivityEntity implements BaseSerializableEntity {
    /**
     * May be null until set; read it through getList, which substitutes an empty list.
     */
    private List<ActivityEntity> list;
    /**
     * Balances are doubles, while maxRecharge and the item amounts are kept as the strings
     * received.
     */
    private double mainBalance;
    private double fruitCoinBalance;

    private String bankName;
    private String bankNo;
    private String cardNo;
    private String maxRecharge;
    private String phoneNum;

    private BizAccount bizAccount;//bizAccountVO 业务账户信息
    private String rechargeRules;//	充值规则
    private BannerContent bizAccountOpenBtn;

    public double getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(double mainBalance) {
        this.mainBalance = mainBalance;
    }

    public double getFruitCoinBalance() {
        return fruitCoinBalance;
    }

    public void setFruitCoinBalance(double fruitCoinBalance) {
        this.fruitCoinBalance = fruitCoinBalance;
    }

    public List<ActivityEntity> getList() {
        // When list is null this returns the shared immutable empty list. Callers can loop over
        // the result without a null check, but in that case they must not add to it.
        return list == null ? Collections.emptyList() : list;
    }

    public void setList(List<ActivityEntity> list) {
        this.list = list;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMaxRecharge() {
        return maxRecharge;
    }

    public void setMaxRecharge(String maxRecharge) {
        this.maxRecharge = maxRecharge;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public BizAccount getBizAccount() {
        return bizAccount;
    }

    public void setBizAccount(BizAccount bizAccount) {
        this.bizAccount = bizAccount;
    }

    public String getRechargeRules() {
        // Passes the raw value through getString from the BaseSerializableEntity type, which
        // decides what a null rules text becomes.
        return getString(rechargeRules);
    }

    public void setRechargeRules(String rechargeRules) {
        this.rechargeRules = rechargeRules;
    }

    public BannerContent getBizAccountOpenBtn() {
        return bizAccountOpenBtn;
    }

    public void setBizAccountOpenBtn(BannerContent bizAccountOpenBtn) {
        this.bizAccountOpenBtn = bizAccountOpenBtn;
    }

    /**
     * Row type for a sectioned list. The two-argument constructor makes a header row that carries
     * a title, and the one-argument constructor makes a content row that holds an activity.
     */
    public static class RechargeActivitySection extends SectionEntity<ActivityEntity> {

        public RechargeActivitySection(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public RechargeActivitySection(ActivityEntity entity) {
            super(entity);
        }
    }

    public static class ActivityEntity implements BaseSerializableEntity {
        /**
         * Type codes compared with activityType; of these, only TYPE_DZZH has a check method here.
         */
        public static final String TYPE_COUPON = "P";
        public static final String TYPE_FIRST_CHARGE = "C";
        public static final String TYPE_FIRST_JOIN = "B";
        public static final String TYPE_BIRTHDAY = "S";
        public static final String TYPE_NORMAL = "N";
        public static final String TYPE_DZZH = "DZZH";//电子零钱

        private String activityType;
        private String activityCode;//	活动code
        private String activityTitle;//	活动标题
        private String activityLogo;//	活动logo
        /**
         * Unlike the outer list, this one is returned unchanged by getList and can be null.
         */
        private List<ActivityItemEntity> list;//	活动明细

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getActivityCode() {
            return activityCode;
        }

        public void setActivityCode(String activityCode) {
            this.activityCode = activityCode;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getActivityLogo() {
            return activityLogo;
        }

        public void setActivityLogo(String activityLogo) {
            this.activityLogo = activityLogo;
        }

        public List<ActivityItemEntity> getList() {
            return list;
        }

        public void setList(List<ActivityItemEntity> list) {
            this.list = list;
        }

        /**
         * True only for "DZZH" (TYPE_DZZH). A null activityType does not equal it, so it gives
         * false.
         */
        public boolean isElectronicAccountCharge() {
            return TextUtils.equals(TYPE_DZZH, activityType);
        }

        public static class ActivityItemEntity implements BaseSerializableEntity {
            /**
             * Amounts are text, so any sum or comparison needs the caller to parse them first.
             */
            private String rechargeAmount;//	充值金额
            private String sendAmount;//	赠送金额
            private String descriptor;//	活动描述

            public String getRechargeAmount() {
                return rechargeAmount;
            }

            public void setRechargeAmount(String rechargeAmount) {
                this.rechargeAmount = rechargeAmount;
            }

            public String getSendAmount() {
                return sendAmount;
            }

            public void setSendAmount(String sendAmount) {
                this.sendAmount = sendAmount;
            }

            public String getDescriptor() {
                return descriptor;
            }

            public void setDescriptor(String descriptor) {
                this.descriptor = descriptor;
            }

        }
    }
}
