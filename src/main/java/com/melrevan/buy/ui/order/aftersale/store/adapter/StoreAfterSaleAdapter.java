/*
 * Renders store goods rows using item_refund_store_view. Each row first gets the common goods
 * fields from GoodsItemConverter. It then gets the item's refund detail, shown in the row's refund
 * reason view.
 */
package com.melrevan.buy.ui.order.aftersale.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.store.domain.StoreGoods;
import com.melrevan.buy.ui.order.aftersale.common.widget.AfterSaleRefundReasonDetailView;
import com.melrevan.buy.ui.order.detail.common.converter.GoodsItemConverter;

public class StoreAfterSaleAdapter extends BaseQuickAdapter<StoreGoods, BaseViewHolder> {

    private GoodsItemConverter goodsConverter = new GoodsItemConverter();

    @Override
    protected void convert(BaseViewHolder helper, StoreGoods item) {
        bindGoods(helper, item);
    }

    public StoreAfterSaleAdapter() {
        // No initial list is passed; the row layout is fixed to item_refund_store_view.
        super(R.layout.item_refund_store_view, null);
    }

    protected void bindGoods(BaseViewHolder helper, StoreGoods item) {
        goodsConverter.convert(helper, item, mContext);
        // The row layout must contain refund_reason_view as an AfterSaleRefundReasonDetailView, or
        // this assignment fails with a ClassCastException.
        AfterSaleRefundReasonDetailView refundReasonDetailView = helper.getView(R.id.refund_reason_view);
        refundReasonDetailView.setData(item.refundDetail);
    }
}
