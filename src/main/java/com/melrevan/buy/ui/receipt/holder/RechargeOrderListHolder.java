/*
 * Holds the views of one recharge-order row: a check icon, amount, name and time text, all filled
 * by ButterKnife from their IDs, plus the row's root view.
 */
package com.melrevan.buy.ui.receipt.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.buy.R;

public class RechargeOrderListHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_item_vp_rv_two_tab_layout_list_check)
    public ImageView checkIv;

    @BindView(R.id.iv_item_vp_rv_two_tab_layout_list_receipt_amount)
    public TextView amountTv;

    @BindView(R.id.iv_item_vp_rv_two_tab_layout_list_receipt_name)
    public TextView nameTv;

    @BindView(R.id.iv_item_vp_rv_two_tab_layout_list_time)
    public TextView timeTv;

    /**
     * rootView is the same View as itemView, kept as a public field.
     */
    public View rootView;

    public RechargeOrderListHolder(View itemView) {
        super(itemView);
        // The bind call fills the four annotated fields before the constructor returns.
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
    }
}
