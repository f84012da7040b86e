/*
 * Shows a bottom popup listing service entries in a vertical RecyclerView. The constructor stores
 * the list, and initPopupContent binds the layout, exposes this popup to the binding and attaches
 * the adapter and spacing decoration. disMissPop and iKnowService both simply dismiss, and they
 * take a View so they fit a click-handler signature. Each row shows label, content and an icon
 * whose source depends on the length of httpUrl.
 */
package com.melrevan.android.fruit.biz.gooddetail.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbPopupGoodDetailServiceDescBinding;
import com.melrevan.android.fruit.biz.gooddetail.bean.DmFruitGoodDetailInfo.ServiceDesc;
import com.melrevan.android.recylerview.SpaceItemDecoration;

import java.util.List;

/**
 * @description 服务描述
 */
public class ServiceDescPopup extends BottomPopupView {
    /**
     * Handed to the adapter as its data, with no copy.
     */
    private List<ServiceDesc> mList;

    public ServiceDescPopup(Context context, List<ServiceDesc> mList) {
        super(context);
        this.mList = mList;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fb_popup_good_detail_service_desc;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        FbPopupGoodDetailServiceDescBinding binding = DataBindingUtil.bind(getPopupImplView());
        // Makes this popup reachable from the layout binding, where disMissPop and iKnowService
        // can serve as click handlers.
        binding.setServiceDescPopup(this);

        binding.rvServiceList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        ServiceListAdapter listAdapter = new ServiceListAdapter(mList);
        binding.rvServiceList.setAdapter(listAdapter);

        // Adds a SpaceItemDecoration with a value of 21.0F between rows.
        binding.rvServiceList.addItemDecoration(new SpaceItemDecoration(21.0F));
    }

    public void disMissPop(View view) {
        dismiss();
    }

    public void iKnowService(View view) {
        dismiss();
    }

    private class ServiceListAdapter extends BaseQuickAdapter<ServiceDesc, BaseViewHolder> {


        public ServiceListAdapter(List<ServiceDesc> data) {
            super(R.layout.fb_item_good_detail_pop_service_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceDesc item) {
            bindServiceDesc(helper, item);
        }


        /**
         * Label goes to tv_detail_title and content to tv_content_desc. setText returns the
         * holder, which allows chaining.
         */
        protected void bindServiceDesc(BaseViewHolder helper, ServiceDesc item) {
            helper.setText(R.id.tv_detail_title, item.getLabel()).setText(R.id.tv_content_desc, item.getContent());
            // 短标识对应本地图标，否则按网络图片加载
            if (item.getHttpUrl().length() < 2) {
                // A one-character key, such as "3", is resolved by ServiceIconLoader.getDrawable
                // to a drawable.
                helper.setImageDrawable(R.id.icon_desc, ServiceIconLoader.getDrawable(item.getHttpUrl()));
            } else {
                // Two or more characters are treated as an image URL and loaded into icon_desc
                // with the good placeholder picture.
                ImageLoader.I.displayImage(item.getHttpUrl(), (ImageView) helper.getView(R.id.icon_desc), R.mipmap.global_place_holder_good_pic);
            }
        }
    }
}
