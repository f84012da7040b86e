/*
 * Shows a bottom sheet that lists service descriptions from a caller-supplied list, one row per
 * entry. The constructor only stores the list. When XPopup inflates the layout from
 * getImplLayoutId, initPopupContent binds the layout, hands the popup itself to the binding as a
 * variable, and fills a vertical RecyclerView. Each row gets a label, content text and icon from
 * its entry. Both dismissPop and confirmPop simply close the sheet.
 */
package com.melrevan.android.fresh.detail.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.fresh.detail.bean.DmFreshGoodsDetailBean;
import com.melrevan.android.recylerview.SpaceItemDecoration;
import com.melrevan.android.vegetables.biz.R;
import com.melrevan.android.vegetables.biz.databinding.FreshServiceDescPopupBinding;

import java.util.List;

public class FreshServiceDescPopup extends BottomPopupView {

    /**
     * Passed as is to the adapter in initPopupContent. What the sheet shows is whatever this list
     * holds when the adapter binds.
     */
    private List<DmFreshGoodsDetailBean.ServiceDesc> mList;


    public FreshServiceDescPopup(Context context, List<DmFreshGoodsDetailBean.ServiceDesc> list) {
        super(context);
        this.mList = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.gpf_p_detail_service_desc_popup;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        FreshServiceDescPopupBinding binding = DataBindingUtil.bind(getPopupImplView());
        // Exposes this popup to the layout as a variable. dismissPop and confirmPop take a View,
        // which is the shape of a click handler.
        binding.setFreshServiceDescPopup(this);
        binding.rvServiceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvServiceList.setAdapter(new ServiceListAdapter(mList));
        // The decoration is added on each call to initPopupContent, so every call adds another
        // decoration to the list.
        binding.rvServiceList.addItemDecoration(new SpaceItemDecoration(21.0F));
    }

    public void dismissPop(View view) {
        dismiss();
    }

    /**
     * Confirming has the same effect as dismissing: the sheet closes and nothing is recorded.
     */
    public void confirmPop(View view) {
        dismiss();
    }

    private class ServiceListAdapter extends BaseQuickAdapter<DmFreshGoodsDetailBean.ServiceDesc, BaseViewHolder> {

        public ServiceListAdapter(List<DmFreshGoodsDetailBean.ServiceDesc> list) {
            super(R.layout.gpf_p_item_good_detail_service_desc_pop, list);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, DmFreshGoodsDetailBean.ServiceDesc item) {
            // Row binding is delegated to bindServiceItem, which is protected so a subclass can
            // change how each row is filled.
            bindServiceItem(viewHolder, item);
        }

        protected void bindServiceItem(BaseViewHolder viewHolder, DmFreshGoodsDetailBean.ServiceDesc item) {
            viewHolder.setText(R.id.tv_detail_title, item.getLabel())
                    .setText(R.id.tv_content_desc, item.getContent());

            // Loads the entry's icon URL into icon_desc and also passes the goods placeholder
            // drawable to the loader.
            ImageLoader.I.displayImage(
                item.getHttpUrl(),
                (ImageView) viewHolder.getView(R.id.icon_desc),
                R.mipmap.global_place_holder_good_pic
            );
        }
    }
}
