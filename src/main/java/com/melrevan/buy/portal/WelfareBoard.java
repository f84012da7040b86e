/*
 * Holds a content text and a url read from JSON keys of the same names; Lombok generates
 * accessors, equals, hashCode and toString.
 */
package com.melrevan.buy.portal;

import com.alibaba.fastjson.annotation.JSONField;
import com.melrevan.android.framework.entity.ConfigValueSource;

import lombok.Data;

@Data
public class WelfareBoard implements ConfigValueSource {
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "url")
    private String url;
}
