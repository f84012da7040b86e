/*
 * Drives the refund screen for an order's goods. showGoodsNotSatisfiedInfo stores the order passed
 * in the intent, replaces it with the server detail when that arrives, and then refresh redraws
 * the list and the apply button. A good edited on the detail screen comes back either as a saved
 * edit, which updateData copies into the matching order good, or as an unsaved edit, which
 * saveGoodOperationRecord keeps by position for the next opening. returnWarning asks for the
 * refund hint, and the view then calls applyRefund. applyRefund sends only goods with a refund
 * amount, and failure codes decide which dialog follows. canClick is shared across these steps to
 * block new actions while a detail screen or request is pending.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.buy.basic.presenter.BasePresenter2;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.RefundHintEntity;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.vip.model.VipAfterSaleModel;
import com.melrevan.vip.model.entity.order.ApplyRefundEntity;
import com.melrevan.vip.ui.order.complaintrefund.threenull.contract.VipGoodsNotSatisfiedContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The three-null refund screen: loads the order, keeps the goods the user edited (a saved edit
 * goes into the order, an unsaved one is kept to reopen), asks for the refund hint and applies
 * the refund. The first refund of a user needs an SMS code; some refunds need manual review.
 */
public class VipGoodsNotSatisfiedPresenter extends BasePresenter2<VipGoodsNotSatisfiedContract.View> {
    /**
     * Holds the order being refunded; saved edits are copied into its goods, and the apply request
     * is built from it.
     */
    private final OrderModel model = new OrderModel();
    /** Unsaved edits by position, offered again when the good is reopened. */
    private final Map<Integer, Good> records = new HashMap<>();
    /**
     * Set false when a detail screen opens or the hint request starts. Set true again when the
     * detail returns, a request fails, or applyRefund finishes. After a successful hint it stays
     * false until applyRefund finishes.
     */
    private boolean canClick = true;
    /**
     * Only while this is true does error 62001 open the first-refund SMS dialog; otherwise that
     * code ends in a toast.
     */
    private boolean isFristThreeNull = true;

