/*
 * Shows delivery tracking entries as a vertical list with one LogisticsItemCell per entry. The
 * fragment supplies the entries and any header views. Each bind passes the row's position and a
 * last-row flag so the cell can style its part of the timeline.
 */
package com.melrevan.android.fruit.project.logistics.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;
import com.melrevan.android.fruit.project.logistics.cell.LogisticsItemCell;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsProcessEntity.DataBean, BaseViewHolder> {
    public LogisticsAdapter() {
        // No data and no layout resource are given here, so each row is built in
        // onCreateDefViewHolder instead of being inflated.
        super(null);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(new LogisticsItemCell(mContext));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogisticsProcessEntity.DataBean item) {
        bindLogisticsItem(helper, item);
    }

    protected void bindLogisticsItem(BaseViewHolder holder, LogisticsProcessEntity.DataBean bean) {
        LogisticsItemCell itemCell = (LogisticsItemCell) holder.itemView;
        // The position used is the layout position, which counts any header views added to the
        // adapter. isLast is true when that position equals the data size minus one.
        itemCell.setData(bean, holder.getLayoutPosition(), getData().size() - 1 == holder.getLayoutPosition());
    }
}
