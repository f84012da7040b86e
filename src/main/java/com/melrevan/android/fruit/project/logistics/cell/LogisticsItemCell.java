/*
 * One row of the tracking timeline: a dot, connector lines above and below, a status text and an
 * optional time. setData picks the styling from the row's layout position and the last-row flag.
 * Each branch sets the dot size, top line and selection state because cells are reused by the
 * list.
 */
package com.melrevan.android.fruit.project.logistics.cell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.LogisticsItemCellBinding;
import com.melrevan.android.tools.utils.ScreenUtils;

public class LogisticsItemCell extends LinearLayout {

    private LogisticsItemCellBinding binding;

    public LogisticsItemCell(Context context) {
        this(context, null);
    }

    public LogisticsItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_logistics_item_cell, this, true);
    }

    public void setData(LogisticsProcessEntity.DataBean bean, int pos, boolean isLast) {
        //单独设置第一个状态
        if (pos == 1) {
            binding.lineTop.setVisibility(INVISIBLE);
            binding.spaceTop.setVisibility(INVISIBLE);
            binding.lineBottom.setVisibility(INVISIBLE);
            binding.tvStatus.setSelected(true);
            binding.layoutStatus.setSelected(true);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(binding.viewDot.getContext(), 26), ScreenUtils.dp2px(binding.viewDot.getContext(), 26));
            binding.viewDot.setLayoutParams(layoutParams);
        } else {
            // Example: for position 3 with isLast true, the dot is 8dp, the top line shows, and
            // the bottom line and space are hidden, which closes the timeline.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(binding.viewDot.getContext(), 8), ScreenUtils.dp2px(binding.viewDot.getContext(), 8));
            binding.viewDot.setLayoutParams(layoutParams);

            binding.lineTop.setVisibility(VISIBLE);
            binding.spaceTop.setVisibility(VISIBLE);
            binding.tvStatus.setSelected(false);
            binding.layoutStatus.setSelected(false);
            if (isLast) {
                binding.lineBottom.setVisibility(INVISIBLE);
                binding.spaceBottom.setVisibility(INVISIBLE);
            } else {
                binding.lineBottom.setVisibility(VISIBLE);
                binding.spaceBottom.setVisibility(VISIBLE);
            }
        }

        // An empty or null time hides the view and clears its text, so a reused cell never shows a
        // time from an earlier row.
        binding.tvTime.setVisibility(TextUtils.isEmpty(bean.getTime())? View.GONE: View.VISIBLE );
        binding.tvTime.setText(TextUtils.isEmpty(bean.getTime()) ? "" : bean.getTime());

        binding.tvStatus.setText(bean.getContext());
    }
}
