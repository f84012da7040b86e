/*
 * Binds one entry of an order status timeline. The row at position 0 is drawn as the current one,
 * with selected status text and marker, its description only when one is present, and a finish
 * icon for a completed status. Every other row is drawn unselected, with no description and the
 * layout's own icon. Status text and time are set on every row.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.buy.R;
import com.melrevan.buy.databinding.VipItemOrderStatusCellBinding;
import com.melrevan.vip.ui.order.detail.app.entity.OrderStatusEntity;

/**
 * 订单状态
 */
public class VipOrderStatusItemCell extends LinearLayout {

    private VipItemOrderStatusCellBinding binding;

    private Drawable defaultStatusIcon;

    public VipOrderStatusItemCell(Context context) {
        this(context, null);
    }

    public VipOrderStatusItemCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vip_item_order_status_cell, this, true);
        // Keeps the icon from the layout so it can be restored after the finish icon has been
        // shown.
        defaultStatusIcon = binding.ivStatusIcon.getDrawable();
    }

    /**
     * Each branch sets every view state it touches, so nothing from an earlier setData call
     * remains when the position changes.
     */
    public void setData(OrderStatusEntity data, int position) {
        if (position == 0) {
            // The async view is hidden only on the first row, and INVISIBLE keeps the space it
            // takes up.
            binding.async.setVisibility(INVISIBLE);
            binding.tvStatus.setSelected(true);
            binding.tvDesc.setSelected(true);
            binding.statusMarker.setSelected(true);
            binding.tvDesc.setVisibility(TextUtils.isEmpty(data.getDesc()) ? GONE : VISIBLE);
            binding.tvDesc.setText(TextUtils.isEmpty(data.getDesc()) ? "" : data.getDesc());
            // The finish icon is only ever set here. Other statuses get the layout's icon back.
            if (data.getStatus().contains("已完成") ) {
                binding.ivStatusIcon.setImageResource(R.drawable.icon_order_status_finish);
            } else {
                binding.ivStatusIcon.setImageDrawable(defaultStatusIcon);
            }
        } else {
            binding.async.setVisibility(VISIBLE);
            binding.tvStatus.setSelected(false);
            binding.tvDesc.setSelected(false);
            binding.statusMarker.setSelected(false);
            binding.ivStatusIcon.setImageDrawable(defaultStatusIcon);

            binding.tvDesc.setText("");
            binding.tvDesc.setVisibility(GONE);
        }

        binding.tvStatus.setText(data.getStatus());
        binding.tvTime.setText(data.getData());
    }
}
