/*
 * Binds RechargeVoucherFragment's views to its fields and wires the submit and agreement views to
 * their click handlers, on top of the bindings made by the base class. The constructor looks up
 * every view and fails if one is absent. unbind reverses this by clearing the fields, removing
 * both click listeners and then calling the base unbind, and it may be called only once.
 */
package com.melrevan.buy.ui.user.recharge.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.user.recharge.widget.IntervalNumberEditText;

public class RechargeVoucherFragment_ViewBinding extends BaseScanQRCodeFragment_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private RechargeVoucherFragment target;

    /**
     * Kept so that unbind can detach the click listeners installed here.
     */
    private View submitButtonView;
    private View agreementButtonView;

    public RechargeVoucherFragment_ViewBinding(final RechargeVoucherFragment target, View source) {
        super(target, source);
        this.target = target;
        target.editCartNo = Utils.findRequiredViewAsType(source, R.id.et_input_cardno, "field 'editCartNo'", IntervalNumberEditText.class);
        // One lookup serves both the field and the click handler, and the message names both for
        // the error raised when the view is missing.
        View view = Utils.findRequiredView(source, R.id.tv_submit_recharge, "field 'btnSubmitRecharge' and method 'onRechargeBtnClick'");
        target.btnSubmitRecharge = Utils.castView(view, R.id.tv_submit_recharge, "field 'btnSubmitRecharge'", TextView.class);
        this.submitButtonView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely, so a quick double tap
        // does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRechargeBtnClick();
            }
        });
        target.tvRechargeInstruction = Utils.findRequiredViewAsType(source, R.id.tv_recharge_instruction, "field 'tvRechargeInstruction'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_recharge_agreement, "field 'ivRechargeAgreement' and method 'onRechargeAgreementBtnClick'");
        target.ivRechargeAgreement = Utils.castView(view2, R.id.iv_recharge_agreement, "field 'ivRechargeAgreement'", ImageView.class);
        this.agreementButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRechargeAgreementBtnClick(v);
            }
        });
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RechargeVoucherFragment target = this.target;
        if (target == null) {
            // A second call throws instead of clearing again.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.editCartNo = null;
            target.btnSubmitRecharge = null;
            target.tvRechargeInstruction = null;
            target.ivRechargeAgreement = null;
            target.tvAgreement = null;
            target.llBottomLayout = null;
            // Listeners are removed before the references are dropped, so the views no longer
            // point back at the fragment.
            this.submitButtonView.setOnClickListener(null);
            this.submitButtonView = null;
            this.agreementButtonView.setOnClickListener(null);
            this.agreementButtonView = null;
            super.unbind();
        }
    }
}
