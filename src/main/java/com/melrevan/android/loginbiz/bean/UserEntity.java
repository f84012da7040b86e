/*
 * Holds one user's account data as plain fields: an id, a phone number, a token, several flags
 * kept as strings, one boolean, and a nested UserInfoEntity with profile details. Every field has
 * one setter and one getter that store or return it unchanged, with no validation or conversion,
 * so what a flag means is left to callers.
 */
package com.melrevan.android.loginbiz.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class UserEntity implements BaseSerializableEntity{

    /**
     * The only primitive field, so it reads false until setIdentity is called, whereas the String
     * fields read null.
     */
    private boolean identity;

    private String userID;
    /**
     * Flags such as this are stored as text, and nothing here converts them to booleans.
     */
    private String isGray;
    private String phoneNumber;
    private String isNewCustomer;
    private String isRegister;
    /**
     * Kept as given; getUserToken returns the same string with no expiry or format check.
     */
    private String userToken;
    private String memberGeneralizeInviteType;
    private String memberGeneralizePosterGrantID;
    /**
     * A separate object with its own phoneNumber field, and this class does not keep the two phone
     * numbers in step.
     */
    private UserInfoEntity userInfoEntity;

    public void setIdentity(boolean identity) {
        this.identity = identity;
    }

    public void setIsGray(String isGray) {
        this.isGray = isGray;
    }

    public void setIsNewCustomer(String isNewCustomer) {
        this.isNewCustomer = isNewCustomer;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public void setMemberGeneralizeInviteType(String memberGeneralizeInviteType) {
        this.memberGeneralizeInviteType = memberGeneralizeInviteType;
    }

    public void setMemberGeneralizePosterGrantID(String memberGeneralizePosterGrantID) {
        this.memberGeneralizePosterGrantID = memberGeneralizePosterGrantID;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserID() {
        return userID;
    }

    public String getIsGray() {
        return isGray;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getIsNewCustomer() {
        return isNewCustomer;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getMemberGeneralizeInviteType() {
        return memberGeneralizeInviteType;
    }

    public String getMemberGeneralizePosterGrantID() {
        return memberGeneralizePosterGrantID;
    }

    public boolean isIdentity() {
        return identity;
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }
}
