/*
 * Lists orders awaiting a comment, one WaitCommentCell per order. Each order's type string is
 * parsed to an int that serves as the view type and is passed into the new cell, so orders of
 * different types do not share recycled cells. On bind, the cell is filled through its setData.
 */
package com.melrevan.buy.ui.order.comment.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.fruit.project.order.comment.bean.MyOrderCommentEntity;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.ui.order.comment.cells.WaitCommentCell;

import java.util.List;

public class WaitCommentAdapter extends BaseQuickAdapter<MyOrderCommentEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, MyOrderCommentEntity item) {
        bindOrderEntity(helper, item);
    }

    public WaitCommentAdapter(List data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position) {
        // Order type "90", for example, gives view type 90.
        return PriceUtils.parseInt(getData().get(position).getOrderType());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(new WaitCommentCell(parent.getContext(), viewType));
    }

    /**
     * The cast relies on the item view having been built by onCreateDefViewHolder above.
     */
    protected void bindOrderEntity(BaseViewHolder helper, MyOrderCommentEntity entity) {
        ((WaitCommentCell) helper.itemView).setData(entity);
    }
}
