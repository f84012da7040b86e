/*
 * Holds a user's profile as a Parcelable object built on the JSON-mapped fields of UserInfo and
 * LoginUser. Values arrive in two ways: through the nested Builder, whose fields the builder
 * constructor copies across, or through a Parcel, which must be read in exactly the order
 * writeToParcel writes. Most flags stay raw strings, and the query methods turn them into booleans
 * by comparing them with fixed codes such as "1" or "Y", or with UserVipType constant names.
 * Display helpers supply fallbacks when text is empty.
 */
package com.melrevan.buy.portal.user;

import android.os.Parcel;
import android.text.TextUtils;

import com.melrevan.android.framework.api.parcel.ParcelableCreator;
import com.melrevan.android.framework.entity.BaseParcelableEntity;
import com.melrevan.buy.common.constant.UserVipType;
import com.melrevan.buy.utils.BoolUtils;
import com.melrevan.buy.utils.PhoneUtils;

public class User extends UserInfo implements BaseParcelableEntity {

    /* Parcelable creator.*/
    public static final ParcelableCreator<User> CREATOR = new ParcelableCreator<>(User.class);

    /**
     * Leaves every field at its Java default: null for the strings, 0 for lastLogin and false for
     * isIdentity.
     */
    public User() {
    }

    /* builder constructor.*/
    public User(Builder builder) {
        // Builder extends UserInfo, so it carries the same fields and each listed one can be
        // copied directly. A field never set on the builder arrives here as null, or as 0 for
        // lastLogin.
        this.userID = builder.userID;
        this.userToken = builder.userToken;
        this.phoneNumber = builder.phoneNumber;
        this.headPic = builder.headPic;
        this.nickName = builder.nickName;
        this.levelID = builder.levelID;
        this.levelName = builder.levelName;
        this.gender = builder.gender;
        this.birthday = builder.birthday;
        this.superVipStatus = builder.superVipStatus;
        this.isIdentified = builder.isIdentified;
        this.identityCardNum = builder.identityCardNum;
        this.identityName = builder.identityName;
        this.registerTime = builder.registerTime;
        this.firstOrderTime = builder.firstOrderTime;
        this.lastOrderTime = builder.lastOrderTime;
        this.lastLogin = builder.lastLogin;
        this.isGray = builder.isGray;
        this.isNewCustomer = builder.isNewCustomer;
        this.memberGeneralizeInviteType = builder.memberGeneralizeInviteType;
        this.memberGeneralizePosterGrantID = builder.memberGeneralizePosterGrantID;
        this.isFirstLogin = builder.isFirstLogin;
        this.superVipTip = builder.superVipTip;
        this.superVipRenew = builder.superVipRenew;
        this.isFirstThreeUndRefund = builder.isFirstThreeUndRefund;
        this.isOnlineNewUser = builder.isOnlineNewUser;
        this.isAppNewUser = builder.isAppNewUser;
        this.isRegister = builder.isRegister;
    }

    /* parcelable constructor.*/
    protected User(Parcel in) {
        // A Parcel stores values without names, so these reads must mirror writeToParcel field for
        // field. Swapping two lines would silently put, for example, the token into phoneNumber.
        // lastLogin is the only long in the sequence.
        userID = in.readString();
        userToken = in.readString();
        phoneNumber = in.readString();
        headPic = in.readString();
        nickName = in.readString();
        levelID = in.readString();
        levelName = in.readString();
        gender = in.readString();
        birthday = in.readString();
        superVipStatus = in.readString();
        isIdentified = in.readString();
        identityCardNum = in.readString();
        identityName = in.readString();
        registerTime = in.readString();
        firstOrderTime = in.readString();
        lastOrderTime = in.readString();
        lastLogin = in.readLong();
        isGray = in.readString();
        isNewCustomer = in.readString();
        memberGeneralizeInviteType = in.readString();
        memberGeneralizePosterGrantID = in.readString();
        isFirstLogin = in.readString();
        superVipTip = in.readString();
        superVipRenew = in.readString();
        isFirstThreeUndRefund = in.readString();
        isOnlineNewUser = in.readString();
        isAppNewUser = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the layout that the Parcel constructor reads back, so add any
        // new field at the same position in both methods.
        dest.writeString(userID);
        dest.writeString(userToken);
        dest.writeString(phoneNumber);
        dest.writeString(headPic);
        dest.writeString(nickName);
        dest.writeString(levelID);
        dest.writeString(levelName);
        dest.writeString(gender);
        dest.writeString(birthday);
        dest.writeString(superVipStatus);
        dest.writeString(isIdentified);
        dest.writeString(identityCardNum);
        dest.writeString(identityName);
        dest.writeString(registerTime);
        dest.writeString(firstOrderTime);
        dest.writeString(lastOrderTime);
        // Written as a long to match readLong on the reading side; writing it as a string would
        // shift every later field by one slot.
        dest.writeLong(lastLogin);
        dest.writeString(isGray);
        dest.writeString(isNewCustomer);
        dest.writeString(memberGeneralizeInviteType);
        dest.writeString(memberGeneralizePosterGrantID);
        dest.writeString(isFirstLogin);
        dest.writeString(superVipTip);
        dest.writeString(superVipRenew);
        dest.writeString(isFirstThreeUndRefund);
        dest.writeString(isOnlineNewUser);
        dest.writeString(isAppNewUser);
    }

