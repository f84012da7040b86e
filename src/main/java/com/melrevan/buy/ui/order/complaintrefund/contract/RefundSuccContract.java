/*
 * Declares what the refund-success screen must offer its logic: getters named FromIntent that hand
 * back the complaint type, the refund info and two order ids; display calls for the application
 * info, the refund tip and the balance-dependent visibility; navigation to the regular and store
 * refund detail pages; a like-and-feedback dialog; and a loading indicator. Only the View side is
 * declared here.
 */
package com.melrevan.buy.ui.order.complaintrefund.contract;

import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;

public class RefundSuccContract {

    /**
     * The two detail-page moves take the same ids string and differ only in which detail screen
     * they open.
     */
    public interface View {
        /**
         * 显示申请信息
         *
         * @param orderNumber
         */
        void showApplyInfo(String orderNumber);

        /**
         * 显示退款提示
         *
         * @param refundSuccTip
         */
        void showRefundTip(String refundSuccTip);

        /**
         * 获取投述原因类型
         *
         * @return
         */
        ComplaintType getComplaintTypeFromIntent();

        /**
         * 获取退货退款信息
         *
         * @return
         */
        RefundSuccInfo getRefundSuccInfoFromIntent();

        /**
         * 获取货订单
         *
         * @return
         */
        String getGoodsOrderIDFromIntent();

        /**
         * 从意图中获取父级单号
         *
         * @return
         */
        String getOrderTicketIDFromIntent();

        /**
         * 设置退款信息显示可否
         *
         * @param isUseBalance
         */
        void setRefundInfoVisibility(boolean isUseBalance);

        /**
         * 显示确认按钮显示可否
         *
         * @param useBalance
         */
        void showBalanceButtonVisable(boolean useBalance);

        /**
         * 跳转投遂退款详情
         */
        void moveComplaintRefundDetail(String ids);

        /**
         * 跳转开店投遂退款详情
         */
        void moveStoreComplaintRefundDetail(String ids);

        /**
         * 显示点赞与反馈弹窗
         */
        void showLikeAndFeedbackDialog();

        /**
         * 显示加载中
         */
        void showLoadingDialog();

        /**
         * 隐藏加载中
         */
        void dismissLoadingDialogMaybeDelayed();
    }
}
