package com.melrevan.android.fresh.main.loopbanner.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.android.fresh.main.bean.FreshHomePage;
import com.melrevan.android.fresh.main.loopbanner.BannerViewCell;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * The fresh home loop banner's pages: one BannerViewCell per banner (picture or video).
 */
public class BannerAdapter2 extends BannerAdapter<FreshHomePage.LoopBanner, BannerAdapter2.CellHolder> {

    /** The cell bound last for each real position. */
    private final SparseArray<BannerViewCell> boundCells = new SparseArray<>();

    public BannerAdapter2(List<FreshHomePage.LoopBanner> datas) {
        super(datas);
    }

    @Override
    public CellHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CellHolder(new BannerViewCell(parent.getContext()));
    }

    @Override
    public void onBindView(CellHolder holder, FreshHomePage.LoopBanner data, int position, int size) {
        holder.cell.setData(data);
        holder.realPosition = position;
        boundCells.put(position, holder.cell);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CellHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.realPosition != RecyclerView.NO_POSITION) {
            boundCells.put(holder.realPosition, holder.cell);
        }
    }

    /** The cell showing the banner at this real position, or null when none is bound. */
    public BannerViewCell getCell(int realPosition) {
        return boundCells.get(realPosition);
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final BannerViewCell cell;
        int realPosition = RecyclerView.NO_POSITION;

        CellHolder(@NonNull BannerViewCell cell) {
            super(cell);
            this.cell = cell;
        }
    }
}
