package com.melrevan.buy.ui.order.complaintrefund.contract;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.domain.Order;
import com.melrevan.buy.portal.order.domain.RefundHintEntity;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;

/**
 * Groups the Model and View interfaces for the goods-not-satisfied complaint screen. It has no
 * state of its own.
 */
public class GoodsNotSatisfiedContract {

    /**
     * Holds the order and addresses its goods by position index. getGoodByPosition, removeGood and
     * setGood all take that index. getOrderDetail comes in two overloads, one by ticket ID and one
     * by Order. The store refund request types its callback with RefundSuccInfo; the other refund
     * request leaves HttpCallback raw.
     */
    public interface Model {
        /**
         * 获取订单
         * @return
         */
        Order getOrder();

        /**
         * 匹配订单和商品信息
         * @param good
         * @return
         */
        Order updateOrder(Good good);

        /**
         * 根据绑定的商品索引获取商品
         * @param position
         */
        Good getGoodByPosition(int position);

        /**
         * 获取订单详情
         * @param context
         * @param orderTicketIDFromIntent
         * @param callback
         */
        void getOrderDetail(Context context, String orderTicketIDFromIntent, HttpCallback callback);

        /**
         * 获取订单详情
         * @param context
         * @param order
         * @param callback
         */
        void getOrderDetail(Context context, Order order, HttpCallback callback);

        /**
         * 申请退款
         * @param context
         * @param reasonIDStringArray
         * @param orderTicketIDFromIntent
         * @param complaintTypeFromIntent
         * @param otherReason
         * @param returnGoods
         * @param callback
         */
        void applyGoodsNotSatisfiedRefund(Context context, String[] reasonIDStringArray,
                                                 String orderTicketIDFromIntent,
                                                 ComplaintType complaintTypeFromIntent,
                                                 String otherReason, boolean returnGoods, HttpCallback callback);

        /**
         * 申请退款
         * @param context
         * @param reasonIDStringArray
         * @param orderTicketIDFromIntent
         * @param complaintTypeFromIntent
         * @param otherReason
         * @param returnGoods
         * @param callback
         */
        void applyStoreGoodsNotSatisfiedRefund(Context context, String[] reasonIDStringArray,
                                          String orderTicketIDFromIntent,
                                          ComplaintType complaintTypeFromIntent,
                                          String otherReason, boolean returnGoods, HttpCallback<RefundSuccInfo> callback);

        /**
         * 保存订单
         * @param order
         */
        void saveOrder(Order order);

        /**
         * 显示退货提示
         * @param context
         * @param callback
         */
        void returnWarning(Context context, HttpCallback<RefundHintEntity> callback);

        /**
         * 删除商品
         * @param position
         * @param good
         */
        void removeGood(int position, Good good);

        /**
         * 更新商品
         * @param position
         * @param good
         */
        void setGood(int position, Good good);

    }

    /**
     * Supplies inputs read from the intent and the form, and reacts with dialogs, loading state
     * and navigation. showLoadingDialog and dismissLoadingDialogMaybeDelayed are meant to be used
     * as a pair around requests.
     */
    public interface View {
        /**
         * 获取订单
         * @return
         */
        Order getOrderFromIntent();

        /**
         * 更新订单成功
         * @param updateOrder
         */
        void notifyDataChanged(Order updateOrder);

        /**
         * 申请退款
         * @return
         */
        String[] getServiceReasonIDArray();

        /**
         * Free text entered as the other reason, read together with the selected reason IDs.
         */
        String getServiceOtherReason();

        /**
         * 申请退款
         * @return
         */
        String getOrderTicket();

        /**
         * 获取投诉原因类型
         * @return
         */
        ComplaintType getComplaintTypeFromIntent();

        /**
         * 关闭商品投诉时请求的三次弹窗
         */
        void closeThreeDialog();

        /**
         * 第一次接口为空
         */
        void showFirstThreeNull();

        /**
         * 更新第二次的弹窗内容
         * @param response
         */
        void updateThreeDialog(String response);

        /**
         * 显示人工客服的弹窗
         */
        void showArtificialDialog();

        /**
         * 退货提示
         * @param data
         */
        void returnWarningResult(RefundHintEntity data);

        /**
         * 显示加载中
         */
        void showLoadingDialog();

        /**
         * 隐藏加载中
         */
        void dismissLoadingDialogMaybeDelayed();

        /**
         * 申请信息填写可否
         * @param enable
         */
        void setApplyRefundBtnEnable(boolean enable);

        /**
         * 设置加载内容是否为空
         */
        void setLoadingEmtyPageVisibility(boolean show);

        /**
         *跳转申请退款详情
         * @param good
         * @param position
         */
        void moveToGoodNotSatisfiedDetail(Good good, int position);

        /**
         * 跳转退款成功界面
         * @param goodsOrderIDFromIntent
         */
        void moveToRefundSuccActivity(RefundSuccInfo refundSuccInfo, String goodsOrderIDFromIntent, String orderTicketIDFromIntent,
                                      String fromRefundConfim);

        /**
         * Typed as Context despite the name, so callers get only Context methods.
         */
        Context getActivity();
    }
}
