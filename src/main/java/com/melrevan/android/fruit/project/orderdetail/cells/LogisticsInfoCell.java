/*
 * Adds a banner of logistics records to the parent view, one page per record, with auto-looping
 * off and a rectangle indicator. Tapping a page opens ExpressLogisticsActivity with the order
 * number given to setData and the tapped position. Each page is an AddressBannerCell that fills
 * the banner and is told whether the list holds a single record.
 */
package com.melrevan.android.fruit.project.orderdetail.cells;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;
import com.melrevan.android.fruit.project.logistics.ExpressLogisticsActivity;
import com.melrevan.android.fruit.project.orderdetail.widget.AddressBannerCell;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.DetailAddressBannerViewBinding;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class LogisticsInfoCell {
    private DetailAddressBannerViewBinding binding;

    public LogisticsInfoCell(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.op_fru_p_detail_address_banner_view, parent, true);
        binding.addressBanner.isAutoLoop(false);
    }

    /**
     * data must be non-null and non-empty, because its size becomes ViewPager2's off-screen page
     * limit, which does not accept 0. This keeps every page built. Each call installs a new
     * adapter in place of any earlier one.
     */
    public void setData(List<LogisticsProcessEntity> data, String orderNo) {
        binding.addressBanner.setAdapter(new AddressAdapter(data));
        binding.addressBanner.setIndicator(new RectangleIndicator(binding.getRoot().getContext()), true);
        binding.addressBanner.getViewPager2().setOffscreenPageLimit(data.size());
        binding.addressBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The click's data argument shadows the list and is ignored; only orderNo and the
                // position are passed on.
                ExpressLogisticsActivity.actionStartWithExtras(binding.getRoot().getContext(), orderNo, position);
            }
        });
    }

    private static class AddressAdapter extends BannerAdapter<LogisticsProcessEntity, BaseViewHolder> {

        public AddressAdapter(List<LogisticsProcessEntity> datas) {
            super(datas);
        }

        @Override
        public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            AddressBannerCell cell = new AddressBannerCell(parent.getContext());
            cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BaseViewHolder(cell);
        }

        @Override
        public void onBindView(BaseViewHolder holder, LogisticsProcessEntity data, int position, int size) {
            AddressBannerCell cell = (AddressBannerCell) holder.itemView;
            // Passes true only when the whole list has one record. For example, a single-record
            // list binds position 0 with true.
            cell.setData(data, position, mDatas.size() == 1);
        }
    }
}
