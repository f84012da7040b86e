/*
 * Declares the view and model roles for the screen where a buyer reports unsatisfying goods in an
 * order and applies for a refund. The view supplies the order, complaint type and form input, and
 * handles loading, dialogs and navigation. The model holds the order and its goods, loads order
 * detail and submits the refund application.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.contract;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.RefundHintEntity;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;

public class VipGoodsNotSatisfiedContract{
    public interface View {
        Context getContext();
        String getServiceOtherReason();
        GoodsOrder getOrderFromIntent();
        ComplaintType getComplaintTypeFromIntent();
        void setApplyRefundBtnEnable(boolean enable);
        void showLoadingDialog();
        String getApplyInfoInfo();
        void dismissLoadingDialogMaybeDelayed();
          /**
           * Matches the serviceReasonIDArray parameter of Model.applyGoodsNotSatisfiedRefund.
           */
          String[] getServiceReasonIDArray();
        void setLoadingEmtyPageVisibility(boolean show);
        void notifyDataChanged(GoodsOrder goodsOrder);
        void returnWarningResult(RefundHintEntity hint);
        void moveToRefundSuccActivity(RefundSuccInfo refundSuccInfo, String orderID, String refundTip, String refundAmount);
        /**
         * The position is the same index that Model uses in getGoodByPosition, setGood and
         * removeGood.
         */
        void moveToGoodNotSatisfiedDetail(Good good, int position);
        void showFirstThreeNull();
        void showArtificialDialog();
        void updateThreeDialog(String reason);
        void closeThreeDialog();
    }

    public interface Model {
        GoodsOrder getOrder();
        void saveOrder(GoodsOrder order);
        void setGood(int position, Good data);
        GoodsOrder updateOrder(Good data);
        Good getGoodByPosition(int position);
        void removeGood(int position, Good data);
        /**
         * The result comes back through the callback, not as a return value.
         */
        void getOrderDetail(Context context, GoodsOrder order, HttpCallback<GoodsOrder> callback);
        void applyGoodsNotSatisfiedRefund(Context context, String[] serviceReasonIDArray, String applyInfo, ComplaintType complaintType, String serviceOtherReason, boolean isArtificialService, HttpCallback callback);
    }
}
