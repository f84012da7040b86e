/*
 * Binds DeliciousCardFragment's views on top of the scan-button binding. The super constructor
 * wires the scan button first. The submit and agreement views then get both their fields and
 * debounced click listeners, while tvAgreement and llBottomLayout are bound as fields only. unbind
 * nulls the fields and detaches both listeners, then calls super.unbind to release the scan
 * button.
 */
package com.melrevan.buy.ui.user.recharge.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;

public class DeliciousCardFragment_ViewBinding extends BaseScanQRCodeFragment_ViewBinding {
    private DeliciousCardFragment target;

    private View submitButton;
    private View agreementButton;

    public DeliciousCardFragment_ViewBinding(final DeliciousCardFragment target, View source) {
        super(target, source);

        // Kept as its own typed reference; the base class holds a separate private one.
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit_recharge, "field 'tvSubmitRecharge' and method 'onRechargeCardSubmit'");
        // castView fails if the view under this id is not an RTextView.
        target.tvSubmitRecharge = Utils.castView(view, R.id.tv_submit_recharge, "field 'tvSubmitRecharge'", RTextView.class);
        submitButton=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRechargeCardSubmit();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_recharge_agreement, "field 'ivRechargeAgreement' and method 'onRechargeAgreementBtnClick'");
        target.ivRechargeAgreement = Utils.castView(view, R.id.iv_recharge_agreement, "field 'ivRechargeAgreement'", ImageView.class);
        agreementButton=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through to the handler's View parameter.
                target.onRechargeAgreementBtnClick(p0);
            }
        });

        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the field can be cleared at once; calling unbind again throws.
        DeliciousCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSubmitRecharge = null;
        target.ivRechargeAgreement = null;
        target.tvAgreement = null;
        target.llBottomLayout = null;

        this.submitButton.setOnClickListener(null);
        this.submitButton = null;
        this.agreementButton.setOnClickListener(null);
        this.agreementButton = null;

        // The base unbind runs last and clears its own target and the scan button listener.
        super.unbind();
    }
}
