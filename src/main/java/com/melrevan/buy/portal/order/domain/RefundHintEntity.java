/*
 * Carries the data for a refund hint dialog: whether to show it, its main and secondary text, the
 * order and refund amounts, the count of reverse orders, and a right-hand button with a phone
 * number. All values are kept as strings with plain getters and setters, so no amount, count or
 * flag is parsed or checked here. A caller has to interpret isNeedWindow itself, and an empty or
 * null button content or phone is passed through unchanged.
 */
package com.melrevan.buy.portal.order.domain;

import com.melrevan.android.framework.entity.BaseSerializableEntity;

public class RefundHintEntity  implements BaseSerializableEntity {
    /**
     * Kept as the raw string; no accessor turns it into a boolean.
     */
    private String isNeedWindow; //否是显示弹窗
    private String windowMainContent; //弹窗大标题内容
    private String windowMinorContent; //弹窗小字内容
    /**
     * Amounts are stored as text exactly as received, without numeric parsing.
     */
    private String orderAmount; //订单金额
    private String refundAmount; //退款金额
    private String refundCount; //逆向单数目
    private String rightButtonContent; //右侧按钮名称，如无联系商超用户则为空或误差配置

    private String rightButtonPhone; //右侧按钮跳转时，需要拨打的商超电话

    public void setIsNeedWindow(String isNeedWindow) {
        this.isNeedWindow = isNeedWindow;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundCount(String refundCount) {
        this.refundCount = refundCount;
    }

    public void setRightButtonContent(String rightButtonContent) {
        this.rightButtonContent = rightButtonContent;
    }

    public void setRightButtonPhone(String rightButtonPhone) {
        this.rightButtonPhone = rightButtonPhone;
    }

    public void setWindowMainContent(String windowMainContent) {
        this.windowMainContent = windowMainContent;
    }

    public void setWindowMinorContent(String windowMinorContent) {
        this.windowMinorContent = windowMinorContent;
    }

    public String getIsNeedWindow() {
        return isNeedWindow;
    }

    public String getWindowMainContent() {
        return windowMainContent;
    }

    public String getWindowMinorContent() {
        return windowMinorContent;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundCount() {
        return refundCount;
    }

    public String getRightButtonContent() {
        return rightButtonContent;
    }

    public String getRightButtonPhone() {
        return rightButtonPhone;
    }
}
