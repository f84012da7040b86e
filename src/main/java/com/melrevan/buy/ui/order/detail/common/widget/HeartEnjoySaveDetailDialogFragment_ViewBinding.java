/*
 * Looks up the close icon, amount text and discount list in the inflated layout, stores them in
 * the fragment's fields and routes close icon clicks to onViewClicked. unbind reverses this, and a
 * second unbind throws IllegalStateException.
 */
package com.melrevan.buy.ui.order.detail.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class HeartEnjoySaveDetailDialogFragment_ViewBinding implements Unbinder {
    private HeartEnjoySaveDetailDialogFragment target;

    private View closeView;

    @UiThread
    public HeartEnjoySaveDetailDialogFragment_ViewBinding(final HeartEnjoySaveDetailDialogFragment target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout, the failure message uses this description, naming
        // the field and the method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        // Kept so unbind can remove the click listener later.
        closeView = view;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvSaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_save_money, "field 'mTvSaveMoney'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_save_detail, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeartEnjoySaveDetailDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails the check above instead
        // of running again.
        this.target = null;

        target.mIvClose = null;
        target.mTvSaveMoney = null;
        target.mRecyclerView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
