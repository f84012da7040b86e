/*
 * Looks up the close icon and content text in the inflated layout, stores them in the fragment's
 * fields and routes close icon clicks to onViewClicked; unbind undoes this once.
 */
package com.melrevan.buy.ui.order.detail.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class NotRefundReasonDialogFragment_ViewBinding implements Unbinder {
    private NotRefundReasonDialogFragment target;

    private View closeView;

    @UiThread
    public NotRefundReasonDialogFragment_ViewBinding(final NotRefundReasonDialogFragment target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, the error uses this description, naming the field and the
        // method that need it.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotRefundReasonDialogFragment target = this.target;
        // A second unbind is rejected here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mTvContent = null;

        // Removing the listener stops the view from calling back into the fragment after
        // unbinding.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
