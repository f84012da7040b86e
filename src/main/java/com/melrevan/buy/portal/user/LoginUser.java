/*
 * Base set of login fields that fastjson maps from the JSON keys named in each annotation.
 * UserInfo extends this class, and User extends UserInfo, so every user object carries these
 * fields as plain strings that callers compare against fixed codes.
 */
package com.melrevan.buy.portal.user;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 说明： 用户信息类
 */
public class LoginUser implements BaseSerializableEntity {
    @JSONField(name = "userID")
    public String userID;//用户ID

    @JSONField(name = "phoneNumber")
    public String phoneNumber;//手机号

    @JSONField(name = "userToken")
    public String userToken;//用户token

    @JSONField(name = "memberGeneralizeInviteType")
    public String memberGeneralizeInviteType;//二维码邀请标识

    /**
     * 二维码类型（poster_grant_id）
     */
    @JSONField(name = "memberGeneralizePosterGrantID")
    public String memberGeneralizePosterGrantID;

    /**
     * 是否为灰度用户
     */
    @JSONField(name = "isGray")
    public String isGray;
    /**
     * 是否为新用户
     */
    @JSONField(name = "isNewCustomer")
    public String isNewCustomer;

    /**
     * User.isRegister reads this field and treats only the exact string "Y" as true.
     */
    @JSONField(name = "isRegister")
    public String isRegister;
}
