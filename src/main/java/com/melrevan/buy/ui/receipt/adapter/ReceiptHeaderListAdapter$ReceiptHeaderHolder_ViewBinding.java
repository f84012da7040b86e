/*
 * Binds ReceiptHeaderHolder's company name and tax code TextViews to the header row layout by id,
 * and nulls them in unbind. This is the binder that ButterKnife.bind calls from the holder's
 * constructor.
 */
package com.melrevan.buy.ui.receipt.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class ReceiptHeaderListAdapter$ReceiptHeaderHolder_ViewBinding implements Unbinder {
  private ReceiptHeaderListAdapter.ReceiptHeaderHolder target;

  public ReceiptHeaderListAdapter$ReceiptHeaderHolder_ViewBinding(
      ReceiptHeaderListAdapter.ReceiptHeaderHolder target, View source) {
    this.target = target;

    // A missing view or wrong view type fails here, when the holder is created.
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_header_select_company_name, "field 'companyNameTv'", TextView.class);
    target.taxCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_header_select_tax_code, "field 'taxCodeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptHeaderListAdapter.ReceiptHeaderHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyNameTv = null;
    target.taxCodeTv = null;
  }
}
