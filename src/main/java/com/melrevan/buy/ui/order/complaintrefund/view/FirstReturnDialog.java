/*
 * Shows a centered XPopup CenterPopupView that warns about a return, using history figures from a
 * RefundHintEntity, and offers three ways out. initPopupContent binds the views, fills in the
 * title, an optional subtitle, the order and refund totals and an optional refund count, then
 * wires up the clicks. onClick always dismisses the popup first and only then reports to the
 * OnThreeNullClickListener. The contact button also opens a call alert using the phone number from
 * the same entity.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.RefundHintEntity;
import com.melrevan.buy.ui.order.OrderDialogProvider;

public class FirstReturnDialog extends CenterPopupView implements View.OnClickListener {
    RefundHintEntity hintEntity;
    OnThreeNullClickListener clickListener;
    TextView tvTitle;
    ImageView closeIcon;
    TextView tvRemind;
    TextView historyAmountText;
    TextView historyReturnAmountText;
    TextView historyReturnCountText;
    TextView goOnButton;
    TextView contactButton;

    /**
     * Both arguments may be null: a null entity leaves the layout's default texts in place, and a
     * null listener only means the callbacks are skipped.
     */
    public FirstReturnDialog(FragmentActivity activity, RefundHintEntity hintEntity, OnThreeNullClickListener listener) {
        super(activity);
        this.hintEntity = hintEntity;
        this.clickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_first_return;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTitle = findViewById(R.id.tv_three_null_dialog_title);
        closeIcon = findViewById(R.id.iv_close);
        tvRemind = findViewById(R.id.tv_three_null_dialog_remind);
        historyAmountText = findViewById(R.id.tv_three_null_dialog_history_amount);
        historyReturnAmountText = findViewById(R.id.tv_three_null_dialog_history_return_amount);
        historyReturnCountText = findViewById(R.id.tv_three_null_dialog_history_return_count);
        goOnButton = findViewById(R.id.tv_three_null_go_on);
        contactButton = findViewById(R.id.tv_three_null_contact);
        goOnButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        // With no hint entity the method stops here, after the two buttons got their listeners but
        // before the close icon gets one.
        if (hintEntity == null) {
            return;
        }
        tvTitle.setText(hintEntity.getWindowMainContent());
        //副标题
        if (hintEntity.getWindowMinorContent() != null
                && !TextUtils.isEmpty(hintEntity.getWindowMinorContent())) {
            // Reached only for a non-empty subtitle; otherwise the row keeps the visibility set in
            // the layout.
            tvRemind.setVisibility(View.VISIBLE);
            tvRemind.setText(hintEntity.getWindowMinorContent());
        }
        // Each amount passes through PriceUtils and the result fills the %s slot after the
        // currency sign.
        historyAmountText.setText(String.format("历史下单总金额（含本次）：¥%s", PriceUtils.parsePriceStringWithTwoDecimals(hintEntity.getOrderAmount())));
        historyReturnAmountText.setText(String.format("历史退款总金额（含本次）：¥%s", PriceUtils.parsePriceStringWithTwoDecimals(hintEntity.getRefundAmount())));
        // Like the subtitle, the count row appears only for a non-empty count; for example, a
        // count of 3 is shown as the label followed by 3次.
        if (hintEntity.getRefundCount() != null
                && !TextUtils.isEmpty(hintEntity.getRefundCount())) {
            historyReturnCountText.setVisibility(View.VISIBLE);
            historyReturnCountText.setText("历史退款次数（含本次）：" + hintEntity.getRefundCount() + "次");
        }
        contactButton.setText(hintEntity.getRightButtonContent());
        goOnButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                if (clickListener != null) {
                    clickListener.onDismiss();
                }
                break;
            case R.id.tv_three_null_go_on:
                dismiss();
                if (clickListener != null) {
                    clickListener.onGoOn(v);
                }
                break;
            // Contact reports onDismiss just as the close icon does; with a null entity there is
            // no phone number, so it returns before the call alert.
            case R.id.tv_three_null_contact:
                dismiss();
                if (clickListener != null) {
                    clickListener.onDismiss();
                }
                if (hintEntity == null) {
                    return;
                }
                OrderDialogProvider.getInstance().showCallAlert(getContext(), hintEntity.getRightButtonPhone());
                break;
        }
    }

    public interface OnThreeNullClickListener {
        void onGoOn(View view);

        void onDismiss();
    }
}
