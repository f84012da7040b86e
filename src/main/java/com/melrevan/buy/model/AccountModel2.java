/*
 * Requests for the user account flow. Each method forwards to BaseModel's call with its own name,
 * a result type, the callback and name-value parameter pairs. getImgCaptchaUrl is the only member
 * that builds a value itself instead of sending a request. The captcha token it embeds goes back
 * to the server with getEmsCode, and login then runs through codeLogin or quickLogin.
 */
package com.melrevan.buy.model;

import com.melrevan.buy.model.entity.login.LoginCaptchaMsgEntity;
import com.melrevan.buy.ui.user.edit.entity.PersonalInfoBean;
import com.melrevan.buy.portal.user.User;
import com.melrevan.buy.portal.user.UserNewInfo;
import com.melrevan.buy.model.entity.VerifymsgEntity;

import android.content.Context;
import com.melrevan.android.framework.api.config.ConfigService;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户账号：短信验证码、登录、个人资料的查询修改与重置、个人信息导出
 */
public class AccountModel2 extends BaseModel<ApiService> {
    public AccountModel2() {
    }

    public AccountModel2(Context context) {
        super(context);
    }

    /**
     * 发送短信验证码；type 为业务类型（4 登录、12 注销、13 个人信息导出等）
     */
    public void getEmsCode(String type, String phone, String captcha, String captchaToken, boolean isLogin,
                           HttpCallback<LoginCaptchaMsgEntity> callback) {
        // isLogin is sent as a boolean; the other five values are sent as strings.
        call("getEmsCode", LoginCaptchaMsgEntity.class, callback, "type", type, "phone", phone, "captcha", captcha,
                "captchaToken", captchaToken, "isLogin", isLogin);
    }

    public void sendMessage(String type, String phone, HttpCallback<String> callback) {
        call("sendMessage", String.class, callback, "type", type, "phone", phone);
    }

    public void verifyMsg(String type, String phone, String code, HttpCallback<VerifymsgEntity> callback) {
        call("verifyMsg", VerifymsgEntity.class, callback, "type", type, "phone", phone, "code", code);
    }

    /**
     * 短信验证码登录，成功时返回带 userToken 的用户
     */
    public void codeLogin(String phone, String code, String identifyingCode, HttpCallback<User> callback) {
        call("codeLogin", User.class, callback, "phone", phone, "code", code, "identifyingCode", identifyingCode);
    }

    /**
     * 本机号码一键登录，token 为运营商认证得到的凭证，storeId 为当前浏览的门店
     */
    public void quickLogin(String storeId, String token, HttpCallback<User> callback) {
        call("quickLogin", User.class, callback, "storeId", storeId, "token", token);
    }

    /**
     * 实名认证：姓名与身份证号
     */
    public void userIdentity(String name, String idCardNumber, String verificationWay, HttpCallback<User> callback) {
        call("userIdentity", User.class, callback, "name", name, "idCardNumber", idCardNumber, "verificationWay", verificationWay);
    }

    public void logout(HttpCallback<Void> callback) {
        // Void.class means no result value is expected, and no parameters are sent.
        call("logout", Void.class, callback);
    }

    public void getUserDetailInfo(HttpCallback<UserNewInfo> callback) {
        call("getUserDetailInfo", UserNewInfo.class, callback);
    }

    public void editCompleteUserInfo(String registerChannel, String icon, String nickName, String sex, String birthday,
                                     HttpCallback<PersonalInfoBean> callback) {
        call("editCompleteUserInfo", PersonalInfoBean.class, callback, "registerChannel", registerChannel, "icon", icon,
                "nickName", nickName, "sex", sex, "birthday", birthday);
    }

    public void resetUserInfo(List<String> fields, HttpCallback<Void> callback) {
        // fields is sent as a list rather than joined into one string; an empty list is passed as
        // it is.
        call("resetUserInfo", Void.class, callback, "fields", fields);
    }

    public void sendUserInfoEmail(String email, HttpCallback<String> callback) {
        call("sendUserInfoEmail", String.class, callback, "email", email);
    }

    /**
     * 最新的用户资料（不带 token），用于同步本地缓存的用户
     */
    public void getCustomerInfo(HttpCallback<User> callback) {
        call("getCustomerInfo", User.class, callback);
    }

    /**
     * 图形验证码图片的地址；token 与输入的验证码一起随 getEmsCode 提交
     */
    public static String getImgCaptchaUrl(String token) {
        // Built locally without a request. The token is appended unencoded, so token "ab12" gives
        // <server>/api/AccountModel2/imgCaptcha?token=ab12, and a null token produces the text
        // token=null.
        return ConfigService.I.getEmsApiServer(false) + "/api/AccountModel2/imgCaptcha?token=" + token;
    }
}
