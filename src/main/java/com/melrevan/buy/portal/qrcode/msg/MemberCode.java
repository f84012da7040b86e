/*
 * Holds code, picUrl and title strings, each bound from the JSON key of the same name. They are
 * exposed as public fields with no accessors or derived values.
 */
package com.melrevan.buy.portal.qrcode.msg;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class MemberCode implements BaseSerializableEntity {

    @JSONField(name = "code")
    public String code;

    @JSONField(name = "picUrl")
    public String picUrl;

    @JSONField(name = "title")
    public String title;

}
