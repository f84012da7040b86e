/*
 * One account balance-change record parsed by fastjson, with each field held as the raw string
 * from its JSON key. recordTime() gives createTime in a display format.
 */
package com.melrevan.buy.portal.account.domain;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.ConfigValueSource;
import com.melrevan.buy.utils.DateUtils;

public class RechargeRecord implements ConfigValueSource {
    @JSONField(name = "consumeType")
    public String consumeType;
    @JSONField(name = "operaAmount")
    public String operaAmount;
    @JSONField(name = "balance")
    public String balance;
    @JSONField(name = "description")
    public String description;
    @JSONField(name = "createTime")
    public String createTime;

    /**
     * Passes the raw createTime and the pattern yyyy-MM-dd HH:mm:ss to DateUtils.format and
     * returns its result unchanged.
     */
    public String recordTime(){
        return DateUtils.format(createTime, "yyyy-MM-dd HH:mm:ss");
    }
}
