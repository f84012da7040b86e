/*
 * Shows each delivery-date string as one row in the date selection list, which starts empty. Rows
 * are styled the same way every time.
 */
package com.melrevan.vip.ui.good.settlement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.buy.R;

public class VipSelectDeliveryDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VipSelectDeliveryDateAdapter() {
        super(R.layout.item_select_delivery_date, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertDate(helper, item);
    }

    protected void convertDate(BaseViewHolder helper, String item) {
        // The background and text colour are reset on every bind, so a recycled row never keeps
        // styling that was applied to it elsewhere.
        helper.setBackgroundColor(R.id.tv_delivery_date, mContext.getResources().getColor(R.color.color_white));
        helper.setTextColor(R.id.tv_delivery_date, mContext.getResources().getColor(R.color.color_000000));
        helper.setText(R.id.tv_delivery_date, item);
    }
}
