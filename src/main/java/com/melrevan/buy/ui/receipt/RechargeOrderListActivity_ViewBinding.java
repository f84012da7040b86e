/*
 * Finds the activity's bound views in a root view, wires the click handlers, and releases both in
 * unbind. Five clickable views each get a DebouncingOnClickListener that forwards to
 * dealOnClickEvent. Each one is kept in a field so unbind can later detach its listener. unbind
 * nulls the activity's four view fields, which the activity's null checks on contentLayout,
 * bottomSumBtnLayout and selectAllIv rely on.
 */
package com.melrevan.buy.ui.receipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.view.VpRvTwoTabLayout;

public class RechargeOrderListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private RechargeOrderListActivity target;

    private View viewSelectAllIcon;
    private View viewNeedKnow;
    private View viewBack;
    private View viewSelectAllText;
    private View viewOpenReceipt;

    public RechargeOrderListActivity_ViewBinding(RechargeOrderListActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public RechargeOrderListActivity_ViewBinding(final RechargeOrderListActivity target, View source) {
        this.target = target;

        // Throws with the quoted field description if the id is missing or the view has another
        // type.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.vptl_activity_recharge_order_list_content, "field 'contentLayout'", VpRvTwoTabLayout.class);
        target.selectedSumTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_order_list_sum, "field 'selectedSumTv'", TextView.class);
        target.bottomSumBtnLayout = Utils.findRequiredViewAsType(source, R.id.tv_activity_recharge_order_list_sum_btn_layout, "field 'bottomSumBtnLayout'", LinearLayout.class);
        View view;
        // The select-all icon is both a field and a click target, so a single lookup serves both;
        // the raw view is kept to detach its listener later.
        target.selectAllIv = Utils.castView((view = Utils.findRequiredView(source, R.id.iv_btn_open_receipt_bottom_select_all, "field 'selectAllIv' and method 'dealOnClickEvent'")), R.id.iv_btn_open_receipt_bottom_select_all, "field 'selectAllIv'", ImageView.class);
        this.viewSelectAllIcon = view;
        // The debouncing listener drops rapid repeat clicks before they reach dealOnClickEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dealOnClickEvent(v);
            }
        });
        (this.viewNeedKnow = Utils.findRequiredView(source, R.id.tv_activity_recharge_order_list_receipt_need_know, "method 'dealOnClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dealOnClickEvent(v);
            }
        });
        (this.viewBack = Utils.findRequiredView(source, R.id.iv_activity_recharge_order_list_back, "method 'dealOnClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dealOnClickEvent(v);
            }
        });
        (this.viewSelectAllText = Utils.findRequiredView(source, R.id.tv_btn_open_receipt_bottom_select_all, "method 'dealOnClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dealOnClickEvent(v);
            }
        });
        (this.viewOpenReceipt = Utils.findRequiredView(source, R.id.btn_btn_open_receipt_bottom_open_receipt, "method 'dealOnClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dealOnClickEvent(v);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeOrderListActivity target = this.target;
        // Unbinding a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;
        target.selectedSumTv = null;
        target.bottomSumBtnLayout = null;
        target.selectAllIv = null;

        // Detaching the listeners stops the views from holding references to the activity through
        // the forwarding handlers.
        this.viewSelectAllIcon.setOnClickListener(null);
        this.viewSelectAllIcon = null;
        this.viewNeedKnow.setOnClickListener(null);
        this.viewNeedKnow = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewSelectAllText.setOnClickListener(null);
        this.viewSelectAllText = null;
        this.viewOpenReceipt.setOnClickListener(null);
        this.viewOpenReceipt = null;
    }
}
