/*
 * Takes the order from the view's intent and fetches its fresh detail: online orders by goods
 * order id, store orders by ticket. The list is redrawn after both success and failure. Per-goods
 * edits from the detail page are stored in records by row and copied onto the order's own goods
 * objects, so the refund total and the goods sent with the request both read from the order.
 * canClick is cleared while a detail page or a warning request is under way. returnWarning fetches
 * a refund hint, and applyRefund submits the refund and turns error codes into dialogs.
 */
package com.melrevan.buy.ui.order.complaintrefund.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.buy.basic.presenter.BasePresenter2;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.model.RefundOrderModel;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.Order;
import com.melrevan.buy.portal.order.domain.RefundHintEntity;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.order.complaintrefund.contract.GoodsNotSatisfiedContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the "not satisfied" refund of an online or a store order: loads the order's latest detail,
 * keeps the per-goods choices made on the detail page, asks the server whether a first-refund
 * check is needed, then applies for the refund. Server codes: 62001 asks for the phone check on
 * the first refund, 62002 a wrong check code, 62003 hands the case to manual review.
 */
public class GoodsNotSatisfiedPresenter extends BasePresenter2<GoodsNotSatisfiedContract.View> {
    /**
     * These are compared with the error object's code, or with the callback's code when no error
     * object comes.
     */
    static final int ERROR_NEED_VERIFY = 62001;
    static final int ERROR_VERIFY_CODE = 62002;
    static final int ERROR_NEED_ARTIFICIAL = 62003;

    private final OrderModel model = new OrderModel();
    /**
     * The last choices returned from the detail page, by row position; reopening a row starts from
     * them, not from the order's goods.
     */
    private final Map<Integer, Good> records = new HashMap<>();
    /**
     * False while a detail page or a warning request is open; the view reads it through
     * isCanClick.
     */
    private boolean canClick = true;
    /**
     * While true, code 62001 shows the first-refund check; once the view sets it to false, 62001
     * falls through to the plain toast.
     */
    private boolean isFristThreeNull = true;

