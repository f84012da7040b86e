/*
 * Declares the view and model roles for the detail screen of one good in a refund order. The view
 * reads the good and its position from the intent and supplies the reason, pictures, ratio and
 * amount from the form. The model builds or updates the good from those values, and setResult
 * hands the good back with that position.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.contract;

import android.content.Context;

import com.melrevan.android.basic.model.entity.file.UploadImage;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.vip.ui.order.complaintrefund.threenull.bean.FreshReason;

import java.util.List;

public class VipGoodsNotSatisfiedDetailContract{
    public interface View {
        Context getContext();
        Good getGoodFromIntent();
        void addGoodInfoLayout();

        int getPositionFromIntent();
        android.view.View inflateGoodView();
        /**
         * Hands the edited good back with the result code and the position it came in with.
         */
        void setResult(Good good, int resultCode, int position);
        boolean isProgressChanged();
        void setReasonData(String primaryReason, String reason);
        void initData(Good data);
        void  inflateReasonListView(List<FreshReason> data);
        String getOtherReason();
        UploadImage[] getGoodPicArray();
        void showLoadingDialog();
        void dismissLoadingDialogMaybeDelayed();
        void setReasonListVisibility(boolean show);
        String  getRefundRatio();
        String getRefundAmount();

    }

    public interface Model {
        /**
         * Here reason comes before primaryReason, the reverse of the saveGood order, so each
         * caller must match its own method.
         */
        Good updateGood(String reason, String primaryReason, String otherReason, UploadImage[] uploadImages, String refundAmount, boolean isProgressChanged);
        Good saveGood(String primaryReason, String reason, String otherReason, UploadImage[] uploadImages, String refundAmount, boolean isProgressChanged);
        /**
         * This overload stores an already built good instead of building one from form values.
         */
        void saveGood(Good good);
        Good getGood();
    }
}
