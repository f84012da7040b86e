/*
 * Feeds an ExpandableListView with FAQ entries: group i shows groupTitles[i], and its single child
 * shows childTexts[i], so both lists are read by the same index. Rows are inflated once and then
 * reused through a holder kept in the view's tag. One group, chosen through notifyDataChanged, is
 * drawn highlighted with green text, a green dot and a collapse icon. Every other group gets grey
 * text, a plain dot and an expand icon.
 */
package com.melrevan.buy.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevan.buy.R;

import java.util.List;

public class FaqExpandableListAdapter extends BaseExpandableListAdapter {

    private List<String> groupTitles;
    private List<String> childTexts;
    /**
     * Starts at 0, so the first group is highlighted until notifyDataChanged sets another
     * position.
     */
    private int selectedGroupPosition;

    public FaqExpandableListAdapter(List<String> groupTitles, List<String> childTexts) {
        this.groupTitles = groupTitles;
        this.childTexts = childTexts;
    }

    @Override
    public int getGroupCount() {
        if (groupTitles != null) {
            return groupTitles.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int i) {
        if (childTexts != null) {
            // Every group has exactly one child while the child list is set. Its text is looked up
            // by group index, so childTexts must be at least as long as groupTitles.
            return 1;
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groupTitles != null) {
            return groupTitles.get(groupPosition);
        }
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int i1) {
        if (childTexts != null) {
            // The child index is ignored because each group has only one child.
            return childTexts.get(groupPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int i, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the positions themselves, so they stay stable only while the lists keep their
        // order.
        return true;
    }

    /**
     * 记录选中的分组位置
     *
     * @param groupPosition 选中的分组位置
     */
    public void notifyDataChanged(int groupPosition) {
        // Only stores the position and does not redraw. The new highlight appears when the groups
        // are next drawn, for example after notifyDataSetChanged or an expand/collapse.
        this.selectedGroupPosition = groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_group, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder that was put in its tag when it was inflated.
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvGroupText.setText(groupTitles.get(groupPosition));
        // Clears the drawables left on a recycled row before the branch below sets the ones for
        // this state.
        holder.tvGroupText.setCompoundDrawables(null, null, null, null);
        holder.ivExpandBtn.setImageDrawable(null);
        //将选中的条目标记为绿色
        if (selectedGroupPosition == groupPosition) {
            holder.tvGroupText.setTextColor(parent.getContext().getResources().getColor(R.color.color_base_green));
            holder.tvGroupText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(parent.getContext(), R.drawable.icon_piont_green), null, null, null);
            holder.ivExpandBtn.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), R.drawable.btn_putaway));
        } else {
            holder.tvGroupText.setTextColor(parent.getContext().getResources().getColor(R.color.color_333333));
            holder.tvGroupText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(parent.getContext(), R.drawable.icon_piont), null, null, null);
            holder.ivExpandBtn.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), R.drawable.btn_expand));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Uses the same index as the group title; childPosition is always 0 here.
        holder.tvChildText.setText(childTexts.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    static class GroupViewHolder {
        @BindView(R.id.tv_group_text)
        TextView tvGroupText;
        @BindView(R.id.iv_expand_btn)
        ImageView ivExpandBtn;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.tv_child_text)
        TextView tvChildText;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
