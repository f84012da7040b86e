/*
 * Binds DiscountInfo entries into discount-detail rows, each pairing the discount's name with its
 * formatted saved amount.
 */
package com.melrevan.buy.ui.order.detail.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.account.domain.DiscountInfo;

/**
 * 优惠明细Adapter
 **/

public class HeartEnjoySaveDetailAdapter extends BaseQuickAdapter<DiscountInfo, BaseViewHolder> {

    public HeartEnjoySaveDetailAdapter() {
        super(R.layout.item_fragment_heart_enjoy_save_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountInfo item) {
        bindDiscountItem(helper, item);
    }

    /**
     * PriceUtils turns the free value into a two-decimal price string, which then fills the
     * save_money string resource, so that resource decides any surrounding wording; name and
     * amount are set through one chained call on the holder.
     */
    protected void bindDiscountItem(BaseViewHolder helper, DiscountInfo item) {
        String moneyString = PriceUtils.parsePriceStringWithTwoDecimals(item.getFreeValue());
        String saveString = mContext.getString(R.string.save_money, moneyString);
        helper.setText(R.id.tv_desc, item.getFreeName())
                .setText(R.id.tv_save_money, saveString);
    }
}
