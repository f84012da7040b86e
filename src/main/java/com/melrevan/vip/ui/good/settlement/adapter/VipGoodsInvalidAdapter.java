/*
 * Fills each row of the invalid-goods dialog list with the good's image, its name and the reason
 * it is invalid, which comes from getGoodIsValidReason. The adapter starts with no data.
 */
package com.melrevan.vip.ui.good.settlement.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;

public class VipGoodsInvalidAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {

    public VipGoodsInvalidAdapter() {
        super(R.layout.item_dialog_vip_good_invalid, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Good item) {
        convertInvalidGood(helper, item);
    }

    protected void convertInvalidGood(BaseViewHolder helper, Good item) {
        ImageLoader.I.displayImage(item.headPic, (ImageView) helper.getView(R.id.dialog_good_invalid_head_image));
        // Gift goods get a fixed bracketed label prefixed to the name. Other goods show the name
        // unchanged.
        if (item.isGift()) {
            helper.setText(R.id.dialog_good_invalid_name, "【赠品】" + item.goodsName);
        } else {
            helper.setText(R.id.dialog_good_invalid_name, item.goodsName);
        }
        helper.setText(R.id.dialog_good_invalid_reason, item.getGoodIsValidReason());
    }
}
