/*
 * A mutable holder for membership payment details, implementing BaseSerializableEntity. The
 * isExpire flag is a boolean, and every other value, including dates and counts, is kept as a
 * String. Each field has a plain getter and setter with no validation or conversion, and each
 * getter returns null, or false for isExpire, until its setter is called.
 */
package com.melrevan.android.mine.api.bean;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class PayMemberInfoBean implements BaseSerializableEntity {

    /**
     * identifyCode and oldIdentifyCode are set separately; setting one never copies into or clears
     * the other.
     */
    private String identifyCode;
    private String oldIdentifyCode;
    private String currentTypeTag;
    private String currentTypeCode;
    /**
     * Start and end times, both the plain and the current pair, are stored as given. Nothing
     * checks their format or that a start comes before its end.
     */
    private String endTime;
    private String currentEndTime;
    /**
     * The field is named isExpire, but its accessors are setExpire and isExpire. Code that matches
     * by field name sees "isExpire", while code that matches by JavaBeans accessors sees "expire".
     */
    private boolean isExpire;
    private String startTime;
    private String currentStartTime;
    private String identity;
    /**
     * Member and invite counts are Strings, so callers must parse them and handle null or
     * non-numeric text; a value such as "12" arrives unchanged.
     */
    private String memberNum;
    private String inviteTotalCount;
    private String lastInviteCount;
    /**
     * Has a getter and setter like the rest, with no meaning or range enforced here.
     */
    private String code;

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrentEndTime(String currentEndTime) {
        this.currentEndTime = currentEndTime;
    }


    public void setCurrentStartTime(String currentStartTime) {
        this.currentStartTime = currentStartTime;
    }

    public void setCurrentTypeCode(String currentTypeCode) {
        this.currentTypeCode = currentTypeCode;
    }

    public void setCurrentTypeTag(String currentTypeTag) {
        this.currentTypeTag = currentTypeTag;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setInviteTotalCount(String inviteTotalCount) {
        this.inviteTotalCount = inviteTotalCount;
    }

    public void setLastInviteCount(String lastInviteCount) {
        this.lastInviteCount = lastInviteCount;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public void setOldIdentifyCode(String oldIdentifyCode) {
        this.oldIdentifyCode = oldIdentifyCode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCode() {
        return code;
    }

    public String getCurrentEndTime() {
        return currentEndTime;
    }

    public String getCurrentStartTime() {
        return currentStartTime;
    }

    public String getCurrentTypeCode() {
        return currentTypeCode;
    }

    public String getCurrentTypeTag() {
        return currentTypeTag;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIdentifyCode() {
        return identifyCode;
    }

    public String getIdentity() {
        return identity;
    }

    public String getInviteTotalCount() {
        return inviteTotalCount;
    }

    public String getLastInviteCount() {
        return lastInviteCount;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public String getOldIdentifyCode() {
        return oldIdentifyCode;
    }
}
