/*
 * Shows one delivery package on the order detail page: carrier name, tracking number, an optional
 * package ordinal and the newest tracking entry, plus a copy button that puts the tracking number
 * on the clipboard. The layout is inflated once in the constructor, and each setData call refills
 * the same binding.
 */
package com.melrevan.android.fruit.project.orderdetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.fruit.project.bean.LogisticsProcessEntity;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.DetailAddressBannerCellBinding;
import com.melrevan.android.tools.utils.ClipBoardUtils;
import com.melrevan.android.ui.container.SuperRelativeLayout;
import com.melrevan.android.utils.EmailUtils;

/**
 * 分包裹配送信息显示
 */
public class AddressBannerCell extends SuperRelativeLayout {
    private DetailAddressBannerCellBinding cellBinding;

    public AddressBannerCell(Context context) {
        this(context, null);
    }

    public AddressBannerCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout as this view's child. Both constructors end
        // here, so cellBinding is set before setData runs.
        cellBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_detail_address_banner_cell, this, true);
    }

    public void setData(LogisticsProcessEntity data, int index, boolean hasOnlyOne) {
        cellBinding.tvName.setText(data.getDeliveryCompanyName());
        cellBinding.tvDeliveryNumber.setText(data.getDeliveryNumber());

        // The index is zero-based, so index 0 gives 包裹 followed by
        // EmailUtils.numberToChinese("1").
        if (!hasOnlyOne) {
            cellBinding.tvPackageIndex.setText(String.format("包裹%s", EmailUtils.numberToChinese(String.valueOf(index + 1))));
            cellBinding.tvPackageIndex.setVisibility(View.VISIBLE);
        } else {
            cellBinding.tvPackageIndex.setVisibility(View.GONE);
        }

        // Only the first express entry is shown. With an empty list, tvDesc and tvTime keep
        // whatever text they had before.
        if (data.getExpressData().size() > 0) {
            cellBinding.tvDesc.setText(data.getExpressData().get(0).getContext());
            cellBinding.tvTime.setText(data.getExpressData().get(0).getTime());
        }

        cellBinding.tvCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text view is read at click time, so the number from the latest setData call
                // is the one copied.
                ClipBoardUtils.copy2ClipBoard(getRootView().getContext(), cellBinding.tvDeliveryNumber.getText().toString());
                AppToast.I.shortToast("复制成功");
            }
        });
    }
}
