/*
 * Renders one child consume-order entry with finish time, goods count, drawable amount and a
 * checkbox icon, and tracks whether every entry in the list it was given is selected. Tapping the
 * icon flips the selected flag on the bean itself, recomputes selectAllFlag over the whole list,
 * then notifies the callback. setData must run first, or selectAll and updateSelectAllState see an
 * empty list.
 */
package com.melrevan.buy.ui.receipt.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperLinearLayout;
import com.melrevan.buy.R;
import com.melrevan.buy.databinding.ItemConsumeOrderListChildBinding;
import com.melrevan.buy.ui.receipt.callback.SelectCallback;
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能模块：开票管理
 * 功能描述：
 * 消费单子项cell
 */
public class WaitOpenConsumeOrderChildCell extends SuperLinearLayout {
    public ItemConsumeOrderListChildBinding binding;

    /**
     * 选中回调
     */
    private SelectCallback<WaitOpenConsumeOrderEntity.WaitOpenChildBean> selectListener;
    /**
     * 子布局数据
     */
    List<WaitOpenConsumeOrderEntity.WaitOpenChildBean> beans;
    /**
     * 是否全选标志位
     */
    private boolean selectAllFlag;

    public WaitOpenConsumeOrderChildCell(Context context) {
        this(context, null);
    }

    public WaitOpenConsumeOrderChildCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_consume_order_list_child,
                this,
                true);
    }

    /**
     * wholeData is the list that the select-all state is computed over, and data should be one of
     * its items. selectAllFlag is not recomputed here.
     */
    public void setData(List<WaitOpenConsumeOrderEntity.WaitOpenChildBean> wholeData,
                        WaitOpenConsumeOrderEntity.WaitOpenChildBean data,
                        SelectCallback<WaitOpenConsumeOrderEntity.WaitOpenChildBean> selectListener) {
        this.beans = wholeData;
        this.selectListener = selectListener;
        binding.tvFinishTime.setText(data.getFinishTime());
        if (TextUtils.isEmpty(data.getGoodsCount())) {
            binding.tvGoodsCount.setText("");
        } else {
            binding.tvGoodsCount.setText(String.format("共%s件商品"
                    , data.getGoodsCount()));
        }
        String amount = "";
        if (!TextUtils.isEmpty(data.getDrawableAmount())) {
            amount = String.format("可开发票金额：¥%s", PriceUtils.parsePriceStringWithTwoDecimals(data.getDrawableAmount()));
        }
        binding.tvAmount.setText(amount);
        // The bean is kept as the tag, so the click handler toggles the exact object bound in this
        // call.
        binding.ivSelect.setTag(data);
        binding.ivSelect.setImageResource(data.isSelect() ? R.drawable.btn_shopingcart_checked : R.drawable.btn_shoppingcart_uncheck);
        binding.ivSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WaitOpenConsumeOrderEntity.WaitOpenChildBean bean = (WaitOpenConsumeOrderEntity.WaitOpenChildBean) v.getTag();
                if (bean == null) {
                    return;
                }
                // The shared bean is changed in place, so the new state is visible to every holder
                // of the same list. The flag is recomputed before the callback, so a listener that
                // calls isSelectAll sees the new value.
                bean.setSelect(!bean.isSelect());
                updateSelectAllState();
                if (selectListener != null) {
                    selectListener.onSelect();
                }
            }
        });
    }

    /**
     * Returns the value last set by selectAll or updateSelectAllState.
     */
    public boolean isSelectAll() {
        return selectAllFlag;
    }

    /**
     * A missing list reads as an empty one, so callers can iterate without a null check.
     */
    private List<WaitOpenConsumeOrderEntity.WaitOpenChildBean> getData() {
        if (beans == null) {
            return new ArrayList<>();
        }
        return beans;
    }

    /**
     * Null entries are skipped. The flag becomes true even for an empty list, unlike
     * updateSelectAllState, and no callback fires.
     */
    public void selectAll() {
        for (WaitOpenConsumeOrderEntity.WaitOpenChildBean data : getData()) {
            if (data == null) {
                continue;
            }
            data.setSelect(true);
        }
        selectAllFlag = true;
    }

    /**
     * Null entries are ignored. Example: [selected, null, selected] gives true, and [selected,
     * unselected] stops at the second item with false. An empty list gives false.
     */
    public void updateSelectAllState() {
        if (getData() == null || getData().isEmpty()) {
            selectAllFlag = false;
        } else {
            for (WaitOpenConsumeOrderEntity.WaitOpenChildBean bean : getData()) {
                if (bean != null && !bean.isSelect()) {
                    selectAllFlag = false;
                    return;
                }
            }
            selectAllFlag = true;
        }
    }
}
