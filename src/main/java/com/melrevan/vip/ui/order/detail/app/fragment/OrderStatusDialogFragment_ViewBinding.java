/*
 * Binds OrderStatusDialogFragment to its layout: the constructor fills the root and RecyclerView
 * fields and routes clicks on the cancel button to the fragment's onClick, and unbind clears these
 * references and the listener, succeeding at most once.
 */
package com.melrevan.vip.ui.order.detail.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class OrderStatusDialogFragment_ViewBinding implements Unbinder {

    private OrderStatusDialogFragment target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View cancelShareButton;

    public OrderStatusDialogFragment_ViewBinding(OrderStatusDialogFragment target, View source) {
        this.target = target;

        View view;
        target.shareRootView =
            Utils.findRequiredViewAsType(
                source,
                R.id.share_root_view,
                "field 'shareRootView'",
                RelativeLayout.class);
        target.recyclerView =
            Utils.findRequiredViewAsType(
                source,
                R.id.recycler_view,
                "field 'recyclerView'",
                RecyclerView.class);
        view =
            Utils.findRequiredView(
                source, R.id.cancel_share_btn, "method 'onClick'");
        cancelShareButton = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Passes the clicked view through, matching onClick(View) in the fragment.
                    target.onClick(v);
                }
            });
    }

    @Override
    public void unbind() {
        OrderStatusDialogFragment target = this.target;
        // A cleared target means unbind already ran; calling it again throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.shareRootView = null;
        target.recyclerView = null;

        cancelShareButton.setOnClickListener(null);
        cancelShareButton = null;
    }
}
