/*
 * Takes the goods from the view's intent into GoodModel, then fetches the reason list and ticks
 * the ids the goods already carries. Later ticks go through put and remove into reasonIds, an
 * ordered set that stores a null id as OTHER_REASON_ID. updateData checks the set and the other
 * text, writes ratio, amount, reasons, photos and text onto the same goods object, and returns it
 * with RESULT_OK. saveData returns that object with RESULT_CANCELED. Each step reads getView()
 * first and does nothing once the view is gone.
 */
package com.melrevan.buy.ui.order.complaintrefund.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.fruit.project.order.refund.bean.ReasonBean;
import com.melrevan.android.fruit.project.order.refund.repository.RefundReasonRepository;
import com.melrevan.android.okbase.HttpResult;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.presenter.BasePresenter2;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.buy.ui.order.complaintrefund.contract.GoodsNotSatisfiedDetailContract;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The refund choices for one goods of a "not satisfied" refund: the reasons ticked (a reason with
 * an empty id means "other", which needs a text), the refund ratio in percent of the goods' refund
 * limit, and the photos. Saving checks that a reason is given; leaving without saving hands back
 * the goods unchanged.
 */
public class GoodsNotSatisfiedDetailPresenter extends BasePresenter2<GoodsNotSatisfiedDetailContract.View> {
    /**
     * Key for the else reason in reasonIds; put, remove and showData each map a null id to it, so
     * the set never holds null.
     */
    private static final String OTHER_REASON_ID = "";

    private final GoodModel model = new GoodModel();
    /**
     * The set keeps insertion order, so the first ticked id becomes primaryReason in updateGood,
     * and ticking an id twice keeps one entry.
     */
    private final Set<String> reasonIds = new LinkedHashSet<>();

    public void showData(ComplaintType complaintType) {
        GoodsNotSatisfiedDetailContract.View view = getView();
        if (view == null) {
            return;
        }
        Good good = view.getGoodFromIntent();
        // The goods is saved even when null, so later calls find no goods and return early.
        model.saveGood(good);
        // This runs before the null check; a null goods is not a StoreGoods, so false is passed.
        view.addGoodInfoLayout(good instanceof StoreGoods);
        if (good == null) {
            return;
        }
        view.initData(good);
        if (good.reasonIDArray != null) {
            for (String id : good.reasonIDArray) {
                reasonIds.add(id == null ? OTHER_REASON_ID : id);
            }
        }
        view.showLoadingDialog();
        // The reply may arrive after the page is gone, which is why the callback checks the view
        // again.
        model.getGoodsNotSatisfiedReasonList(view.getContext(), new ResultCallback<HttpResult<List<ReasonBean>>, List<ReasonBean>>() {
            @Override
            public void onSuccess(List<ReasonBean> data) {
                GoodsNotSatisfiedDetailContract.View v = getView();
                if (v == null) {
                    return;
                }
                v.dismissLoadingDialogMaybeDelayed();
                v.setReasonListVisibility(data != null && !data.isEmpty());
                v.inflateReasonListView(data);
                // This runs after inflateReasonListView, so the ticks land on the newly built
                // list.
                v.setCheckBoxChecked(reasonIds.toArray(new String[0]));
                if (!TextUtils.isEmpty(good.otherReason)) {
                    v.showGoodsNotSatisfiedOtherReason(good.otherReason);
                }
            }

            @Override
            public void onError(HttpResult<List<ReasonBean>> errorResult) {
                GoodsNotSatisfiedDetailContract.View v = getView();
                if (v == null) {
                    return;
                }
                v.dismissLoadingDialogMaybeDelayed();
                // On failure the list is hidden, but reasonIds keeps the goods' earlier ids, so
                // updateData can still pass its checks.
                v.setReasonListVisibility(false);
                ToastUtils.showToast("获取投诉原因列表异常");
            }
        });
    }

    public void put(String reasonId) {
        reasonIds.add(reasonId == null ? OTHER_REASON_ID : reasonId);
    }

    public void remove(String reasonId) {
        reasonIds.remove(reasonId == null ? OTHER_REASON_ID : reasonId);
    }

