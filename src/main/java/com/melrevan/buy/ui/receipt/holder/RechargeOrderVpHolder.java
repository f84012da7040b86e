/*
 * Holds one page's views: a nested RecyclerView and an ExceptionLinearLayout. ButterKnife binds
 * both from their IDs when the holder is constructed.
 */
package com.melrevan.buy.ui.receipt.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.main.widget.ExceptionLinearLayout;

public class RechargeOrderVpHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rv_item_recharge_order_vp_adapter_list)
    public RecyclerView recyclerView;
    @BindView(R.id.ell_item_recharge_order_vp_adapter_exception)
    public ExceptionLinearLayout exceptionLinearLayout;

    public RechargeOrderVpHolder(View itemView) {
        super(itemView);
        // After this call both public fields are set. The row itself stays available as itemView.
        ButterKnife.bind(this, itemView);
    }
}
