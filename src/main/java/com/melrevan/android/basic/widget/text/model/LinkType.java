/*
 * Kinds of span that FormatData.PositionData can mark.
 */
package com.melrevan.android.basic.widget.text.model;

public enum LinkType {

    LINK_TYPE,//链接

    MENTION_TYPE,//@

    SELF,//自定义ed
}
