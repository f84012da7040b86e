/*
 * Holds a login response's captcha switch and message, exposing the switch as a boolean and the
 * message through getString.
 */
package com.melrevan.buy.model.entity.login;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * <h1>LoginCaptchaMsgEntity</h1>
 * <p>
 * -图形验证码相关信息响应
 */

public class LoginCaptchaMsgEntity implements BaseSerializableEntity {

    public String captchaSwitch;
    public String captchaMsg;

    public boolean isCaptchaSwitchOpen() {
        // Case-insensitive; null yields false.
        return "OPEN".equalsIgnoreCase(captchaSwitch);
    }

    public String getCaptchaMsg() {
        return getString(captchaMsg);
    }
}
