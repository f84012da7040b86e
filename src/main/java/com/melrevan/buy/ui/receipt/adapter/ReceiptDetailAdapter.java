package com.melrevan.buy.ui.receipt.adapter;

import android.app.Activity;

import com.melrevan.buy.ui.receipt.entity.ReceiptFillInfoEntity;

/**
 * The rows of the invoice amount detail page (payment parts, content, issuer, total) in the
 * common detail row style.
 */
public class ReceiptDetailAdapter extends CommonReceiptDetailAdapter<ReceiptFillInfoEntity, CommonReceiptDetailAdapter.ViewHolder> {
    public ReceiptDetailAdapter(Activity activity) {
        super(activity);
    }
}
