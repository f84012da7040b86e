/*
 * Lets the user pick one value per specification group of a multi-spec good and resolves that
 * combination to a concrete variant. setupSpecViews seeds selectedSpecNos from the good's
 * multiSpecNo and builds a flexbox RecyclerView in which each group's header is followed by its
 * values. A tap on a value replaces that group's entry in the map. getSelectDmFruitGoodBean then
 * joins the entries with '#' and looks up the matching variant, which is passed to
 * onSelectGoodChanged. updateSelectedText turns the same map, plus the chosen service, into the
 * '已选' summary.
 */
package com.melrevan.android.fruit.biz.shopcart.popup;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.NumberUtils;
import com.melrevan.android.fruit.biz.DmFruitGoodBean;
import com.melrevan.android.fruit.biz.R;
import com.melrevan.android.fruit.biz.shopcart.SensorPageValue;
import com.melrevan.android.good.api.bean.DmGoodBaseBean;
import com.melrevan.android.sensor.center.annotations.AppClickEvent;
import com.melrevan.android.sensor.center.annotations.CityType;
import com.melrevan.android.ui.text.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 多规格商品：规格混合型
 * 使用Map结构：key=specId,value=SpecNo进行规格选择
 */
public abstract class MultiSpecMixExtLayout extends SpecPopupLayoutBase {

    public MultiSpecMixExtLayout(@NonNull ViewGroup specGroupView, @NonNull SensorPageValue pageValpageValue, @NonNull DmFruitGoodBean goodsBean) {
        super(specGroupView, pageValpageValue, goodsBean);
    }

    /**
     * Builds a specNo-to-SpecValue index over every group, then walks selectedSpecNos in insertion
     * order, so values are listed in the group order of multiSpecNo. A selected specNo missing
     * from the index is skipped, and if two groups share a specNo the later group's value wins.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void updateSelectedText() {
        layoutBinding.slLayoutService.showServiceBoxPrice(selectCount);

        List<DmFruitGoodBean.MultiSpecValue> specValueList = goodBean.getMultiSpecValue();
        StringBuffer specsValue = new StringBuffer();
        if (specValueList != null) {
            Map<String, DmFruitGoodBean.SpecValue> specValueMap = new HashMap<>(16);
            for (DmFruitGoodBean.MultiSpecValue specValue : specValueList) {
                for (DmFruitGoodBean.SpecValue value : specValue.getSpecValueList()) {
                    specValueMap.put(value.getSpecNo(), value);
                }
            }
            for (Map.Entry<Integer, String> entry : selectedSpecNos.entrySet()) {
                if (!specValueMap.containsKey(entry.getValue())) {
                    continue;
                }
                // Each value is followed by a space, so selected values A and B with service S
                // give 'A B S'; with no service the text keeps a trailing space.
                specsValue.append(specValueMap.get(entry.getValue()).getSpecValue()).append(" ");
            }
        }

        DmGoodBaseBean.DmService currSelectedDmService = layoutBinding.slLayoutService.getCurrSelectedDmService();
        if (currSelectedDmService != null) {
            specsValue.append(currSelectedDmService.getServiceName());
        }

        // The prefix appears only when something was appended; with no known selection and no
        // service the label is cleared.
        layoutBinding.tvCurrentSelectDesc.setText(!TextUtils.isEmpty(specsValue) ? String.format("已选: %s", specsValue) : "");
    }

    /**
     * 规格选择多组合：key=specId,value=specNo
     */
    private Map<Integer, String> selectedSpecNos;

