/*
 * Keeps one good's refund edit for the detail screen. showData must run first, because it stores
 * the good from the intent in GoodModel and every later method reads that stored good. The
 * complaint reasons load asynchronously into the view's list. The ratio slider's value becomes an
 * amount through getRefundAmountByRatio. saveData and updateData both write the view's current
 * edits into that same Good object in place and pass it to setResult.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.buy.basic.presenter.BasePresenter2;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.vip.ui.order.complaintrefund.threenull.bean.FreshReason;
import com.melrevan.vip.ui.order.complaintrefund.threenull.contract.VipGoodsNotSatisfiedDetailContract;

import java.math.BigDecimal;
import java.util.List;

/**
 * The refund detail of one good: shows the good and the complaint reasons, turns the chosen
 * ratio into an amount (of the good's maximum refund), and hands the edited good back: saved
 * (RESULT_OK) or kept as an unsaved edit (RESULT_CANCELED, on back).
 */
public class GoodsNotSatisfiedDetailPresenter extends BasePresenter2<VipGoodsNotSatisfiedDetailContract.View> {
    /**
     * Holds the good from the intent; getRefundAmountByRatio, saveData and updateData all read it
     * from here.
     */
    private final GoodModel model = new GoodModel();

    public void showData(ComplaintType complaintType) {
        VipGoodsNotSatisfiedDetailContract.View view = getView();
        if (view == null) {
            return;
        }
        Good good = view.getGoodFromIntent();
        // Stored before the null check, so a missing good leaves later amount lookups at "0" and
        // the edits as null.
        model.saveGood(good);
        view.addGoodInfoLayout();
        if (good != null) {
            view.initData(good);
            // Pre-selects the reasons the good already carries, so reopening an unsaved edit shows
            // its earlier choice.
            view.setReasonData(good.getPrimaryReason(), good.getReason());
        }
        view.showLoadingDialog();
        // A null complaint type is sent as an empty string, not skipped.
        new ThreeNullRefundModel(view.getContext()).getRefundReasons(complaintType == null ? "" : complaintType.toString(),
                new HttpCallback<List<FreshReason>>() {
                    @Override
                    public void onSuccess(List<FreshReason> data) {
                        // The view is fetched again because the screen may have closed while the
                        // request ran.
                        VipGoodsNotSatisfiedDetailContract.View v = getView();
                        if (v == null) {
                            return;
                        }
                        v.dismissLoadingDialogMaybeDelayed();
                        // A null or empty list hides the reason list, but the list is still
                        // inflated with that data.
                        v.setReasonListVisibility(data != null && !data.isEmpty());
                        v.inflateReasonListView(data);
                    }

                    @Override
                    public void onFail(int code, HttpError error) {
                        VipGoodsNotSatisfiedDetailContract.View v = getView();
                        if (v == null) {
                            return;
                        }
                        v.dismissLoadingDialogMaybeDelayed();
                        // On failure the list is hidden and inflated with null, so no stale
                        // reasons from an earlier load remain.
                        v.setReasonListVisibility(false);
                        v.inflateReasonListView(null);
                    }
                });
    }

    /** The refund (cents) for ratio percent of the good's maximum refund, rounded down. */
    public String getRefundAmountByRatio(int ratio) {
        Good good = model.getGood();
        // No good or an empty maximum gives "0" rather than failing.
        if (good == null || TextUtils.isEmpty(good.getMaxRefundAmount())) {
            return "0";
        }
        // Out-of-range ratios are pinned, e.g. 150 counts as 100 and -5 as 0.
        int clamped = Math.max(0, Math.min(100, ratio));
        try {
            // Example: maximum "1999", ratio 37: 1999 × 37 = 73963, then ÷ 100 = 739.63, rounded
            // down to "739".
            return new BigDecimal(good.getMaxRefundAmount().trim()).multiply(BigDecimal.valueOf(clamped))
                    .divide(BigDecimal.valueOf(100), 0, BigDecimal.ROUND_DOWN).toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** Back: the edit so far goes back unsaved. */
    public void saveData() {
        VipGoodsNotSatisfiedDetailContract.View view = getView();
        if (view == null) {
            return;
        }
        Good good = model.getGood();
        if (good != null) {
            // The ratio text is stored first, so the good carries the slider value even though the
            // back path does not mark it saved.
            good.refundRatio = view.getRefundRatio();
        }
        // Whether the slider moved is taken from the view, unlike updateData, which always passes
        // true.
        Good edited = model.saveGood(good == null ? null : good.getPrimaryReason(), good == null ? null : good.getReason(),
                view.getOtherReason(), view.getGoodPicArray(), currentAmount(view), view.isProgressChanged());
        view.setResult(edited, Activity.RESULT_CANCELED, view.getPositionFromIntent());
    }

    /** Save: the good goes back with its ratio (a multiple of 5) and refund amount. */
    public void updateData(boolean storeGoods, int progress) {
        VipGoodsNotSatisfiedDetailContract.View view = getView();
        if (view == null) {
            return;
        }
        Good good = model.getGood();
        if (good != null) {
            // Both the stored ratio and the amount come from the same progress value, so they
            // cannot disagree.
            good.refundRatio = String.valueOf(progress);
        }
        // Reason comes before primaryReason here, matching updateGood's parameter order.
        Good updated = model.updateGood(good == null ? null : good.getReason(), good == null ? null : good.getPrimaryReason(),
                view.getOtherReason(), view.getGoodPicArray(), getRefundAmountByRatio(progress), true);
        view.setResult(updated, Activity.RESULT_OK, view.getPositionFromIntent());
    }

    /**
     * A null or non-numeric ratio text makes Integer.parseInt throw, and this gives "0".
     */
    private String currentAmount(VipGoodsNotSatisfiedDetailContract.View view) {
        try {
            return getRefundAmountByRatio(Integer.parseInt(view.getRefundRatio()));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    static class GoodModel implements VipGoodsNotSatisfiedDetailContract.Model {
        private Good good;

        @Override
        public Good updateGood(String reason, String primaryReason, String otherReason, UploadImage[] uploadImages,
                               String refundAmount, boolean isProgressChanged) {
            return apply(primaryReason, reason, otherReason, uploadImages, refundAmount, isProgressChanged);
        }

        @Override
        public Good saveGood(String primaryReason, String reason, String otherReason, UploadImage[] uploadImages,
                             String refundAmount, boolean isProgressChanged) {
            return apply(primaryReason, reason, otherReason, uploadImages, refundAmount, isProgressChanged);
        }

        @Override
        public void saveGood(Good good) {
            this.good = good;
        }

        @Override
        public Good getGood() {
            return good;
        }

        private Good apply(String primaryReason, String reason, String otherReason, UploadImage[] uploadImages,
                           String refundAmount, boolean isProgressChanged) {
            // With no stored good, nothing is written and the caller receives null.
            if (good == null) {
                return null;
            }
            // Mutates the stored good and returns the same instance, so the caller's Good
            // reference sees these writes too.
            good.primaryReason = primaryReason;
            good.reason = reason;
            good.otherReason = otherReason;
            good.updateImages = uploadImages;
            good.refundAmount = refundAmount;
            good.isRefundRatioChanged = isProgressChanged;
            return good;
        }
    }
}
