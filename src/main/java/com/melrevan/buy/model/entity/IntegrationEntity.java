package com.melrevan.buy.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.BaseSerializableEntity;

/**
 * 兑吧积分商城跳转信息
 */
public class IntegrationEntity implements BaseSerializableEntity {
    /**
     * 地址
     */
    @JSONField(name = "duibaUrl")
    public String duibaUrl;
}
