/*
 * Carries three strings, key, expiredTime and systemTime, that fastjson maps to JSON fields of the
 * same names.
 */
package com.melrevan.buy.ui.user.qrcode.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class MemberKey implements BaseSerializableEntity{

    @JSONField(name = "expiredTime")
    public String expiredTime;

    @JSONField(name = "key")
    public String key;

    @JSONField(name = "systemTime")
    public String systemTime;

}
