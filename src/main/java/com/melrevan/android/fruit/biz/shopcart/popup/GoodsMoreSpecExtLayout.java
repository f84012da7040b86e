/*
 * Spec picker that shows goods as a wrapping row of chips, one per spec good in the main good's
 * specification list. setupSpecViews inflates the chips and picks the initial chip by matching
 * goodsSn. A tap moves selectedIndex, informs the base class through onSelectGoodChanged and
 * redraws every chip. getSelectDmFruitGoodBean reads the good at selectedIndex, and
 * updateSelectedText builds the summary line from that good and the selected service.
 */
package com.melrevan.android.fruit.biz.shopcart.popup;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.databinding.FbExtLayoutGoodsMoreSpecBinding;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.fruit.biz.widget.good.FruitGoodBizHandler;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.sensor.center.SensorParams;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.ui.text.RTextView;

import java.util.List;

public abstract class GoodsMoreSpecExtLayout extends SpecPopupLayoutBase {

    private FbExtLayoutGoodsMoreSpecBinding binding;
    private SpecListAdapter specAdapter;
    /**
     * Adapter position of the chosen spec good; it drives both the highlighting in convert and the
     * result of getSelectDmFruitGoodBean.
     */
    private int selectedIndex;

    public GoodsMoreSpecExtLayout(ViewGroup parentView, SensorPageValue sensorPageValue, DmFruitGoodBean mainGoodBean) {
        super(parentView, sensorPageValue, mainGoodBean);
    }

    @Override
    protected void updateSelectedText() {
        // Refreshes the service box price for the current count before rebuilding the summary
        // text.
        layoutBinding.slLayoutService.showServiceBoxPrice(selectCount);
        StringBuffer selectText = new StringBuffer();
        DmFruitGoodBean goodBean = getSelectDmFruitGoodBean();
        if (goodBean != null && showSpecDesc) {
            selectText.append(goodBean.getSpecDesc()).append(" ");
        }
        DmGoodBaseBean.DmService selectedDmService = layoutBinding.slLayoutService.getCurrSelectedDmService();
        if (selectedDmService != null) {
            selectText.append(selectedDmService.getServiceName());
        }
        // Example: a spec description of 500g and a service named Peel give 已选: 500g Peel; with
        // neither part present, the label is cleared to an empty string.
        String fullSelectText = selectText.length() > 0 ? String.format("已选: %s", selectText) : "";
        layoutBinding.tvCurrentSelectDesc.setText(fullSelectText);
    }

    @Override
    protected void setupSpecViews(ViewGroup parentView, DmFruitGoodBean mainGoodBean) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parentView.getContext()),
                R.layout.fb_ext_layout_goods_more_spec, parentView, true);
        List<DmFruitGoodBean> specGoodList = mainGoodBean.getSpecificationGoodsList();
        // With fewer than two spec goods there is nothing to choose, so the chip area is hidden
        // and selectedIndex is not searched.
        if (specGoodList == null || specGoodList.size() < 2) {
            binding.getRoot().setVisibility(View.GONE);
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);
            for (int i = 0; i < specGoodList.size(); i++) {
                DmFruitGoodBean itemGoodBean = specGoodList.get(i);
                // The first spec whose goodsSn equals the main good's becomes selected; if none
                // matches, selectedIndex keeps whatever value it already had.
                if (TextUtils.equals(mainGoodBean.getGoodsSn(), itemGoodBean.getGoodsSn())) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        binding.rvSpecList.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW));
        // Adds 4 dp of space to the right of and below every chip, converted to pixels once when
        // the decoration is created.
        binding.rvSpecList.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spacing = AppContextHolder.INSTANCE.dip2px(4);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = spacing;
                outRect.bottom = spacing;
            }
        });
        // The adapter holds the main good's spec list as its data, so item positions match the
        // indices found in the loop above.
        specAdapter = new SpecListAdapter(specGoodList);
        binding.rvSpecList.setAdapter(specAdapter);
    }

    @Override
    public final DmFruitGoodBean getSelectDmFruitGoodBean() {
        // Falls back to the main good when the adapter has no items; otherwise returns the item at
        // selectedIndex.
        return specAdapter.getData().isEmpty() ? goodBean : specAdapter.getItem(selectedIndex);
    }

    private class SpecListAdapter extends BaseQuickAdapter<DmFruitGoodBean, BaseViewHolder> {

        public SpecListAdapter(List<DmFruitGoodBean> goodBeanList) {
            super(R.layout.fb_item_good_more_spec_list, goodBeanList);
            setOnItemClickListener(new OnItemClickListener() {
                @AppClickEvent(
                        eventCode = "2101300001", eventName = "商品规格",
                        screenCode = "21013", screenName = "加购弹窗",
                        city = @CityType(1)
                )
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the chip that is already selected does nothing, so no change
                    // callback or tracking fires.
                    if (selectedIndex == position) {
                        return;
                    }
                    selectedIndex = position;
                    DmFruitGoodBean itemGoodBean = getSelectDmFruitGoodBean();
                    onSelectGoodChanged(itemGoodBean);
                    // A full refresh is needed because both the old and the new chip change
                    // appearance.
                    notifyDataSetChanged();
                    if (null != itemGoodBean) {
                        // Tracks the tapped spec good's sn and name against the chip view.
                        trackGoodInfo(SensorParams.createGoodInfo(view, itemGoodBean.getGoodsSn(), itemGoodBean.getGoodsName()));
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, DmFruitGoodBean item) {
            // The highlight is decided by comparing the holder's adapter position with
            // selectedIndex, which is why a full refresh follows each selection change.
            RTextView rTextView = holder.getView(R.id.tv_text_desc);
            rTextView.setText(item.getSpecDesc());
            if (selectedIndex == holder.getBindingAdapterPosition()) {
                int accentColor = AppContextHolder.INSTANCE.getColor(R.color.base_green);
                rTextView.setTextColor(accentColor, accentColor, AppContextHolder.INSTANCE.getColor(R.color.color_cccccc));
                int backgroundColor = AppContextHolder.INSTANCE.getColor(R.color.color_10_008c3d);
                rTextView.setBackground(backgroundColor, backgroundColor);
            } else {
                int normalColor = AppContextHolder.INSTANCE.getColor(R.color.color_222222);
                rTextView.setTextColor(normalColor, normalColor, AppContextHolder.INSTANCE.getColor(R.color.color_cccccc));
                int backgroundColor = AppContextHolder.INSTANCE.getColor(R.color.color_f5f5f5);
                rTextView.setBackground(backgroundColor, backgroundColor);
            }

            // The tag icon shows for special-price goods and for sold-out or off-shelf goods; when
            // both apply, the sale-out icon wins, green on the selected chip and gray otherwise.
            holder.setVisible(R.id.iv_tag_flag, FruitGoodBizHandler.isEnableSpecialPrice(item) || item.isSellOutOrDownShelves());
            if (item.isSellOutOrDownShelves()) {
                Drawable drawable = AppContextHolder.INSTANCE.getDrawable(selectedIndex ==
                        holder.getBindingAdapterPosition() ? R.mipmap.fb_icon_good_sale_out_green : R.mipmap.fb_icon_good_sale_out_gary);
                holder.setImageDrawable(R.id.iv_tag_flag, drawable);
            } else if (FruitGoodBizHandler.isEnableSpecialPrice(item)) {
                Drawable drawable = AppContextHolder.INSTANCE.getDrawable(R.mipmap.fb_icon_good_special_price);
                holder.setImageDrawable(R.id.iv_tag_flag, drawable);
            }
        }
    }


}