    /**
     * Recreates selectedSpecNos on every call, so the map exists only after this has run, and
     * updateSelectedText and getSelectDmFruitGoodBean read it afterwards. With no multiSpecNo or
     * no groups the container is hidden and no list is added.
     */
    @Override
    protected void setupSpecViews(@NonNull ViewGroup specGroupView, @NonNull DmFruitGoodBean goodsBean) {
        selectedSpecNos = new LinkedHashMap<>();

        String multiSpecNo = goodsBean.getMultiSpecNo();
        List<DmFruitGoodBean.MultiSpecValue> specValueList = goodsBean.getMultiSpecValue();
        if (TextUtils.isEmpty(multiSpecNo) || specValueList == null || specValueList.isEmpty()) {
            specGroupView.setVisibility(View.GONE);
            return;
        }

        specGroupView.setVisibility(View.VISIBLE);

        // 解析SpecNo
        int specId;
        // Each '#'-separated piece is keyed by the number before its first '-', e.g. '12-3#15-7'
        // gives {12='12-3', 15='15-7'}; pieces with the same leading number keep the later one.
        // Stored pieces are later compared with SpecValue.getSpecNo(), so a default shows as
        // checked only when it has that same form.
        for (String spec : multiSpecNo.split("#")) {
            String[] ids = spec.split("-");
            specId = NumberUtils.Standard.parseInt(ids[0], 0);
            selectedSpecNos.put(specId, spec);
        }

        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A row-direction flexbox wraps value chips onto new lines as the width fills.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 4dp is converted to pixels once and added to the right and bottom of every cell,
            // headers included.
            final int spacing = AppContextHolder.INSTANCE.dip2px(4.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = spacing;
                outRect.bottom = spacing;
            }
        });

        specGroupView.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        SpecGroupAdapter groupAdapter = new SpecGroupAdapter(buildSectionEntities(specValueList));
        recyclerView.setAdapter(groupAdapter);
    }

    /**
     * Falls back to goodBean itself when nothing is selected or when no entry of the specification
     * goods list has a matching multiSpecNo.
     */
    @Override
    protected DmFruitGoodBean getSelectDmFruitGoodBean() {
        Map<Integer, String> selectSpecNos = this.selectedSpecNos;
        if (selectSpecNos.isEmpty()) {
            return goodBean;
        }

        // specNo由各规格编号用#拼接
        StringBuffer specNos = new StringBuffer();
        // A put on an existing specId keeps its position in the LinkedHashMap, so the joined key
        // keeps the original group order: after choosing '15-9' in {12='12-3', 15='15-7'} the key
        // is '12-3#15-9'.
        for (Map.Entry<Integer, String> entry : selectSpecNos.entrySet()) {
            specNos.append(entry.getValue()).append("#");
        }

        // 删除最后一个#号
        specNos.deleteCharAt(specNos.length() - 1);
        List<DmFruitGoodBean> specGoods = goodBean.getSpecificationGoodsList();
        for (DmFruitGoodBean item : specGoods) {
            // TextUtils.equals compares the StringBuffer's characters with the String, so only an
            // exact text match counts, and the first match is returned.
            if (TextUtils.equals(specNos, item.getMultiSpecNo())) {
                return item;
            }
        }

        return goodBean;
    }

    /**
     * Flattens the groups into one adapter list: a header entry with the group name, then one
     * entry per value tagged with its group's specId, which the click handler uses as the map key.
     */
    private List<InnerSectionEntity> buildSectionEntities(@NonNull List<DmFruitGoodBean.MultiSpecValue> specValueList) {
        List<InnerSectionEntity> sectionEntities = new ArrayList<>();
        for (DmFruitGoodBean.MultiSpecValue specValue : specValueList) {
            sectionEntities.add(new InnerSectionEntity(true, specValue.getSpecName()));
            for (DmFruitGoodBean.SpecValue value : specValue.getSpecValueList()) {
                sectionEntities.add(new InnerSectionEntity(value, specValue.getSpecId()));
            }
        }

        return sectionEntities;
    }

    /**
     * Header entries leave specId at 0; only value entries set it.
     */
    private static class InnerSectionEntity extends SectionEntity<DmFruitGoodBean.SpecValue> {

        private int specId;

        public InnerSectionEntity(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public InnerSectionEntity(DmFruitGoodBean.SpecValue specValue, int specId) {
            super(specValue);
            this.specId = specId;
        }
    }

    /**
     * Uses the value layout for items and the title layout for headers, reading and writing the
     * enclosing selectedSpecNos.
     */
    private class SpecGroupAdapter extends BaseSectionQuickAdapter<InnerSectionEntity, BaseViewHolder> {

        public SpecGroupAdapter(List<InnerSectionEntity> data) {
            super(R.layout.fb_item_good_more_spec_list, R.layout.fb_ext_layout_goods_more_spec_title, data);
            setOnItemClickListener(new OnItemClickListener() {
                @AppClickEvent(
                            screenCode = "21013", screenName = "加购弹窗", eventCode = "2101300001", eventName = "商品规格",
                            city = @CityType(1)
                    )
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                    // Headers carry no value and are ignored.
                    InnerSectionEntity itemEntity = getData().get(position);
                    if (itemEntity.isHeader) {
                        return;
                    }

                    // 已选的
                    String checkedSpecNo = selectedSpecNos.get(itemEntity.specId);
                    // 点击的
                    DmFruitGoodBean.SpecValue specValue = itemEntity.t;
                    // Tapping the value already chosen changes nothing, so a tap never clears a
                    // group's selection.
                    if (TextUtils.equals(checkedSpecNo, specValue.getSpecNo())) {
                        return;
                    }

                    // 记录选中的
                    selectedSpecNos.put(itemEntity.specId, specValue.getSpecNo());

                    // 通知上层更新数据
                    onSelectGoodChanged(getSelectDmFruitGoodBean());

                    // The map was updated before getSelectDmFruitGoodBean ran, so the callback
                    // gets the new variant; the full redraw then unchecks the old chip and checks
                    // the new one wherever they sit.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void convertHead(@NonNull BaseViewHolder helper, @SuppressLint("RecyclerView") InnerSectionEntity item) {
            bindHeader(helper, item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, @Nullable InnerSectionEntity itemEntity) {
            bindItem(helper, itemEntity);
        }

        protected void bindHeader(@NonNull BaseViewHolder helper, InnerSectionEntity item) {
            // Full-width params give every header a flex row of its own, so each group's values
            // start on the next line.
            helper.itemView.setLayoutParams(new FlexboxLayoutManager.LayoutParams(
                    FlexboxLayoutManager.LayoutParams.MATCH_PARENT,
                    FlexboxLayoutManager.LayoutParams.WRAP_CONTENT));

            helper.setText(R.id.tv_cell_title, item.header);
        }

        protected void bindItem(@NonNull BaseViewHolder holder, InnerSectionEntity itemEntity) {
            RTextView tvSpecText = holder.getView(R.id.tv_text_desc);
            tvSpecText.setText(itemEntity.t.getSpecValue());

            // The checked state comes from comparing this value's specNo with the one recorded for
            // its group.
            String checkSpecNo = selectedSpecNos.get(itemEntity.specId);
            // 处于选中状态
            if (TextUtils.equals(checkSpecNo, itemEntity.t.getSpecNo())) {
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

            // Sold out means the stock string is exactly "0"; any other value counts as in stock.
            // The badge icon then follows the checked state.
            boolean isSoldOut = TextUtils.equals("0", itemEntity.t.getStockNum());
            holder.setVisible(R.id.iv_tag_flag, isSoldOut);
            if (isSoldOut) {
                holder.setImageDrawable(R.id.iv_tag_flag, AppContextHolder.INSTANCE.getDrawable(
                        TextUtils.equals(checkSpecNo, itemEntity.t.getSpecNo()) ? R.mipmap.fb_icon_good_sale_out_green : R.mipmap.fb_icon_good_sale_out_gary));
            }
        }
    }
}
