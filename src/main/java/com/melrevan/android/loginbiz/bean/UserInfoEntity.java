/*
 * Holds a user's profile as 22 String fields covering personal details, identity data, member
 * level, super member status and savings figures. Each field has one setter and one getter that
 * store or return the value as is. Dates, counts, amounts and flags therefore stay text, and any
 * parsing or null handling falls to the caller. The class never changes a value except through its
 * setters.
 */
package com.melrevan.android.loginbiz.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class UserInfoEntity implements BaseSerializableEntity {

    private String birthday;                    //出生日期
    /**
     * An amount held as text; no currency or number format is enforced here.
     */
    private String couponPrice;
    private String familyNum;                   //家庭人口数
    private String gender;                      //性别
    private String headPic;                     //头像地址
    /**
     * Stored and returned unmasked, exactly as set.
     */
    private String identityCardNum;             //身份证号
    private String identityName;
    /**
     * Flags like this one stay strings; unlike MemberGroupInfoEntity, no boolean accessor wraps
     * them here.
     */
    private String isAppNewUser;
    private String isFirstThreeUndRefund;
    private String isIdentified;
    private String isNewCustomerSuperVip;       //(新人)超级会员
    private String isOnlineNewUser;
    /**
     * levelID and levelName are set independently, so nothing keeps them consistent.
     */
    private String levelID;
    private String levelName;
    private String nickName;                    //昵称
    /**
     * Independent of UserEntity's phoneNumber field; setting one does not update the other.
     */
    private String phoneNumber;
    private String registerTime;                //注册时间
    /**
     * Kept beside superVipStatus and superVipRenew as separate strings, and the class does not
     * derive one from another.
     */
    private String superVipExpireStatus;
    private String superVipRenew;
    private String superVipStatus;              //超级会员状态
    private String superVipTip;                 //超级会员提示
    private String totalSaveMoney;              //用户总共节省金额

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setFamilyNum(String familyNum) {
        this.familyNum = familyNum;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setIdentityCardNum(String identityCardNum) {
        this.identityCardNum = identityCardNum;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public void setIsAppNewUser(String isAppNewUser) {
        this.isAppNewUser = isAppNewUser;
    }

    public void setIsFirstThreeUndRefund(String isFirstThreeUndRefund) {
        this.isFirstThreeUndRefund = isFirstThreeUndRefund;
    }

    public void setIsIdentified(String isIdentified) {
        this.isIdentified = isIdentified;
    }

    public void setIsNewCustomerSuperVip(String isNewCustomerSuperVip) {
        this.isNewCustomerSuperVip = isNewCustomerSuperVip;
    }

    public void setIsOnlineNewUser(String isOnlineNewUser) {
        this.isOnlineNewUser = isOnlineNewUser;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setSuperVipExpireStatus(String superVipExpireStatus) {
        this.superVipExpireStatus = superVipExpireStatus;
    }

    public void setSuperVipRenew(String superVipRenew) {
        this.superVipRenew = superVipRenew;
    }

    public void setSuperVipStatus(String superVipStatus) {
        this.superVipStatus = superVipStatus;
    }

    public void setSuperVipTip(String superVipTip) {
        this.superVipTip = superVipTip;
    }

    public void setTotalSaveMoney(String totalSaveMoney) {
        this.totalSaveMoney = totalSaveMoney;
    }

    /**
     * Getters return null for any field whose setter was never called.
     */
    public String getHeadPic() {
        return headPic;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLevelID() {
        return levelID;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }


    public String getSuperVipStatus() {
        return superVipStatus;
    }

    public String getSuperVipExpireStatus() {
        return superVipExpireStatus;
    }

    /**
     * The identification state stays a string, so callers decide which values mean verified.
     */
    public String getIsIdentified() {
        return isIdentified;
    }

    public String getIdentityCardNum() {
        return identityCardNum;
    }

    public String getIdentityName() {
        return identityName;
    }

    /**
     * Returns the raw text given to setRegisterTime, which must be converted before comparing
     * dates.
     */
    public String getRegisterTime() {
        return registerTime;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getSuperVipTip() {
        return superVipTip;
    }

    public String getSuperVipRenew() {
        return superVipRenew;
    }

    public String getIsFirstThreeUndRefund() {
        return isFirstThreeUndRefund;
    }

    public String getFamilyNum() {
        return familyNum;
    }

    public String getTotalSaveMoney() {
        // Text, not a number, so callers must parse it and handle null before summing or
        // formatting.
        return totalSaveMoney;
    }

    public String getIsNewCustomerSuperVip() {
        return isNewCustomerSuperVip;
    }

    public String getIsOnlineNewUser() {
        return isOnlineNewUser;
    }

    public String getIsAppNewUser() {
        return isAppNewUser;
    }

}
