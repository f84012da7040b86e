/*
 * Binds a flat list of goods through the shared GoodsConvertHelper, with the same three flags
 * applied to every row. The flags are fixed at construction, except pickUpType, which
 * setPickUpType can change. The adapter starts with no data.
 */
package com.melrevan.vip.ui.good.settlement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.good.Good;
import com.melrevan.vip.ui.good.settlement.helper.GoodsConvertHelper;

public class VipConfirmOrderGoodsNoHeadAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {

    private GoodsConvertHelper goodsHelper = new GoodsConvertHelper();

    private boolean markInvalid;
    private boolean isOverWeight;
    private boolean pickUpType;

    public VipConfirmOrderGoodsNoHeadAdapter(boolean markInvalid, boolean isOverWeight, boolean pickUpType) {
        super(R.layout.item_vip_confirm_order_goods_invalid_list, null);
        this.markInvalid = markInvalid;
        this.isOverWeight = isOverWeight;
        this.pickUpType = pickUpType;
    }

    public void setPickUpType(boolean pickUpType) {
        this.pickUpType = pickUpType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Good item) {
        convertGoodItem(helper, item);
    }

    protected void convertGoodItem(BaseViewHolder helper, Good item) {
        // The helper's fourth argument is true only for the row at the last index of the current
        // data.
        int position = helper.getAdapterPosition();
        int lastPosition = getData().size() - 1;
        if (markInvalid) {
            // This writes into the Good object itself, so the invalid mark stays on the item after
            // the bind.
            item.isGoodsValid = "N";
        }
        goodsHelper.convertGoods(mContext, helper, item, position == lastPosition, isOverWeight, pickUpType);
    }
}
