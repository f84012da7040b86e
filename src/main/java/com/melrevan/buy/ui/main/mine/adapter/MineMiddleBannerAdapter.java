/*
 * Shows each BannerContent in the mine page's middle banner as a single image, inflating
 * item_mine_middle_banner for every row. The adapter starts with null data, and its items come
 * through the BaseQuickAdapter API.
 */
package com.melrevan.buy.ui.main.mine.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.component.img.ImageLoader;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.content.domain.BannerContent;

public class MineMiddleBannerAdapter extends BaseQuickAdapter<BannerContent, BaseViewHolder> {

    public MineMiddleBannerAdapter() {
        super(null);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_middle_banner, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerContent item) {
        bindBannerImage(holder, item);
    }

    protected void bindBannerImage(BaseViewHolder holder, BannerContent item) {
        // The layout-param sizes can be the MATCH_PARENT or WRAP_CONTENT constants rather than
        // pixel counts; they are passed to the image loader unchanged, together with a placeholder
        // shown until item.pic arrives.
        int width = holder.getView(R.id.image_mine_middle_banner).getLayoutParams().width;
        int height = holder.getView(R.id.image_mine_middle_banner).getLayoutParams().height;
        ImageLoader.getInstance()
                .displayImage(item.pic, (ImageView) holder.getView(R.id.image_mine_middle_banner), R.mipmap.global_place_holder_good_pic, width, height, null);
    }
}
