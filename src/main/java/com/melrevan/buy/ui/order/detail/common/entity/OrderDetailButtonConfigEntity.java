package com.melrevan.buy.ui.order.detail.common.entity;

import android.view.View;

import lombok.Builder;
import lombok.Data;

/**
 * 订单详情按钮配置实体类
 **/
@Data
@Builder
public class OrderDetailButtonConfigEntity {
    //按钮样式
    private String buttonStyle;
    //按钮文本内容
    private String buttonContent;
    //按钮点击事件
    private View.OnClickListener listener;
    //按钮左边icon
    private int drawableLeft;

}
