/*
 * Wires RealNameApproveActivity's annotated text fields and back-button handler to the views found
 * under a root view, and undoes that wiring in unbind.
 */
package com.melrevan.buy.ui.user.edit.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class RealNameApproveActivity_ViewBinding implements Unbinder {
    private RealNameApproveActivity target;
    private View backView;

    public RealNameApproveActivity_ViewBinding(RealNameApproveActivity target) {
        // With no root given, the search covers the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RealNameApproveActivity_ViewBinding(final RealNameApproveActivity target, View source) {
        this.target = target;
        target.currentAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_real_name_approve_number, "field 'currentAccountTv'", TextView.class);
        target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_real_name_approve_nick_name, "field 'nickNameTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_real_name_approve_back, "method 'onClick'");
        backView = view;
        // Clicks are routed to target.onClick through ButterKnife's debouncing listener, which
        // drops a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RealNameApproveActivity target = this.target;
        // A second unbind throws here instead of clearing twice. The target reference is dropped
        // first, then the fields and the click listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.currentAccountTv = null;
        target.nickNameTv = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
