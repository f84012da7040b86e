/*
 * Marks whether a text is shown expanded or collapsed.
 */
package com.melrevan.android.basic.widget.text.model;

public enum StatusType {

    STATUS_EXPAND,  //展开状态
    STATUS_CONTRACT //收起状态
}
