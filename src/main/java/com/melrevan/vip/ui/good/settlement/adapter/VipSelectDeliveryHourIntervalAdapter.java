/*
 * Renders the delivery time slots and shows each slot's formatted text, which comes from
 * getFormatStr. A slot that is disabled or full is greyed out, cannot be clicked and shows a
 * status label. Other slots can be clicked and show the selected tag only when they are marked
 * selected.
 */
package com.melrevan.vip.ui.good.settlement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.buy.App;
import com.melrevan.buy.R;
import com.melrevan.vip.ui.good.settlement.entity.DeliveryHourInterval;

public class VipSelectDeliveryHourIntervalAdapter extends BaseQuickAdapter<DeliveryHourInterval, BaseViewHolder> {

    public VipSelectDeliveryHourIntervalAdapter() {
        super(R.layout.item_vip_select_delivery_hour_interval, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryHourInterval item) {
        convertHourInterval(helper, item);
    }

    protected void convertHourInterval(BaseViewHolder helper, DeliveryHourInterval item) {
        // Either flag alone blocks the slot, and the selected tag is hidden even if the slot is
        // marked selected.
        if (item.disabled || item.full) {
            helper.setEnabled(R.id.linear_hour_interval_root, false);
            helper.setTextColor(R.id.tv_hour_interval, App.getContext().getResources().getColor(R.color.color_cccccc));
            helper.setVisible(R.id.tv_hour_statu, true);
            helper.setVisible(R.id.iv_selected_tag, false);
        } else {
            helper.setEnabled(R.id.linear_hour_interval_root, true);
            helper.setTextColor(R.id.tv_hour_interval, App.getContext().getResources().getColor(R.color.color_000000));
            helper.setVisible(R.id.tv_hour_statu, false);
            // Visibility follows item.selected directly, so changing the selection needs the
            // affected rows to be rebound.
            helper.setVisible(R.id.iv_selected_tag, item.selected);
        }

        helper.setText(R.id.tv_hour_interval, item.getFormatStr());
    }
}
