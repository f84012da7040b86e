/*
 * Fills the two text fields of a receipt header row holder by looking up their views in the row,
 * and empties them again on unbind. The constructor must run before unbind.
 */
package com.melrevan.buy.ui.receipt.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrevan.buy.R;

public class ReceiptHeaderNewListAdapter$ReceiptHeaderHolder_ViewBinding implements Unbinder {
  private ReceiptHeaderNewListAdapter.ReceiptHeaderHolder target;

  public ReceiptHeaderNewListAdapter$ReceiptHeaderHolder_ViewBinding(
      ReceiptHeaderNewListAdapter.ReceiptHeaderHolder target, View source) {
    this.target = target;

    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_header_select_company_name, "field 'companyNameTv'", TextView.class);
    target.taxCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_receipt_header_select_tax_code, "field 'taxCodeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptHeaderNewListAdapter.ReceiptHeaderHolder target = this.target;
    // A binding can be cleared only once: the first unbind nulls the stored target, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyNameTv = null;
    target.taxCodeTv = null;
  }
}
