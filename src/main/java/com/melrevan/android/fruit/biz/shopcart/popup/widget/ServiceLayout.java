/*
 * Shows a good's services as a wrapping row of chips of which at most one is checked, and forwards
 * taps to a listener set by the caller. selectedIndex holds the checked position, or -1 for none.
 * It is seeded from the good's spec services on the first showGoodsService call, toggled by taps
 * and reset on later calls. getCurrSelectedDmService and showServiceBoxPrice read it to give the
 * chosen service and the box fee for a count.
 */
package com.melrevan.android.fruit.biz.shopcart.popup.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbLayoutGoodsServiceBinding;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.ui.text.RTextView;

import java.util.List;

public class ServiceLayout extends LinearLayout {

    /**
     * -1 means no service is checked; any other value is a position in serviceAdapter's data.
     */
    private int selectedIndex = -1;
    private FbLayoutGoodsServiceBinding binding;
    private ServiceListAdapter serviceAdapter;
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private DmFruitGoodBean goodsBean;

    public ServiceLayout(Context context) {
        this(context, null);
    }

    /**
     * Sets up a row-direction flexbox with 4dp right and bottom gaps; the adapter is attached
     * later by showGoodsService.
     */
    public ServiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fb_layout_goods_service, this, true);
        binding.rvServiceList.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW));
        binding.rvServiceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spacing = AppContextHolder.INSTANCE.dip2px(4.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = spacing;
                outRect.bottom = spacing;
            }
        });
    }

    /**
     * Returns this for chaining. Taps are forwarded to this listener without a null check, so it
     * needs to be set before the list can be tapped.
     */
    public ServiceLayout setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /**
     * Adapter and click handler are created once; later calls keep them, clear the selection and
     * swap in the new list, so the default from selectDefaultService applies only to the first
     * good shown. The layout is hidden while the adapter holds no services.
     */
    public void showGoodsService(@NonNull DmFruitGoodBean goodsBean) {
        this.goodsBean = goodsBean;
        if (serviceAdapter == null) {
            serviceAdapter = new ServiceListAdapter(goodsBean.getServiceList());
            binding.rvServiceList.setAdapter(serviceAdapter);
            serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @AppClickEvent(
                            screenCode = "21013", screenName = "加购弹窗", eventCode = "2101300002", eventName = "商品服务",
                            city = @CityType(1)
                    )
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the checked chip unchecks it, any other tap moves the check: with 1
                    // checked, tapping 1 gives -1 and tapping 2 gives 2.
                    if (selectedIndex == position) {
                        selectedIndex = -1;
                    } else {
                        selectedIndex = position;
                    }

                    serviceAdapter.notifyDataSetChanged();
                    // Selection and redraw happen first, so the outer listener sees the new state
                    // through getCurrSelectedDmService.
                    mOnItemClickListener.onItemClick(adapter, view, position);
                }
            });
            // 第一次触发默认
            selectDefaultService(goodsBean);
        } else {
            selectedIndex = -1;
            serviceAdapter.setNewData(goodsBean.getServiceList());
        }
        if (serviceAdapter.getData().isEmpty()) {
            binding.getRoot().setVisibility(View.GONE);
        } else {
            binding.getRoot().setVisibility(VISIBLE);
        }

    }

    public void showServiceBoxPrice(int count) {
        DmGoodBaseBean.DmService service = getCurrSelectedDmService();
        if (service != null) {
            // Fee is count times the yuan price, e.g. 3 × 0.5 = 1.5; it shows only above zero, so
            // a count of 0 or a free service hides it.
            double serviceBoxPrice = count * service.getServicePriceDoubleYuan();
            binding.tvServiceBoxPrice.setVisibility(serviceBoxPrice > 0 ? View.VISIBLE : View.GONE);
            binding.tvServiceBoxPrice.setText(String.format("%s将收取%s餐盒费",
                    service.getServiceName(),
                    NumberUtils.getRMBPricePrettyDoubleDecimals(serviceBoxPrice)));
        } else {
            binding.tvServiceBoxPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 根据当前规格已选的服务项设置默认选中项
     */
    private void selectDefaultService(@NonNull DmFruitGoodBean goodsBean) {
        List<DmGoodBaseBean.DmService> goodsServiceItems = goodsBean.getServiceList();
        // With no goods services nothing changes; with an empty spec service list the selection is
        // cleared.
        if (goodsServiceItems == null || goodsServiceItems.isEmpty()) {
            return;
        }

        List<DmGoodBaseBean.DmService> specServiceItems = goodsBean.getSelectSpecsServiceList();
        if (specServiceItems.isEmpty()) {
            selectedIndex = -1;
            return;
        }

        // The break ends only the inner loop, so the last goods service whose serviceSn matches
        // any spec service wins: goods [A, B, C] with spec services [A, C] give index 2.
        for (int i = 0; i < goodsServiceItems.size(); i++) {
            DmGoodBaseBean.DmService goodsServiceItem = goodsServiceItems.get(i);
            for (DmGoodBaseBean.DmService specServiceItem : specServiceItems) {
                if (specServiceItem.getServiceSn().equals(goodsServiceItem.getServiceSn())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
    }

    public final DmGoodBaseBean.DmService getCurrSelectedDmService() {
        // Before the first showGoodsService the index is still -1, so this returns null without
        // touching the adapter, which doesn't exist yet.
        if (selectedIndex == -1) {
            return null;
        }

        return serviceAdapter.getItem(selectedIndex);
    }

    private class ServiceListAdapter extends BaseQuickAdapter<DmGoodBaseBean.DmService, BaseViewHolder> {

        public ServiceListAdapter(List<DmGoodBaseBean.DmService> serviceList) {
            super(R.layout.fb_item_good_more_spec_list, serviceList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, @Nullable DmGoodBaseBean.DmService item) {
            bindServiceItem(helper, item);
        }

        protected void bindServiceItem(@NonNull BaseViewHolder holder, DmGoodBaseBean.DmService serviceItem) {
            RTextView tvSpecText = holder.getView(R.id.tv_text_desc);
            tvSpecText.setText(serviceItem.getServiceName());
            // The checked look is decided per bind from selectedIndex, so the full
            // notifyDataSetChanged after a tap is what moves the highlight.
            if (selectedIndex == holder.getBindingAdapterPosition()) {
                int color = AppContextHolder.INSTANCE.getColor(R.color.base_green);
                tvSpecText.setTextColor(color, color, AppContextHolder.INSTANCE.getColor(R.color.color_cccccc));
                color = AppContextHolder.INSTANCE.getColor(R.color.color_10_008c3d);
                tvSpecText.setBackground(color, color, AppContextHolder.INSTANCE.getColor(R.color.color_f5f5f5));
            } else {
                int color = AppContextHolder.INSTANCE.getColor(R.color.color_222222);
                tvSpecText.setTextColor(color, color, AppContextHolder.INSTANCE.getColor(R.color.color_cccccc));
                color = AppContextHolder.INSTANCE.getColor(R.color.color_f5f5f5);
                tvSpecText.setBackground(color, color, AppContextHolder.INSTANCE.getColor(R.color.color_f5f5f5));
            }
        }
    }
}
