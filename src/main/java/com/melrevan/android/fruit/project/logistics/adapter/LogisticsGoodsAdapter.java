/*
 * Shows a delivery's goods as images in a row of LogisticsGoodsItemCell views. Before each bind it
 * asks findSnapShotGoodsInfo for a snapshot keyed by the item's snapshot id. When one is returned,
 * its picture is copied onto the item.
 */
package com.melrevan.android.fruit.project.logistics.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;
import com.melrevan.android.fruit.project.logistics.cell.LogisticsGoodsItemCell;
import com.melrevan.android.good.api.snapshot.SnapShotGoodsInfoBean;

public class LogisticsGoodsAdapter extends BaseQuickAdapter<LogisticsProcessEntity.DeliveryGoodsItemsBean, BaseViewHolder> {
    public LogisticsGoodsAdapter() {
        super(null);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(new LogisticsGoodsItemCell(mContext));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogisticsProcessEntity.DeliveryGoodsItemsBean item) {
        bindGoodsItem(helper, item);
    }

    protected void bindGoodsItem(BaseViewHolder holder, LogisticsProcessEntity.DeliveryGoodsItemsBean item) {
        LogisticsGoodsItemCell itemCell = (LogisticsGoodsItemCell) holder.itemView;
        SnapShotGoodsInfoBean snapShotGoodsInfo = findSnapShotGoodsInfo(item.getItemSnapshotId());
        if (snapShotGoodsInfo != null) {
            //设置图片
            item.setHeadPic(snapShotGoodsInfo.getHeadPic());
        }
        // Without a snapshot the item keeps its own headPic. A picture that was found stays
        // written on the item for later binds.
        itemCell.setData(item.getHeadPic());
    }

    /**
     * Returns null here, so no snapshot is applied. LogisticsHeadView overrides this in an
     * anonymous subclass to reach the fragment's snapshot map.
     */
    public SnapShotGoodsInfoBean findSnapShotGoodsInfo(String goodsId) {

        return null;
    }
}
