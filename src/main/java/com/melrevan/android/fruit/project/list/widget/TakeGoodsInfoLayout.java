/*
 * Shows the pickup time and store for an order collected in store, inside an order list item. The
 * view starts hidden, and show decides its visibility from the order. It stays hidden for orders
 * that are not store pickup, are cancelled, are already picked up, or are refunding after
 * cancellation. Otherwise it becomes visible when either a pickup time or a store is present.
 */
package com.melrevan.android.fruit.project.list.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderItemTakeGoodsInfoLayoutBinding;

/**
 * Description: 订单列表Item的提货信息布局View
 */
public class TakeGoodsInfoLayout extends FrameLayout {
    private OrderItemTakeGoodsInfoLayoutBinding binding;

    public TakeGoodsInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public TakeGoodsInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakeGoodsInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_order_item_take_goods_info_layout, this, true);
        setVisibility(GONE);
    }

    public void show(OrderListBean bean) {
        // Resets to hidden on every call, so a view reused for another order does not keep the
        // previous order's visibility.
        setVisibility(GONE);
        // The early return leaves the child rows as they were, but they are not seen because the
        // whole layout is GONE.
        if (!bean.get().isTakeInStoreOrder() || bean.get().isCancel()
                || bean.get().isTakedInStoreOrder() || bean.get().isCancelOrderRefunding()) {
            return;
        }
        if (!TextUtils.isEmpty(bean.get().getFormatDeliverySection())) {
            setVisibility(VISIBLE);
            binding.takeGoodsTime.setVisibility(VISIBLE);
            binding.takeGoodsTime.setText(getContext().getString(R.string.op_fru_p_order_take_goods_time, bean.get().getFormatDeliverySection()));
        } else {
            binding.takeGoodsTime.setVisibility(GONE);
        }

        // Either block can make the layout visible; with an empty pickup time and a null store, it
        // stays hidden from the reset above.
        if (bean.getStore() != null) {
            setVisibility(VISIBLE);
            binding.storeName.setVisibility(VISIBLE);
            String storeName = bean.getStore().getShortName();
            binding.storeName.setText(getContext().getString(R.string.op_fru_p_order_take_goods_store, storeName));
        } else {
            binding.storeName.setVisibility(GONE);
        }
    }
}
