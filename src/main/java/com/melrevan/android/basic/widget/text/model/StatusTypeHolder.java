/*
 * Lets a status widget read and write the expand or collapse state kept on a data object.
 */
package com.melrevan.android.basic.widget.text.model;

/**
 * 带展开/收起状态的对象（如可展开的评价文字），状态控件据此显示与切换
 */
public interface StatusTypeHolder {
    void setStatus(StatusType statusType);

    StatusType getStatus();
}
