/*
 * Lists the offers that can be chosen, showing each activity's name and a check icon whose
 * selected state follows isSelected.
 */
package com.melrevan.vip.ui.good.settlement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.buy.R;
import com.melrevan.vip.ui.good.settlement.entity.VipJoinActivity;

public class VipSelectSpecialOffersAdapter extends BaseQuickAdapter<VipJoinActivity, BaseViewHolder> {

    public VipSelectSpecialOffersAdapter() {
        super(R.layout.item_select_special_offers, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipJoinActivity item) {
        convertOffer(helper, item);
    }

    protected void convertOffer(BaseViewHolder helper, VipJoinActivity item) {
        helper.getView(R.id.iv_check).setSelected(item.isSelected);
        helper.setText(R.id.tv_activity_name, item.activityName);
        // The divider is hidden only on the row at the last index of the current data, so no line
        // appears under the final offer.
        helper.setVisible(R.id.view_divide, helper.getAdapterPosition() != getData().size() - 1);
    }
}
