/*
 * Wires RefundSuccActivity's widget fields and click handling. The constructor looks up each
 * required view in the given root, assigns the four fields and attaches debouncing listeners that
 * forward clicks on the wallet, home, search-order and back views to the activity's onClick.
 * unbind reverses this by nulling the fields and detaching every listener, and it may run only
 * once.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class RefundSuccActivity_ViewBinding implements Unbinder {
    private RefundSuccActivity target;

    /**
     * Views with listeners are held so unbind can remove them; view is the wallet view, view2
     * back, view3 home and view4 search order.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;

    public RefundSuccActivity_ViewBinding(RefundSuccActivity target) {
        // Without an explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RefundSuccActivity_ViewBinding(RefundSuccActivity target, View source) {
        this.target = target;
        target.tvRefundAppyInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply_info, "field 'tvRefundAppyInfo'", TextView.class);
        // The wallet view is both a field and a click target, so it is fetched once and then cast,
        // with an error description that covers both uses.
        View view = Utils.findRequiredView(source, R.id.tv_check_wallet, "field 'tvRefundShowWallet' and method 'onClick'");
        target.tvRefundShowWallet = Utils.castView(view, R.id.tv_check_wallet, "field 'tvRefundShowWallet'", ImageView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tvRefundInfo'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.rl_top_bar_white_title, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_return_homepage, "method 'onClick'");
        this.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_order, "method 'onClick'");
        this.view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RefundSuccActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already cleared and throws instead of silently doing
            // nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvRefundAppyInfo = null;
        target.tvRefundShowWallet = null;
        target.tvRefundInfo = null;
        target.titleTv = null;

        this.view.setOnClickListener(null);
        this.view = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