    public boolean isNormalVip() {
        // Calling equals on the constant's name makes a null superVipStatus give false instead of
        // throwing.
        return UserVipType.MEMBER_NORMAL.name.equals(superVipStatus);
    }

    /**
     * True only when superVipStatus equals the HEART_ENJOY_TRY name exactly.
     */
    public boolean isTryOnVip() {
        return UserVipType.HEART_ENJOY_TRY.name.equals(superVipStatus);
    }

    public boolean isSuperVip() {
        return UserVipType.HEART_ENJOY.name.equals(superVipStatus);
    }

    public String getSuperVipName() {
        // Starting from MEMBER_NORMAL means a status that matches no branch, including null, still
        // gets a name. For example, superVipStatus equal to HEART_ENJOY_TRY.name returns
        // HEART_ENJOY_TRY.desc. The first branch only restates the default.
        UserVipType userVipType = UserVipType.MEMBER_NORMAL;
        if (isNormalVip()) {
            userVipType = UserVipType.MEMBER_NORMAL;
        } else if (isTryOnVip()) {
            userVipType = UserVipType.HEART_ENJOY_TRY;
        } else if (isSuperVip()) {
            userVipType = UserVipType.HEART_ENJOY;
        }
        return userVipType.desc;
    }

    public String getFixedNickName() {
        // TextUtils.isEmpty treats null and "" alike, so either one falls through to the
        // phone-number form.
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        // The fallback string comes from PhoneUtils, built from phoneNumber.
        return PhoneUtils.getFixedPhoneNumberInCenter(phoneNumber);
    }

    public boolean isLevelNameNull() {
        // True for both null and empty levelName.
        return TextUtils.isEmpty(levelName);
    }

    public boolean isNewCustomer() {
        // Only the exact string "1" counts, so null, "0" or "true" all give false.
        return "1".equals(isNewCustomer);
    }

    public boolean isOnlineNewUser() {
        // Uses the inherited isValueTrue helper rather than a fixed code, as isAppNewUser and
        // isNewCustomerSuperVip also do.
        return isValueTrue(isOnlineNewUser);
    }

    public String getIsOnlineNewUser() {
        return isOnlineNewUser;
    }

    public boolean isAppNewUser() {
        return isValueTrue(isAppNewUser);
    }

    public boolean isNewCustomerSuperVip() {
        return isValueTrue(isNewCustomerSuperVip);
    }

    public boolean isFromMemberGeneralizeInvite() {
        // Only "1" counts; the builder and the Parcel both carry this LoginUser field.
        return "1".equals(memberGeneralizeInviteType);
    }

    public boolean isUserIdentified() {
        // Case-sensitive, so "y" gives false here, whereas UserNewInfo.isUserIdentified accepts
        // either case.
        return "Y".equals(this.isIdentified);
    }

    public boolean isRegister() {
        // Reads the LoginUser field; "Y" gives true and anything else, null included, gives false.
        return "Y".equals(this.isRegister);
    }

    public boolean isIdentityCardNumNull() {
        return TextUtils.isEmpty(identityCardNum);
    }

    public boolean isIdentityNameNull() {
        return TextUtils.isEmpty(identityName);
    }

    public boolean isCouponPriceNull() {
        return TextUtils.isEmpty(couponPrice);
    }

    public boolean isSuperVipTipNull() {
        return TextUtils.isEmpty(superVipTip);
    }

    public boolean isSuperVipRenew() {
        // Null or empty returns false without calling BoolUtils.
        if (TextUtils.isEmpty(superVipRenew)) return false;
        return !BoolUtils.toBoolean(superVipRenew);
    }

    public boolean isFirstThreeNullRefund() {
        // Uses the same exact "Y" code as isUserIdentified and isRegister.
        return "Y".equals(isFirstThreeUndRefund);
    }

    public boolean isUserDataInvalied() {
        // True when userID is null or empty, whatever the other fields hold.
        return TextUtils.isEmpty(this.userID);
    }