    /**
     * The refund for a ratio (0 to 100) of the goods' refund limit, in the limit's unit, rounded
     * down.
     */
    public String getRefundAmountByRatio(int ratio) {
        Good good = model.getGood();
        if (good == null || TextUtils.isEmpty(good.getMaxRefundAmount())) {
            return "0";
        }
        // The ratio is clamped to 0..100; for example, a limit of "25.90" at ratio 50 gives
        // 1295.00, divided by 100 at scale 0 and rounded down to "12".
        int clamped = Math.max(0, Math.min(100, ratio));
        try {
            return new BigDecimal(good.getMaxRefundAmount().trim()).multiply(BigDecimal.valueOf(clamped))
                    .divide(BigDecimal.valueOf(100), 0, BigDecimal.ROUND_DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /**
     * Leaving without saving: the goods goes back as it came.
     */
    public void saveData() {
        GoodsNotSatisfiedDetailContract.View view = getView();
        if (view == null) {
            return;
        }
        // The position from the intent lets the caller put the goods back in its row.
        view.setResult(model.getGood(), Activity.RESULT_CANCELED, view.getPositionFromIntent());
    }

    public void updateData(boolean storeGoods, int progress) {
        GoodsNotSatisfiedDetailContract.View view = getView();
        if (view == null || model.getGood() == null) {
            return;
        }
        if (reasonIds.isEmpty()) {
            ToastUtils.showToast(R.string.msg_select_goods_not_satisfied_reason);
            return;
        }
        String otherReason = view.getOtherReason();
        // Only the else reason needs text, and text of spaces alone counts as empty.
        if (reasonIds.contains(OTHER_REASON_ID) && TextUtils.isEmpty(otherReason == null ? null : otherReason.trim())) {
            ToastUtils.showToast(R.string.please_input_goods_not_satisfied_reason_must);
            return;
        }
        // The ratio is stored on the goods directly, and updateGood then writes the rest onto the
        // same object.
        model.getGood().refundRatio = String.valueOf(progress);
        // Passing null as reason keeps good.reason, and the set becomes a list in tick order.
        Good updated = model.updateGood(getRefundAmountByRatio(progress), null, new ArrayList<>(reasonIds),
                view.getGoodPicArray(), otherReason, view.isProgressChanged());
        view.setResult(updated, Activity.RESULT_OK, view.getPositionFromIntent());
    }

    /**
     * Holds the one goods object being edited; updateGood and saveGood change it in place and
     * return that same object.
     */
    static class GoodModel implements GoodsNotSatisfiedDetailContract.Model {
        private Good good;

        @Override
        public void saveGood(Good good) {
            this.good = good;
        }

        @Override
        public Good getGood() {
            return good;
        }

        /**
         * refundAmount is the amount for the chosen ratio; reason the main reason text (null keeps
         * the current one).
         */
        @Override
        public Good updateGood(String refundAmount, String reason, List<String> reasonIDList, UploadImage[] goodPicArray,
                               String otherReason, boolean progressChanged) {
            if (good == null) {
                return null;
            }
            good.refundAmount = refundAmount;
            if (reason != null) {
                good.reason = reason;
            }
            // primaryReason is set only for a non-empty list; an empty list leaves the earlier
            // primaryReason in place.
            good.reasonIDArray = reasonIDList == null ? null : reasonIDList.toArray(new String[0]);
            if (reasonIDList != null && !reasonIDList.isEmpty()) {
                good.primaryReason = reasonIDList.get(0);
            }
            good.updateImages = goodPicArray;
            good.setOtherReason(otherReason); // a store good keeps it in its reason, which its getter reads
            good.isRefundRatioChanged = progressChanged;
            return good;
        }

        @Override
        public Good saveGood(String refundAmount, String reason, List<String> reasonIDList, UploadImage[] goodPicArray,
                             String otherReason, boolean progressChanged) {
            return updateGood(refundAmount, reason, reasonIDList, goodPicArray, otherReason, progressChanged);
        }

        @Override
        public void getGoodsNotSatisfiedReasonList(Context context, ResultCallback<HttpResult<List<ReasonBean>>, List<ReasonBean>> callback) {
            // A new repository is made for each call, and the callback receives either the reason
            // list or the error.
            new RefundReasonRepository(context).getReasonConfigList(callback);
        }
    }
}
