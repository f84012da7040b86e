/*
 * Holds the title, subtitle and share link of a red envelope, each bound by fastjson to the JSON
 * key of the same name.
 */
package com.melrevan.buy.portal.order.domain;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.ConfigValueSource;

import java.io.Serializable;

public class RedEnvelopeInfo implements ConfigValueSource,Serializable {


    @JSONField(name = "title")
    public String title;//标题

    @JSONField(name = "subtitle")
    public String subtitle;//副标题

    @JSONField(name = "shareUrl")
    public String shareUrl;//分享链接
}
