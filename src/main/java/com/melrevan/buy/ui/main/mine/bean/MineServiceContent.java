/*
 * Extends banner content with an alias string that fastjson maps to the JSON key "alias".
 */
package com.melrevan.buy.ui.main.mine.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.buy.portal.content.domain.BannerContent;

public class MineServiceContent extends BannerContent{

    @JSONField(name = "alias")
    public String alias;
}
