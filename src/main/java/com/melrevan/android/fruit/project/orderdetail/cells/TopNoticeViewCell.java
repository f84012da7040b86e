package com.melrevan.android.fruit.project.orderdetail.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melrevan.android.order.fruit.databinding.OpFruPOrderDetailNoticeCellBinding;

/**
 * Notice strip at the top of the order detail. Tapping "展开/收起" shows or hides every notice
 * line below the first.
 */
public class TopNoticeViewCell extends LinearLayout {
    private final OpFruPOrderDetailNoticeCellBinding binding;
    private boolean expanded;

    public TopNoticeViewCell(Context context) {
        this(context, null);
    }

    public TopNoticeViewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = OpFruPOrderDetailNoticeCellBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setTopNoticeViewCell(this);
        binding.executePendingBindings();
        applyExpanded();
    }

    public void openClick(View view) {
        expanded = !expanded;
        applyExpanded();
    }

    private void applyExpanded() {
        int lines = 0;
        for (int i = 0; i < binding.llNotice.getChildCount(); i++) {
            View child = binding.llNotice.getChildAt(i);
            if (child == binding.tvOpen) {
                continue;
            }
            child.setVisibility(expanded || lines == 0 ? VISIBLE : GONE);
            lines++;
        }
        binding.tvOpen.setText(expanded ? "收起" : "展开");
        binding.tvOpen.setVisibility(lines > 1 ? VISIBLE : GONE);
    }
}
