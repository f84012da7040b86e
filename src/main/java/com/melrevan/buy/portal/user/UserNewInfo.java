/*
 * Holds a member profile in private fields with plain accessors, separate from the User hierarchy.
 * Besides the raw getters, it offers display helpers that turn codes into Chinese labels: sex "F"
 * or "M", level 1 to 4, and an identified flag read without regard to case. The nickname helper
 * falls back to the identity string, formatted through PhoneUtils, when no nickname is set.
 */
package com.melrevan.buy.portal.user;

import android.text.TextUtils;

import com.melrevan.android.framework.entity.BaseSerializableEntity;
import com.melrevan.buy.utils.PhoneUtils;

/**
 * 说明： 用户信息类
 */
public class UserNewInfo implements BaseSerializableEntity {

    /**
     * Numeric fields are primitives, so any left unset stay 0, and getLevelNameFormat turns a 0
     * level into an empty label.
     */
    private String basicMemberStatus;
    private String belongBrand;
    private String birthday;
    private int certified;
    private int familySize;
    private String firstLoginTime;
    private String icon;
    private int identifyCode;
    private String identity;
    private String identityCardNum;
    private String isIdentified;
    private String lastLoginTime;
    private int levelId;//会员等级 1普卡2银卡3金卡4钻卡
    private int memberId;
    private long memberNum;
    private String memberStatus;
    private String memberType;
    private int merchant;
    private String nickName;
    private String realName;
    private String registerAddress;
    private String registerChannel;
    private String registerDate;
    private String sex;


    public void setBasicMemberStatus(String basicMemberStatus) {
        this.basicMemberStatus = basicMemberStatus;
    }

    public void setBelongBrand(String belongBrand) {
        this.belongBrand = belongBrand;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCertified(int certified) {
        this.certified = certified;
    }

    public void setFamilySize(int familySize) {
        this.familySize = familySize;
    }

    public void setFirstLoginTime(String firstLoginTime) {
        this.firstLoginTime = firstLoginTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIdentifyCode(int identifyCode) {
        this.identifyCode = identifyCode;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIdentityCardNum(String identityCardNum) {
        this.identityCardNum = identityCardNum;
    }

    public void setIsIdentified(String isIdentified) {
        this.isIdentified = isIdentified;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberNum(long memberNum) {
        this.memberNum = memberNum;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setMerchant(int merchant) {
        this.merchant = merchant;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public void setRegisterChannel(String registerChannel) {
        this.registerChannel = registerChannel;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBasicMemberStatus() {
        return basicMemberStatus;
    }

    public String getBelongBrand() {
        return belongBrand;
    }

    public int getCertified() {
        return certified;
    }

    public int getFamilySize() {
        return familySize;
    }

    public String getFirstLoginTime() {
        return firstLoginTime;
    }

    public int getIdentifyCode() {
        return identifyCode;
    }

    public String getIdentity() {
        return identity;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public int getLevelId() {
        return levelId;
    }

    public int getMemberId() {
        return memberId;
    }

    public long getMemberNum() {
        return memberNum;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getMemberType() {
        return memberType;
    }

    public int getMerchant() {
        return merchant;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public String getRegisterChannel() {
        return registerChannel;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsIdentified() {
        return isIdentified;
    }

    public String getIdentityCardNum() {
        return identityCardNum;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Case-sensitive, so "f" or "m", like null or any other code, yields an empty string.
     */
    public String getSexFormat() {
        if ("F".equals(sex)) {
            return "女";
        } else if ("M".equals(sex)) {
            return "男";
        }
        return "";
    }

    public String getLevelNameFormat() {
        // For example, levelId 3 returns the gold-card label, while 0 (the default of an unset
        // int) and any value outside 1 to 4 fall through to the empty string.
        switch (levelId) {
            case 1:
                return "普卡会员";
            case 2:
                return "银卡会员";
            case 3:
                return "金卡会员";
            case 4:
                return "钻卡会员";
            default:
                return "";
        }
    }


    public boolean isUserIdentified() {
        // Accepts "Y" or "y", whereas User.isUserIdentified accepts only "Y".
        return "Y".equalsIgnoreCase(this.isIdentified);
    }


    public String getFixedNickName() {
        // An empty or null nickName falls back to a value built from identity, where User's
        // version uses phoneNumber instead.
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        return PhoneUtils.getFixedPhoneNumberInCenter(identity);
    }

}
