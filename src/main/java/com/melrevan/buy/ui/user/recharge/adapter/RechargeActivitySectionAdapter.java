/*
 * Shows recharge activities in sections: a title row for each header and, for each content row, a
 * horizontal RecyclerView of that section's recharge options. The outer adapter holds one
 * selection, a section index plus an item position, and every child adapter reads it while
 * drawing, so at most one option across all sections is highlighted. A tap in a child list goes to
 * the OnSectionListItemClickListener with the section row's adapter position and the item
 * position. setSelectSectionItem stores a new pair and redraws every section, and setNewData
 * clears the pair before loading new sections.
 */
package com.melrevan.buy.ui.user.recharge.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.model.entity.RechargeActivityEntity;

import java.util.List;
import java.util.Locale;

public class RechargeActivitySectionAdapter extends
        BaseSectionQuickAdapter<RechargeActivityEntity.RechargeActivitySection, BaseViewHolder> {

    /**
     * A value of -1 in either field means nothing is selected; an item is highlighted only when
     * both values match it.
     */
    private int selectedSectionIndex = -1;
    private int selectedItemPosition = -1;

    private OnSectionListItemClickListener itemClickListener;

    public interface OnSectionListItemClickListener {
        void onSectionListItemClick(int sectionPosition, int itemPosition, View view,
                                    BaseQuickAdapter adapter);
    }

    public RechargeActivitySectionAdapter(OnSectionListItemClickListener itemClickListener) {
        // Passes the item layout, the header layout and no starting data; sections arrive through
        // setNewData.
        super(R.layout.item_recharge_online_list, R.layout.item_recharge_online_title, null);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void setNewData(List<RechargeActivityEntity.RechargeActivitySection> data) {
        // Old indices would point into the previous sections, so the selection is cleared before
        // the new list is shown.
        selectedSectionIndex = -1;
        selectedItemPosition = -1;
        super.setNewData(data);
    }

    public void setSelectSectionItem(int selectedSectionIndex, int selectedItemPosition) {
        this.selectedSectionIndex = selectedSectionIndex;
        this.selectedItemPosition = selectedItemPosition;
        // A full refresh rebinds every section row, and convertChildList then redraws or rebuilds
        // each child list so that its highlight follows the new pair.
        this.notifyDataSetChanged();
    }

    @Override
    protected void convertHead(BaseViewHolder holder, RechargeActivityEntity.RechargeActivitySection item) {
        // Header rows only take their title text from section.header.
        convertHeader(holder, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, RechargeActivityEntity.RechargeActivitySection item) {
        convertChildList(holder, item);
    }

    protected void convertHeader(BaseViewHolder holder, RechargeActivityEntity.RechargeActivitySection section) {
        holder.setText(R.id.tv_activity_title, section.header);
    }

    protected void convertChildList(BaseViewHolder holder, RechargeActivityEntity.RechargeActivitySection section) {
// 内容
        RecyclerView recyclerView = holder.getView(R.id.lv_activity_child_list);
        // The child list's own size does not depend on its contents, so the RecyclerView can skip
        // re-measuring itself when its adapter changes.
        recyclerView.setHasFixedSize(true);
        // With an existing child adapter built for this section's position and list, and an
        // active selection, only redraw it. Otherwise, a new layout manager and child adapter are
        // built from this section's list.
        if (recyclerView.getAdapter() instanceof ChildRechargeActivityAdapter
                && ((ChildRechargeActivityAdapter) recyclerView.getAdapter()).sectionPosition == holder.getAdapterPosition()
                && ((ChildRechargeActivityAdapter) recyclerView.getAdapter()).getData() == section.t.getList()
                && selectedItemPosition != -1) {
            // The existing child adapter is reused only when the row shows the same section list
            // at the same position, so the list keeps its scroll offset. Because of the
            // selectedItemPosition test, with no selection (for example right after setNewData)
            // every bind builds a new child adapter.
            recyclerView.getAdapter().notifyDataSetChanged();

        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                    .HORIZONTAL, false));

            // The position is captured at bind time; convertSectionItem compares this stored value
            // with selectedSectionIndex.
            ChildRechargeActivityAdapter adapter = new ChildRechargeActivityAdapter(
                    holder.getAdapterPosition(),
                    section.t.getList()
            );
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // The section position is read again at click time rather than captured, so it
                // follows the row if the row has moved since it was bound.
                itemClickListener.onSectionListItemClick(holder.getAdapterPosition(), position, view,
                        adapter1);
            });
            recyclerView.setAdapter(adapter);
        }
    }

    private class ChildRechargeActivityAdapter
            extends BaseQuickAdapter<RechargeActivityEntity.ActivityEntity.ActivityItemEntity, BaseViewHolder> {

        /**
         * The adapter position of the owning section row when this child adapter was built. It is
         * also the reuse key checked in convertChildList.
         */
        private int sectionPosition;

        ChildRechargeActivityAdapter(int sectionPosition, List<RechargeActivityEntity.ActivityEntity.ActivityItemEntity> data) {
            super(R.layout.item_recharge_activity_list2, data);
            this.sectionPosition = sectionPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, RechargeActivityEntity.ActivityEntity.ActivityItemEntity item) {
            convertSectionItem(helper, item);
        }

        /**
         * The amount is shown as a two-decimal price with the 元 suffix. setGone shows the discount
         * text only when a descriptor exists and the send amount parses to something other than 0,
         * so a descriptor with a send amount of "0" stays hidden.
         */
        protected void convertSectionItem(BaseViewHolder helper, RechargeActivityEntity.ActivityEntity.ActivityItemEntity item) {
            //活动-充值多少元送多少元
            helper.setText(R.id.tv_recharge_amount, String.format(Locale.CHINA, "%s元",
                    PriceUtils.parseStringPriceWithTwoDecimals(item.getRechargeAmount())))
                    .setText(R.id.tv_recharge_discount, item.getDescriptor())
                    .setGone(R.id.tv_recharge_discount, !TextUtils.isEmpty(item.getDescriptor())
                            && PriceUtils.parseDouble(item.getSendAmount()) != 0.D);
            //设置选中状态
            LinearLayout linearLayout = helper.getView(R.id.ll_item_box);
            // Both indices must match: with selection (3, 1), item 1 in the section at position 3
            // gets the selected colors, while item 1 in every other section keeps the defaults.
            if (helper.getAdapterPosition() == selectedItemPosition && sectionPosition == selectedSectionIndex) {
                linearLayout.setSelected(true);
                helper.setTextColor(R.id.tv_recharge_amount, mContext.getResources().getColor(R.color.color_008c3d));
                helper.setTextColor(R.id.tv_recharge_discount, mContext.getResources().getColor(R.color.color_008c3d));
            } else {
                // Both branches set the selected state and both text colors, because a recycled
                // item view would otherwise keep another item's highlight.
                linearLayout.setSelected(false);
                helper.setTextColor(R.id.tv_recharge_amount, mContext.getResources().getColor(R.color.color_333333));
                helper.setTextColor(R.id.tv_recharge_discount, mContext.getResources().getColor(R.color.color_333333));
            }
        }
    }
}
