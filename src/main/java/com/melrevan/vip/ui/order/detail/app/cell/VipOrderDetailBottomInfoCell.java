/*
 * Full-width row that shows one after-sale item as a description, a value and, only when the item
 * has copy text, a copy button. The constructor inflates a data-binding layout directly into this
 * LinearLayout, and setData fills it from an AfterSaleTimeItem. Tapping copy logs an analytics
 * click, copies the text through ViewUtils.copy, and shows a toast only when that call returns
 * true.
 */
package com.melrevan.vip.ui.order.detail.app.cell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.databinding.VipOrderDetailBotInfoCellBinding;
import com.melrevan.buy.portal.order.AfterSaleTimeItem;
import com.melrevan.buy.utils.ViewUtils;

public class VipOrderDetailBottomInfoCell extends LinearLayout {

    private VipOrderDetailBotInfoCellBinding binding;

    public VipOrderDetailBottomInfoCell(Context context) {
        this(context, null);
    }

    public VipOrderDetailBottomInfoCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout as this view's children. The binding is kept
        // so setData can reach tvDesc, tvData and tvCopy.
        binding = DataBindingUtil.inflate(inflater, R.layout.vip_order_detail_bot_info_cell, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); // as wide as the list
    }

    public void setData(final AfterSaleTimeItem item) {
        binding.tvDesc.setText(item.getDescTxt());
        binding.tvData.setText(item.getDataTxt());
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the copy button.
        if (TextUtils.isEmpty(item.getCopyTxt())) {
            binding.tvCopy.setVisibility(GONE);
        } else {
            binding.tvCopy.setVisibility(VISIBLE);
            // The lambda captures this item, so a later setData call with copy text replaces the
            // listener with one for the new item.
            binding.tvCopy.setOnClickListener(view -> {
                AnalyticsTracker.getInstance().trackAppClick("21007_次日达订单详情&2100702003_复制单号");
                if (ViewUtils.copy(getContext(), item.getCopyTxt())) {
                    ToastUtils.showToast(getContext(), "复制成功");
                }
            });
        }
    }
}