    @Override
    public String toString() {
        // Lists fields from all three levels of the hierarchy, including some the Parcel does not
        // carry, such as superVipExpireStatus, couponPrice and familyNum.
        return "User{" + "headPic='" + headPic + '\'' + ", phoneNumber='" + phoneNumber + '\'' + ", nickName='" + nickName + '\'' + ", levelID='" + levelID + '\'' + ", levelName='" + levelName + '\'' + ", gender='" + gender + '\'' + ", birthday='" + birthday + '\'' + ", superVipStatus='" + superVipStatus + '\'' + ", superVipExpireStatus='" + superVipExpireStatus + '\'' + ", isIdentified='" + isIdentified + '\'' + ", identityCardNum='" + identityCardNum + '\'' + ", identityName='" + identityName + '\'' + ", isIdentity=" + isIdentity + ", registerTime='" + registerTime + '\'' + ", couponPrice='" + couponPrice + '\'' + ", superVipTip='" + superVipTip + '\'' + ", superVipRenew='" + superVipRenew + '\'' + ", isFirstThreeUndRefund='" + isFirstThreeUndRefund + '\'' + ", familyNum='" + familyNum + '\'' + ", totalSaveMoney='" + totalSaveMoney + '\'' + ", firstOrderTime='" + firstOrderTime + '\'' + ", lastOrderTime='" + lastOrderTime + '\'' + ", lastLogin=" + lastLogin + ", isRegister='" + isRegister + '\'' + ", isFirstLogin='" + isFirstLogin + '\'' + ", isOnlineNewUser='" + isOnlineNewUser + '\'' + ", isAppNewUser='" + isAppNewUser + '\'' + ", userID='" + userID + '\'' + ", isGray='" + isGray + '\'' + ", isNewCustomer='" + isNewCustomer + '\'' + ", userToken='" + userToken + '\'' + ", memberGeneralizeInviteType='" + memberGeneralizeInviteType + '\'' + ", memberGeneralizePosterGrantID='" + memberGeneralizePosterGrantID + '\'' + '}';
    }

    /* builder data.*/
    public static class Builder extends UserInfo {
        /**
         * Each fluent setter assigns one inherited UserInfo field and returns this, so calls can
         * be chained before build().
         */
        public Builder userID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder userToken(String userToken) {
            this.userToken = userToken;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder isGray(String isGray) {
            this.isGray = isGray;
            return this;
        }

        public Builder isNewCustomer(String isNewCustomer) {
            this.isNewCustomer = isNewCustomer;
            return this;
        }

        public Builder memberGeneralizeInviteType(String memberGeneralizeInviteType) {
            this.memberGeneralizeInviteType = memberGeneralizeInviteType;
            return this;
        }

        public Builder memberGeneralizePosterGrantID(String memberGeneralizePosterGrantID) {
            this.memberGeneralizePosterGrantID = memberGeneralizePosterGrantID;
            return this;
        }


        public Builder isRegister(String isRegister) {
            this.isRegister = isRegister;
            return this;
        }

        public Builder headPic(String headPic) {
            this.headPic = headPic;
            return this;
        }

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder levelID(String levelID) {
            this.levelID = levelID;
            return this;
        }

        public Builder levelName(String levelName) {
            this.levelName = levelName;
            return this;
        }

        public Builder gender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder birthday(String birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder superVipStatus(String superVipStatus) {
            this.superVipStatus = superVipStatus;
            return this;
        }

        public Builder isIdentified(String isIdentified) {
            this.isIdentified = isIdentified;
            return this;
        }

        public Builder identityCardNum(String identityCardNum) {
            this.identityCardNum = identityCardNum;
            return this;
        }

        public Builder identityName(String identityName) {
            this.identityName = identityName;
            return this;
        }

        public Builder registerTime(String registerTime) {
            this.registerTime = registerTime;
            return this;
        }

        public Builder firstOrderTime(String firstOrderTime) {
            this.firstOrderTime = firstOrderTime;
            return this;
        }

        public Builder lastOrderTime(String lastOrderTime) {
            this.lastOrderTime = lastOrderTime;
            return this;
        }

        public Builder superVipTip(String superVipTip) {
            this.superVipTip = superVipTip;
            return this;
        }


        public Builder lastLogin(long lastLogin) {
            this.lastLogin = lastLogin;
            return this;
        }

        public Builder superVipRenew(String superVipRenew) {
            this.superVipRenew = superVipRenew;
            return this;
        }


        /**
         * Unlike the fluent setters above, these getter and setter pairs return nothing and so end
         * a call chain. setIsFirstLogin is the only shown way to give the builder an isFirstLogin
         * value.
         */
        public String getIsGray() {
            return isGray;
        }

        public void setIsGray(String isGray) {
            this.isGray = isGray;
        }

        public String getIsNewCustomer() {
            return isNewCustomer;
        }

        public void setIsNewCustomer(String isNewCustomer) {
            this.isNewCustomer = isNewCustomer;
        }


        public String getIsFirstLogin() {
            return isFirstLogin;
        }

        public void setIsFirstLogin(String isFirstLogin) {
            this.isFirstLogin = isFirstLogin;
        }


        /**
         * Despite the set prefix, these three methods return the Builder and can be chained.
         */
        public Builder setIsFirstThreeUndRefund(String isFirstThreeUndRefund) {
            this.isFirstThreeUndRefund = isFirstThreeUndRefund;
            return this;
        }

        public Builder setIsOnlineNewUser(String isOnlineNewUser) {
            this.isOnlineNewUser = isOnlineNewUser;
            return this;
        }

        public Builder setIsAppNewUser(String isAppNewUser) {
            this.isAppNewUser = isAppNewUser;
            return this;
        }


        public User build() {
            // Each call makes a new User from the builder's current values, so one builder can
            // produce several users. Changing the builder afterwards does not alter users already
            // built, because the copied values are strings and a long.
            return new User(this);
        }

    }

}
