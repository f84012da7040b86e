package com.melrevan.vip.ui.order.complaintrefund.threenull.presenter;

import android.content.Context;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.request.ApiService;
import com.melrevan.buy.portal.order.domain.RefundHintEntity;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.vip.model.entity.order.ApplyRefundEntity;
import com.melrevan.vip.ui.order.complaintrefund.threenull.bean.FreshReason;

import java.util.List;

/** Server calls of the VIP three-null refund: reasons, the refund hint and the application. */
class ThreeNullRefundModel extends BaseModel<ApiService> {
    /** The user's first three-null refund must be confirmed with an SMS code. */
    static final int ERROR_NEED_VERIFY = 62001;
    /** The SMS code was wrong or expired. */
    static final int ERROR_VERIFY_CODE = 62002;
    /** The refund can only go through manual review. */
    static final int ERROR_NEED_ARTIFICIAL = 62003;

    ThreeNullRefundModel(Context context) {
        super(context);
    }

    void getRefundReasons(String complaintType, HttpCallback<List<FreshReason>> callback) {
        call("getRefundReasons", listOf(FreshReason.class), callback, "complaintType", complaintType);
    }

    void getRefundHint(String goodsOrderId, String refundAmount, HttpCallback<RefundHintEntity> callback) {
        call("getRefundHint", RefundHintEntity.class, callback, "goodsOrderID", goodsOrderId, "refundAmount", refundAmount);
    }

    /** serviceReasonIDs and otherReason are the service complaint's reasons (may be null). */
    void applyRefund(ApplyRefundEntity entity, String[] serviceReasonIDs, String otherReason, HttpCallback<RefundSuccInfo> callback) {
        call("applyRefund", RefundSuccInfo.class, callback,
                "goodsOrderNo", entity.getGoodsOrderNo(),
                "complaintType", entity.getComplaintType(),
                "refundAmount", entity.getRefundAmount(),
                "orderMaxRefundAmount", entity.getOrderMaxRefundAmount(),
                "goodsList", entity.getGoodsList(),
                "validateCode", entity.getValidateCode(),
                "manualAudit", entity.getManualAudit(),
                "phoneNumber", entity.getPhoneNumber(),
                "serviceReasonIDs", serviceReasonIDs == null ? new String[0] : serviceReasonIDs,
                "serviceOtherReason", otherReason == null ? "" : otherReason);
    }
}
