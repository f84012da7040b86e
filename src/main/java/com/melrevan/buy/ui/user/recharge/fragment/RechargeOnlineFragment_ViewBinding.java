/*
 * Connects the fragment's @BindView fields and @OnClick handler to views in the inflated layout,
 * and undoes this on unbind. The constructor looks up each required view by ID and casts it to the
 * field's type. It also attaches debouncing click listeners that send taps on both the recharge
 * button and the agreement icon to btnClick. unbind nulls every bound field and detaches both
 * listeners.
 */
package com.melrevan.buy.ui.user.recharge.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.basic.widget.state.RefreshStateView;
import com.melrevan.android.ui.text.RTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.user.recharge.widget.OtherMoneyInputLayout;

/**
 * @desc ：充值
 */
public class RechargeOnlineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds it null and throws.
     */
    private RechargeOnlineFragment target;

    /**
     * Kept here so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View btnRechargeView;
    private View ivRechargeAgreementView;

    public RechargeOnlineFragment_ViewBinding(RechargeOnlineFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mLvRechargeList = Utils.findRequiredViewAsType(view, R.id.lv_recharge_list, "field 'mLvRechargeList'", RecyclerView.class);
        target.mLvRechargeActivityList = Utils.findRequiredViewAsType(view, R.id.lv_recharge_activity_list, "field 'mLvRechargeActivityList'", RecyclerView.class);
        target.mOtherInputLayout = Utils.findRequiredViewAsType(view, R.id.other_input_layout, "field 'mOtherInputLayout'", OtherMoneyInputLayout.class);
        target.tvRechargeRules = Utils.findRequiredViewAsType(view, R.id.tv_recharge_activity_rules, "field 'tvRechargeRules'", TextView.class);
        target.refreshStateView = Utils.findRequiredViewAsType(view, R.id.common_state_view, "field 'refreshStateView'", RefreshStateView.class);
        // Looked up once, then used for both the field and the click listener.
        View btnRecharge = Utils.findRequiredView(view, R.id.btn_online_recharge, "field 'btnRecharge' and method 'btnClick'");
        target.btnRecharge = Utils.castView(btnRecharge, R.id.btn_online_recharge, "field 'btnRecharge'", RTextView.class);
        btnRechargeView = btnRecharge;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap calls btnClick once.
        btnRecharge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnClick(v);
            }
        });
        View ivRechargeAgreement = Utils.findRequiredView(view, R.id.iv_recharge_agreement, "field 'ivRechargeAgreement' and method 'btnClick'");
        target.ivRechargeAgreement = Utils.castView(ivRechargeAgreement, R.id.iv_recharge_agreement, "field 'ivRechargeAgreement'", ImageView.class);
        ivRechargeAgreementView = ivRechargeAgreement;
        ivRechargeAgreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnClick(v);
            }
        });
        target.tvAgreement = Utils.findRequiredViewAsType(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.llBottomLayout = Utils.findRequiredViewAsType(view, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RechargeOnlineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvRechargeList = null;
        target.mLvRechargeActivityList = null;
        target.mOtherInputLayout = null;
        target.tvRechargeRules = null;
        target.refreshStateView = null;
        target.btnRecharge = null;
        target.ivRechargeAgreement = null;
        target.tvAgreement = null;
        target.llBottomLayout = null;

        // The saved views are used here because the target's fields were nulled just above.
        btnRechargeView.setOnClickListener(null);
        btnRechargeView = null;
        ivRechargeAgreementView.setOnClickListener(null);
        ivRechargeAgreementView = null;
    }
}