    public void showGoodsNotSatisfiedInfo() {
        GoodsNotSatisfiedContract.View view = getView();
        if (view == null) {
            return;
        }
        Order order = view.getOrderFromIntent();
        // The order is saved before the null check, so a null order leaves the model empty and
        // refresh then does nothing.
        model.saveOrder(order);
        if (order == null) {
            view.setLoadingEmtyPageVisibility(true);
            return;
        }
        view.showLoadingDialog();
        // Both outcomes call refresh, so on failure the list shows the intent's order as it came.
        model.getOrderDetail(view.getActivity(), order, new HttpCallback<Order>() {
            @Override
            public void onSuccess(Order data) {
                GoodsNotSatisfiedContract.View v = getView();
                if (v == null) {
                    return;
                }
                v.dismissLoadingDialogMaybeDelayed();
                // A null reply keeps the intent's order.
                if (data != null) {
                    model.saveOrder(data);
                }
                refresh();
            }

            @Override
            public void onFail(int code, HttpError error) {
                GoodsNotSatisfiedContract.View v = getView();
                if (v == null) {
                    return;
                }
                v.dismissLoadingDialogMaybeDelayed();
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

    /**
     * Opens the goods' detail page with the choices last made for it, if any.
     */
    public void moveToGoodNotSatisfiedDetail(Good good, int position) {
        GoodsNotSatisfiedContract.View view = getView();
        if (view == null || good == null) {
            return;
        }
        canClick = false;
        // For example, once row 2 has been edited, records holds that edited goods, so the page
        // reopens with its ratio and reasons.
        Good record = records.get(position);
        view.moveToGoodNotSatisfiedDetail(record != null ? record : good, position);
    }

    public void saveGoodOperationRecord(Good good, int position) {
        if (good != null) {
            records.put(position, good);
            // The choices are also copied onto the order's goods at the same row, which is what
            // the total and chosenGoods read.
            model.setGood(position, good);
        }
        canClick = true;
    }

    /**
     * The row is reset to a zero ratio and amount so chosenGoods leaves it out, while its reasons
     * and photos stay on the goods.
     */
    public void removeRecordGood(int position, Good good) {
        records.remove(position);
        model.removeGood(position, good);
        canClick = true;
        refresh();
    }

    public void updateData(Good good) {
        if (good != null) {
            // This matches by store goods number or by goods id, not by row.
            model.updateOrder(good);
        }
        canClick = true;
        refresh();
    }

    public void returnWarning() {
        GoodsNotSatisfiedContract.View view = getView();
        if (view == null || model.getOrder() == null) {
            return;
        }
        // canClick is set back in both callbacks, even when the view is already gone.
        canClick = false;
        view.showLoadingDialog();
        model.returnWarning(view.getActivity(), new HttpCallback<RefundHintEntity>() {
            @Override
            public void onSuccess(RefundHintEntity data) {
                canClick = true;
                GoodsNotSatisfiedContract.View v = getView();
                if (v == null) {
                    return;
                }
                v.dismissLoadingDialogMaybeDelayed();
                v.returnWarningResult(data);
            }

            @Override
            public void onFail(int code, HttpError error) {
                canClick = true;
                GoodsNotSatisfiedContract.View v = getView();
                if (v == null) {
                    return;
                }
                v.dismissLoadingDialogMaybeDelayed();
                // Falls back to a fixed network text when the error carries no message.
                ToastUtils.showToast(error == null || TextUtils.isEmpty(error.getErrorMessage()) ? "网络异常，请稍后重试" : error.getErrorMessage());
            }
        });
    }

    /**
     * authCode is the phone check code of a first refund ("" when none); isArtificialService
     * sends the case to manual review.
     */
    public void applyRefund(String authCode, boolean isArtificialService) {
        GoodsNotSatisfiedContract.View view = getView();
        Order order = model.getOrder();
        if (view == null || order == null) {
            return;
        }
        // The button stays disabled until the reply comes; success leaves it disabled as the page
        // moves on.
        view.setApplyRefundBtnEnable(false);
        view.showLoadingDialog();
        // Stored on the model because both apply calls read it from there, and it is sent as ""
        // when null.
        model.authCode = authCode;
        HttpCallback<RefundSuccInfo> callback = new HttpCallback<RefundSuccInfo>() {
            @Override
            public void onSuccess(RefundSuccInfo info) {
                GoodsNotSatisfiedContract.View v = getView();
                if (v == null) {
                    return;
                }
                v.dismissLoadingDialogMaybeDelayed();
                v.closeThreeDialog();
                // A null reply still leads to the success page, with an empty RefundSuccInfo.
                RefundSuccInfo result = info == null ? new RefundSuccInfo() : info;
                ComplaintType type = v.getComplaintTypeFromIntent();
                // Only one of these ids is filled, depending on the order kind, and the other is
                // "".
                String goodsOrderId = order instanceof GoodsOrder ? ((GoodsOrder) order).goodsOrderID : "";
                String ticket = order instanceof StoreOrder ? ((StoreOrder) order).orderTicket : "";
                v.moveToRefundSuccActivity(result, goodsOrderId, ticket, type == null ? "" : type.toString());
            }

            @Override
            public void onFail(int code, HttpError error) {
                GoodsNotSatisfiedContract.View v = getView();
                if (v == null) {
                    return;
                }
                v.dismissLoadingDialogMaybeDelayed();
                // The button is enabled again only when the order's refund amount is above zero,
                // the same rule refresh uses.
                v.setApplyRefundBtnEnable(order.getRefundAmount() > 0);
                // The error object's code takes precedence over the callback's code.
                int errorCode = error == null ? code : error.errorCode;
                String message = error == null ? null : error.getErrorMessage();
                if (errorCode == ERROR_NEED_VERIFY && isFristThreeNull) {
                    v.showFirstThreeNull();
                } else if (errorCode == ERROR_VERIFY_CODE) {
                    v.updateThreeDialog(TextUtils.isEmpty(message) ? "验证码错误，请重新输入" : message);
                } else if (errorCode == ERROR_NEED_ARTIFICIAL) {
                    v.showArtificialDialog();
                } else {
                    ToastUtils.showToast(TextUtils.isEmpty(message) ? "申请退款失败" : message);
                }
            }
        };
        // Both branches send the same view data; the store branch prefers the view's ticket over
        // the model's order id.
        if (order instanceof StoreOrder) {
            model.applyStoreGoodsNotSatisfiedRefund(view.getActivity(), view.getServiceReasonIDArray(), view.getOrderTicket(),
                    view.getComplaintTypeFromIntent(), view.getServiceOtherReason(), isArtificialService, callback);
        } else {
            model.applyGoodsNotSatisfiedRefund(view.getActivity(), view.getServiceReasonIDArray(), view.getOrderTicket(),
                    view.getComplaintTypeFromIntent(), view.getServiceOtherReason(), isArtificialService, callback);
        }
    }

    /**
     * The shared redraw after loading and after every edit: it hides the empty page, redraws from
     * the order and enables apply only for a positive refund amount.
     */
    private void refresh() {
        GoodsNotSatisfiedContract.View view = getView();
        Order order = model.getOrder();
        if (view == null || order == null) {
            return;
        }
        view.setLoadingEmtyPageVisibility(false);
        view.notifyDataChanged(order);
        view.setApplyRefundBtnEnable(order.getRefundAmount() > 0);
    }

    static class OrderModel implements GoodsNotSatisfiedContract.Model {
        /**
         * The current order, replaced by the detail reply when one comes.
         */
        private Order order;
        /**
         * Set by applyRefund just before the request and sent as "" when null.
         */
        String authCode;

        @Override
        public Order getOrder() {
            return order;
        }

        @Override
        public void saveOrder(Order order) {
            this.order = order;
        }

        /**
         * Online orders give their goods without gifts, so row positions refer to that list. A
         * store order without a goods list, or any other order, gives a new empty list, so loops
         * and lookups need no null check.
         */
        private List<? extends Good> goods() {
            if (order instanceof GoodsOrder) {
                return ((GoodsOrder) order).getGoodsListExceptGift();
            }
            if (order instanceof StoreOrder && ((StoreOrder) order).storeGoodsList != null) {
                return ((StoreOrder) order).storeGoodsList;
            }
            return new ArrayList<Good>();
        }

        @Override
        public Good getGoodByPosition(int position) {
            List<? extends Good> goods = goods();
            // A row out of range gives null, which setGood and removeGood ignore.
            return position >= 0 && position < goods.size() ? goods.get(position) : null;
        }

        @Override
        public void setGood(int position, Good data) {
            Good target = getGoodByPosition(position);
            if (target != null && data != null) {
                copyChoices(target, data);
            }
        }

        @Override
        public Order updateOrder(Good data) {
            for (Good good : goods()) {
                // Store goods match by goodsNumber and all other goods by goodsID; when only one
                // side is a StoreGoods, goodsID is compared, and only the first match is changed.
                boolean same = data instanceof StoreGoods && good instanceof StoreGoods
                        ? TextUtils.equals(((StoreGoods) good).goodsNumber, ((StoreGoods) data).goodsNumber)
                        : TextUtils.equals(good.goodsID, data.goodsID);
                if (same) {
                    copyChoices(good, data);
                    break;
                }
            }
            // Returns the same order object, changed in place, and when nothing matches it is left
            // unchanged.
            return order;
        }

        @Override
        public void removeGood(int position, Good data) {
            Good good = getGoodByPosition(position);
            if (good != null) {
                good.refundRatio = "0";
                good.refundAmount = "0";
                good.isRefundRatioChanged = false;
            }
        }

        /**
         * Copies each field the detail page edits; the arrays are shared by reference, not
         * duplicated.
         */
        private static void copyChoices(Good target, Good edited) {
            target.refundRatio = edited.refundRatio;
            target.refundAmount = edited.refundAmount;
            target.isRefundRatioChanged = edited.isRefundRatioChanged;
            target.primaryReason = edited.primaryReason;
            target.reason = edited.reason;
            target.reasonIDArray = edited.reasonIDArray;
            target.otherReason = edited.otherReason;
            target.updateImages = edited.updateImages;
        }

        private List<Good> chosenGoods() {
            List<Good> chosen = new ArrayList<>();
            for (Good good : goods()) {
                // A goods counts as chosen when refundAmount is neither empty nor "0"; for
                // example, "12" counts and "" does not.
                if (!TextUtils.isEmpty(good.refundAmount) && !"0".equals(good.refundAmount)) {
                    chosen.add(good);
                }
            }
            return chosen;
        }

        @Override
        public void getOrderDetail(Context context, String orderTicket, HttpCallback callback) {
            // A store order's detail is loaded by its ticket.
            new OfflineOrderModel(context).offlineOrderDetail(orderTicket, false, callback);
        }

        @Override
        public void getOrderDetail(Context context, Order order, HttpCallback callback) {
            if (order instanceof StoreOrder) {
                getOrderDetail(context, ((StoreOrder) order).orderTicket, callback);
            } else if (order instanceof GoodsOrder) {
                new OfflineOrderModel(context).orderDetail(((GoodsOrder) order).goodsOrderID, false, callback);
            } else {
                // Any other kind of order is handed back at once as its own detail, without a
                // request.
                callback.onSuccess(order);
            }
        }

        @Override
        public void returnWarning(Context context, HttpCallback<RefundHintEntity> callback) {
            // The request carries the order id and the current refund amount as text.
            new RefundOrderModel(context).returnWarning(orderId(), String.valueOf(order.getRefundAmount()), callback);
        }

        private String orderId() {
            if (order instanceof GoodsOrder) {
                return ((GoodsOrder) order).goodsOrderID;
            }
            // Online orders use goodsOrderID, store orders use their ticket, and any other order
            // gives "".
            return order instanceof StoreOrder ? ((StoreOrder) order).orderTicket : "";
        }

        @Override
        public void applyGoodsNotSatisfiedRefund(Context context, String[] reasonIDs, String orderTicket,
                                                 ComplaintType complaintType, String otherReason, boolean manualReview,
                                                 HttpCallback callback) {
            // orderTicket is not used here; the id comes from the model.
            new RefundOrderModel(context).applyRefund(orderId(), complaintType == null ? "" : complaintType.toString(),
                    reasonIDs, otherReason, chosenGoods(), String.valueOf(order.getRefundAmount()),
                    authCode == null ? "" : authCode, manualReview, callback);
        }

        @Override
        public void applyStoreGoodsNotSatisfiedRefund(Context context, String[] reasonIDs, String orderTicket,
                                                      ComplaintType complaintType, String otherReason, boolean manualReview,
                                                      HttpCallback<RefundSuccInfo> callback) {
            // The ticket passed in is used when it is non-empty, and the model's id otherwise.
            new RefundOrderModel(context).applyRefund(TextUtils.isEmpty(orderTicket) ? orderId() : orderTicket,
                    complaintType == null ? "" : complaintType.toString(), reasonIDs, otherReason, chosenGoods(),
                    String.valueOf(order.getRefundAmount()), authCode == null ? "" : authCode, manualReview, callback);
        }
    }
}
