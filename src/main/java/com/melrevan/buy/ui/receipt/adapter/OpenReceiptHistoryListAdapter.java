/*
 * Lists past invoice applications with BaseQuickAdapter, one inflated row per HistoryInvoice. Each
 * row shows the invoice type description, the amount formatted by PriceUtils with a "¥" prefix,
 * and the apply time.
 */
package com.melrevan.buy.ui.receipt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.receipt.entity.HistoryInvoice;

public class OpenReceiptHistoryListAdapter extends BaseQuickAdapter<HistoryInvoice, BaseViewHolder> {
    public OpenReceiptHistoryListAdapter() {
        // Null initial data means the list starts with no rows until data is supplied.
        super(null);
    }

    /**
     * Protected so a subclass can change how one invoice fills a row; convert only delegates here.
     */
    protected void bindInvoice(BaseViewHolder holder, HistoryInvoice historyInvoice) {
        holder.setGone(R.id.iv_item_vp_rv_two_tab_layout_list_check,false)
                .setText(R.id.iv_item_vp_rv_two_tab_layout_list_receipt_name, historyInvoice.invoiceTypeDesc)
                .setText(R.id.iv_item_vp_rv_two_tab_layout_list_receipt_amount, String.format("¥%s", PriceUtils.parsePriceStringWithTwoDecimals(historyInvoice.invoiceAmount)))
                .setText(R.id.iv_item_vp_rv_two_tab_layout_list_time, historyInvoice.applyTime);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row keeps the parent's layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vp_rv_two_tab_layout_list, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryInvoice item) {
        bindInvoice(helper, item);
    }
}
