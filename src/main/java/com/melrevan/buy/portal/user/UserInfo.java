/*
 * Extends LoginUser with profile, membership, identity and order-history fields that fastjson maps
 * from the JSON keys named in each annotation. Nearly all of them are strings; isIdentity is a
 * boolean and lastLogin a long, so those two stay false and 0 when nothing assigns them.
 */
package com.melrevan.buy.portal.user;

import com.alibaba.fastjson.annotation.JSONField;

public class UserInfo extends LoginUser {

    @JSONField(name = "headPic")
    public String headPic;// 用户头像
    @JSONField(name = "nickName")
    public String nickName;// 用户昵称

    @JSONField(name = "levelID")
    public String levelID;//代表用户会员等级
    @JSONField(name = "levelName")
    public String levelName;//代表用户会员等级

    /**
     * The codes 1, 2 and 0 match the values of UserSex MAN, WOMAN and NEITHER, so
     * UserSex.getUserSexByValue can turn this string into a constant.
     */
    @JSONField(name = "gender")
    public String gender;// 代表用户性别(1: 先生; 2: 女士; 0: 中性）
    @JSONField(name = "birthday")
    public String birthday;//用户生日
    /**
     * User's isNormalVip, isTryOnVip and isSuperVip compare this with UserVipType constant names.
     */
    @JSONField(name = "superVipStatus")
    public String superVipStatus;//超级会员
    @JSONField(name = "superVipExpireStatus")
    public String superVipExpireStatus;
    @JSONField(name = "isIdentified")
    public String isIdentified;
    @JSONField(name = "identityCardNum")
    public String identityCardNum;//身份证号
    @JSONField(name = "identityName")
    public String identityName;//身份证姓名
    @JSONField(name = "isIdentity")
    public boolean isIdentity;//是否身份认证

    @JSONField(name = "registerTime")
    public String registerTime;
    @JSONField(name = "couponPrice")
    public String couponPrice;
    @JSONField(name = "superVipTip")
    public String superVipTip;
    /**
     * 超级会员续订
     */
    @JSONField(name = "superVipRenew")
    public String superVipRenew;


    @JSONField(name = "isFirstThreeUndRefund")
    public String isFirstThreeUndRefund; //首3单 退款率｜是否为首3单
    @JSONField(name = "familyNum")
    public String familyNum;//代表用户家庭人口数
    @JSONField(name = "totalSaveMoney")
    public String totalSaveMoney;// 代表用户累计节省金额

    @JSONField(name = "firstOrderTime")
    public String firstOrderTime;//代表用户首次下单时间
    @JSONField(name = "lastOrderTime")
    public String lastOrderTime;//代表用户最后一次下单时间
    /**
     * The User Parcel writes this with writeLong, unlike the string-typed order times beside it.
     */
    @JSONField(name = "lastLogin")
    public long lastLogin;
    @JSONField(name = "isFirstLogin")
    public String isFirstLogin;//用户是否首次登录
    @JSONField(name = "isOnlineNewUser")
    public String isOnlineNewUser;//是否为线上新用户
    @JSONField(name = "isAppNewUser")
    public String isAppNewUser;//是否为APP新用户

    @JSONField(name = "isGroupNewCustomer")
    public String isGroupNewCustomer; // 是否新用户

    @JSONField(name = "isNewCustomerSuperVip")
    public String isNewCustomerSuperVip;

    /**
     * Although named like a getter, it returns the inherited isValueTrue result for the raw string
     * rather than the string itself.
     */
    public boolean getIsGroupNewCustomer() {
        return isValueTrue(isGroupNewCustomer);
    }
}
