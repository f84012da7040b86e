/*
 * Carries one amount string from the JSON key amount. Callers read the public field directly
 * because the class has no accessors.
 */
package com.melrevan.buy.portal.qrcode.msg;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class AvoidAmountEntity implements BaseSerializableEntity {

    @JSONField(name = "amount")
    public String amount;

}