    public void showGoodsNotSatisfiedInfo() {
        final VipGoodsNotSatisfiedContract.View view = getView();
        if (view == null) {
            return;
        }
        GoodsOrder order = view.getOrderFromIntent();
        // Stored even when null, so refresh, returnWarning and applyRefund see no order and stop.
        model.saveOrder(order);
        if (order == null) {
            view.setLoadingEmtyPageVisibility(true);
            return;
        }
        view.showLoadingDialog();
        // Asks the server for the full order by its goodsOrderID.
        model.getOrderDetail(view.getContext(), order, new HttpCallback<GoodsOrder>() {
            @Override
            public void onSuccess(GoodsOrder data) {
                VipGoodsNotSatisfiedContract.View v = getView();
                if (v == null) {
                    return;
                }
                v.dismissLoadingDialogMaybeDelayed();
                // A null body keeps the order that came from the intent.
                if (data != null) {
                    model.saveOrder(data);
                }
                refresh();
            }

            @Override
            public void onFail(int code, HttpError error) {
                VipGoodsNotSatisfiedContract.View v = getView();
                if (v == null) {
                    return;
                }
                v.dismissLoadingDialogMaybeDelayed();
                // The order handed over by the caller is still shown.
                refresh();
            }
        });
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setIsFristThreeNull(boolean isFristThreeNull) {
        this.isFristThreeNull = isFristThreeNull;
    }

    /** Opens the good's detail, with the user's unsaved edit of it when there is one. */
    public void moveToGoodNotSatisfiedDetail(Good good, int position) {
        VipGoodsNotSatisfiedContract.View view = getView();
        // A null good opens nothing and leaves canClick unchanged.
        if (view == null || good == null) {
            return;
        }
        canClick = false;
        // Records are keyed by list position, so an unsaved edit is offered again only at the same
        // position.
        Good record = records.get(position);
        view.moveToGoodNotSatisfiedDetail(record != null ? record : good, position);
    }

    public void saveGoodOperationRecord(Good good, int position) {
        if (good != null) {
            // A null good is not recorded, but clicks are still unlocked.
            records.put(position, good);
        }
        canClick = true;
    }

    public void removeRecordGood(int position, Good good) {
        // Only the position is used to drop the record; the good argument has no effect.
        records.remove(position);
    }

    /** A saved edit: the good replaces its old version in the order. */
    public void updateData(Good good) {
        if (good != null) {
            // The order good is matched by goodsID, not by position.
            model.updateOrder(good);
        }
        canClick = true;
        // Redraws so the new amount appears and the apply button follows the new order total.
        refresh();
    }

    /** Asks the server whether a hint must be shown before the refund. */
    public void returnWarning() {
        final VipGoodsNotSatisfiedContract.View view = getView();
        GoodsOrder order = model.getOrder();
        if (view == null || order == null) {
            return;
        }
        canClick = false;
        view.showLoadingDialog();
        // The hint is asked for the order's whole current refund amount, passed as a string.
        new ThreeNullRefundModel(view.getContext()).getRefundHint(order.goodsOrderID, String.valueOf(order.getRefundAmount()),
                new HttpCallback<RefundHintEntity>() {
                    @Override
                    public void onSuccess(RefundHintEntity data) {
                        VipGoodsNotSatisfiedContract.View v = getView();
                        if (v == null) {
                            return;
                        }
                        v.dismissLoadingDialogMaybeDelayed();
                        // Whether the hint is shown is left to the view; canClick stays false
                        // here.
                        v.returnWarningResult(data);
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        VipGoodsNotSatisfiedContract.View v = getView();
                        // Reset before the view check, so a closed screen does not leave clicks
                        // blocked.
                        canClick = true;
                        if (v == null) {
                            return;
                        }
                        v.dismissLoadingDialogMaybeDelayed();
                        // Falls back to a fixed network message when the error carries no text.
                        ToastUtils.showToast(error == null || TextUtils.isEmpty(error.getErrorMessage()) ? "网络异常，请稍后重试" : error.getErrorMessage());
                    }
                });
    }

    /**
     * Applies the refund of the edited goods. authCode is the SMS code of a first refund (empty
     * otherwise); isArtificialService sends it to manual review.
     */
    public void applyRefund(String authCode, boolean isArtificialService) {
        final VipGoodsNotSatisfiedContract.View view = getView();
        if (view == null || model.getOrder() == null) {
            return;
        }
        // The button is disabled for the whole request and re-enabled on failure only if there is
        // still an amount to refund.
        view.setApplyRefundBtnEnable(false);
        view.showLoadingDialog();
        // Kept on the model so that applyGoodsNotSatisfiedRefund puts it into the entity; null
        // becomes "".
        model.authCode = authCode;
        model.applyGoodsNotSatisfiedRefund(view.getContext(), view.getServiceReasonIDArray(), view.getApplyInfoInfo(),
                view.getComplaintTypeFromIntent(), view.getServiceOtherReason(), isArtificialService,
                new HttpCallback<RefundSuccInfo>() {
                    @Override
                    public void onSuccess(RefundSuccInfo info) {
                        VipGoodsNotSatisfiedContract.View v = getView();
                        canClick = true;
                        if (v == null) {
                            return;
                        }
                        v.dismissLoadingDialogMaybeDelayed();
                        v.closeThreeDialog();
                        GoodsOrder order = model.getOrder();
                        // A null response still leads to the success page, through an empty info
                        // object.
                        RefundSuccInfo result = info == null ? new RefundSuccInfo() : info;
                        if (TextUtils.isEmpty(result.getApplyInfo())) {
                            // Without server text, the page shows the text the user typed.
                            result.setApplyInfo(v.getApplyInfoInfo());
                        }
                        v.moveToRefundSuccActivity(result, order.goodsOrderID, result.getTip(), String.valueOf(order.getRefundAmount()));
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        VipGoodsNotSatisfiedContract.View v = getView();
                        canClick = true;
                        if (v == null) {
                            return;
                        }
                        v.dismissLoadingDialogMaybeDelayed();
                        v.setApplyRefundBtnEnable(model.getOrder().getRefundAmount() > 0);
                        // Uses the HttpError's code when there is one, otherwise the callback's
                        // code.
                        int errorCode = error == null ? code : error.errorCode;
                        String message = error == null ? null : error.getErrorMessage();
                        // For example, 62001 with isFristThreeNull false skips this branch and the
                        // later ones and ends in the generic toast.
                        if (errorCode == ThreeNullRefundModel.ERROR_NEED_VERIFY && isFristThreeNull) {
                            v.showFirstThreeNull();
                        } else if (errorCode == ThreeNullRefundModel.ERROR_VERIFY_CODE) {
                            // The SMS dialog stays open and shows the error text, or a fixed
                            // prompt when the error has none.
                            v.updateThreeDialog(TextUtils.isEmpty(message) ? "验证码错误，请重新输入" : message);
                        } else if (errorCode == ThreeNullRefundModel.ERROR_NEED_ARTIFICIAL) {
                            v.showArtificialDialog();
                        } else {
                            ToastUtils.showToast(TextUtils.isEmpty(message) ? "申请退款失败" : message);
                        }
                    }
                });
    }

    private void refresh() {
        VipGoodsNotSatisfiedContract.View view = getView();
        GoodsOrder order = model.getOrder();
        if (view == null || order == null) {
            return;
        }
        view.setLoadingEmtyPageVisibility(false);
        view.notifyDataChanged(order);
        // The button is enabled only when the order's refund amount is above zero; with no edits
        // it stays disabled.
        view.setApplyRefundBtnEnable(order.getRefundAmount() > 0);
    }

    /** The order being refunded, kept between the screen and the server. */
    static class OrderModel implements VipGoodsNotSatisfiedContract.Model {
        private GoodsOrder order;
        /**
         * The SMS code for the next apply request; set by applyRefund before each call.
         */
        String authCode;

        @Override
        public GoodsOrder getOrder() {
            return order;
        }

        @Override
        public void saveOrder(GoodsOrder order) {
            this.order = order;
        }

        @Override
        public void setGood(int position, Good data) {
            // The position indexes the goods excluding gifts, the same list the apply request is
            // built from; an out-of-range position does nothing.
            List<Good> goods = order.getGoodsListExceptGift();
            if (position >= 0 && position < goods.size()) {
                replace(goods.get(position), data);
            }
        }

        @Override
        public GoodsOrder updateOrder(Good data) {
            // Only the first good with an equal goodsID is updated; TextUtils.equals also counts
            // two null ids as equal.
            for (Good good : order.getGoodsListExceptGift()) {
                if (TextUtils.equals(good.goodsID, data.goodsID)) {
                    replace(good, data);
                    break;
                }
            }
            return order;
        }

        @Override
        public Good getGoodByPosition(int position) {
            List<Good> goods = order.getGoodsListExceptGift();
            return position >= 0 && position < goods.size() ? goods.get(position) : null;
        }

        @Override
        public void removeGood(int position, Good data) {
            // Zeroes the good's refund fields instead of removing it, so the apply request leaves
            // it out.
            Good good = getGoodByPosition(position);
            if (good != null) {
                good.refundRatio = "0";
                good.refundAmount = "0";
                good.isRefundRatioChanged = false;
            }
        }

        /** The good's refund edit (ratio, amount, reasons, text, photos) is copied into the order. */
        private static void replace(Good target, Good edited) {
            // The order's good object stays in place and only its fields change; the image array
            // is shared by reference, not copied.
            target.refundRatio = edited.refundRatio;
            target.refundAmount = edited.refundAmount;
            target.isRefundRatioChanged = edited.isRefundRatioChanged;
            target.primaryReason = edited.primaryReason;
            target.reason = edited.reason;
            target.otherReason = edited.otherReason;
            target.updateImages = edited.updateImages;
        }

        @Override
        public void getOrderDetail(Context context, GoodsOrder order, HttpCallback<GoodsOrder> callback) {
            new VipAfterSaleModel(context).queryOrderDetailObject(order.goodsOrderID, callback);
        }

        @Override
        public void applyGoodsNotSatisfiedRefund(Context context, String[] serviceReasonIDArray, String applyInfo,
                                                 ComplaintType complaintType, String serviceOtherReason,
                                                 boolean isArtificialService, HttpCallback callback) {
            List<Good> chosen = new ArrayList<>();
            for (Good good : order.getGoodsListExceptGift()) {
                // A good is sent only when its amount is non-null, non-empty and not the string
                // "0".
                if (good.refundAmount != null && !"0".equals(good.refundAmount) && !good.refundAmount.isEmpty()) {
                    chosen.add(good);
                }
            }
            ApplyRefundEntity entity = new ApplyRefundEntity();
            entity.setGoodsOrderNo(order.getGoodsOrderNum());
            entity.setComplaintType(complaintType == null ? "" : complaintType.toString());
            // The refund amount sent is the order total, not a sum over the chosen goods.
            entity.setRefundAmount(String.valueOf(order.getRefundAmount()));
            entity.setOrderMaxRefundAmount(order.maxRefundAmount);
            entity.setGoodsList(chosen.toArray());
            entity.setValidateCode(authCode == null ? "" : authCode);
            // The manual-review choice goes to the server as "Y" or "N".
            entity.setManualAudit(isArtificialService ? "Y" : "N");
            entity.setPhoneNumber("");
            new ThreeNullRefundModel(context).applyRefund(entity, serviceReasonIDArray, serviceOtherReason, callback);
        }
    }
}
