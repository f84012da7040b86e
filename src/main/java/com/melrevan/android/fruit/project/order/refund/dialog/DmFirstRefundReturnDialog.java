/*
 * A centered popup shown before a refund goes ahead. On init it binds itself into the layout so
 * the layout's click handlers can call closed, confirm and contact, then fills in the title,
 * historical order and refund totals, an optional refund count and the contact button text from
 * the hint bean. Each handler dismisses the popup first and then notifies the listener; contact
 * additionally opens a call prompt for the bean's phone number.
 */
package com.melrevan.android.fruit.project.order.refund.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.melrevan.android.ServiceLocator;
import com.melrevan.android.service.CallService;
import com.melrevan.android.fruit.project.order.refund.bean.DmRefundHintBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OpFruPDmFirstRefundReturnBinding;
import com.melrevan.android.tools.utils.PriceUtils;

/**
 * @desc: 第一次
 */
public class DmFirstRefundReturnDialog extends CenterPopupView {

    private String orderType;
    private DmRefundHintBean hintBean;
    /**
     * This listener receives onGoOn from confirm, and onDismiss from both closed and contact. It
     * may be null.
     */
    private OnThreeNullClickListener clickListener;

    OpFruPDmFirstRefundReturnBinding binding;

    public DmFirstRefundReturnDialog(FragmentActivity context, String orderType, DmRefundHintBean hintBean, OnThreeNullClickListener listener) {
        super(context);
        this.hintBean = hintBean;
        this.orderType = orderType;
        this.clickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.op_fru_p_dm_first_refund_return;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());
        // Setting this variable lets the layout's click bindings reach closed, confirm and
        // contact.
        binding.setDmFirstRefundReturnDialog(this);
        /**
         * 填充数据到控件中
         */
        if (hintBean == null) {
            // With no bean, every view keeps the content it has in the layout.
            return;
        }

        binding.tvRefundTitle.setText(hintBean.getContent());
        binding.tvRefundHistoryTotal.setText(
                String.format("历史下单总金额（含本次）：¥%s",
                        PriceUtils.parsePriceStringWithTwoDecimals(hintBean.getHistoryDetail().getOrderAmount())));
        binding.tvRefundHistoryAmount.setText(String.format("历史退款总金额（含本次）：¥%s",
                PriceUtils.parsePriceStringWithTwoDecimals(hintBean.getHistoryDetail().getRefundAmount())));

        // The count row is shown only when the case is not top-three and the count is non-empty;
        // otherwise it keeps its layout visibility. For example, a count of "4" shows the label
        // followed by "4次".
        if (!hintBean.isTopThree() && hintBean.getHistoryDetail() != null && !TextUtils.isEmpty(hintBean.getHistoryDetail().getRefundCount())) {
            binding.tvRefundHistoryCount.setVisibility(VISIBLE);
            binding.tvRefundHistoryCount.setText("历史退款次数（含本次）："+hintBean.getHistoryDetail().getRefundCount()+"次");
        }

        binding.tvContact.setText(hintBean.getRightButtonContent());
    }

    public void closed(View view) {
        dismiss();
        if (clickListener != null) {
            clickListener.onDismiss();
        }
    }

    public void confirm(View view) {
        dismiss();
        if (clickListener != null) {
            clickListener.onGoOn(view);
        }
    }

    /**
     * Contact also reports onDismiss, so the listener handles it the same way as closed; the call
     * prompt comes after that.
     */
    public void contact(View view) {
        dismiss();
        if (clickListener != null) {
            clickListener.onDismiss();
        }

        if (hintBean == null) {
            return;
        }

        // The call service is looked up on each click and given this popup's context, so the
        // prompt appears over the current screen.
        CallService service = ServiceLocator.service(CallService.class);
        service.showCallAlert(getContext(), hintBean.getRightButtonPhone());
    }

    public interface OnThreeNullClickListener {
        void onGoOn(View view);

        void onDismiss();
    }
}
