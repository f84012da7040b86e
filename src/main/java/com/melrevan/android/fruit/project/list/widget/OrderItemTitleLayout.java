/*
 * Renders the header of an order list item from an OrderListBean. The constructor inflates a
 * data-bound layout into this view, and show fills in the formatted creation time, an order-type
 * icon and a status label. The icon is chosen from the order type code. getStatusText builds the
 * label from the status code, type code, dispatch type and a reject flag: it overrides some
 * status/type pairs with local strings and otherwise falls back to DmOrderStatusDesc.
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

import com.melrevan.android.fruit.project.consts.DmOrderStatusDesc;
import com.melrevan.android.fruit.project.list.bean.OrderListBean;
import com.melrevan.android.order.fruit.R;
import com.melrevan.android.order.fruit.databinding.OrderItemTitleLayoutBinding;
import com.melrevan.android.tools.utils.TimeUtils;

/**
 * Description: 订单列表Item的头部样式布局View
 */
public class OrderItemTitleLayout extends FrameLayout {
    private OrderItemTitleLayoutBinding binding;

    public OrderItemTitleLayout(@NonNull Context context) {
        this(context, null);
    }

    public OrderItemTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemTitleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout directly to this FrameLayout; the binding keeps the child
        // views that show writes into.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.op_fru_p_order_item_title_layout, this, true);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void show(OrderListBean bean) {
        binding.createTime.setText(TimeUtils.spitTime(bean.getCreateTime()));
        // The icon is made visible first because the hiding branches below leave it GONE, and a
        // view shown again for another order must not keep that state.
        binding.orderTypeIcon.setVisibility(VISIBLE);
        // A switch on a String throws NullPointerException for null, so the order type must be
        // non-null here, as must the status in getStatusText.
        switch (bean.getOrderType()) {
            case "10":
                binding.orderTypeIcon.setImageResource(R.mipmap.order_fruit_p_order_list_ic_pop_today_send);
                break;
            case "90":
                binding.orderTypeIcon.setImageResource(R.mipmap.order_fruit_p_order_list_ic_pop_trytoeat);
                break;
            case "130":
                binding.orderTypeIcon.setImageResource(R.mipmap.order_fruit_p_order_list_ic_pop_exp_send);
                break;
            case "150":
                binding.orderTypeIcon.setImageResource(R.mipmap.order_fruit_p_order_list_icon_solitaire);
                break;
            // Type "0" uses the same icon as type "130" unless the order is not an express mix
            // order, in which case the icon is hidden.
            case "0":
                // 融合订单不显示
                if (!bean.get().isNotExpressMixOrder()) {
                    binding.orderTypeIcon.setImageResource(R.mipmap.order_fruit_p_order_list_ic_pop_exp_send);
                } else {
                    binding.orderTypeIcon.setVisibility(GONE);
                }
                break;
            default:
                binding.orderTypeIcon.setVisibility(GONE);
                break;
        }
        // An exp code of "100" marks the order as rejected, which takes priority over every status
        // mapping in getStatusText.
        String showOrderStatus = getStatusText(bean.getOrderStatus(), bean.getOrderType(),
                bean.getDispatchType(), TextUtils.equals(bean.getExpCode(), "100"));
        binding.statusText.setText(showOrderStatus);
    }

    private String getStatusText(String orderStatus, String orderType, int dispatchType, boolean isReject) {
        if (isReject) {
            return getContext().getString(R.string.op_fru_p_order_rejected);
        }
        // Example: status "80" with type "10" and dispatch type 30 gives the wait-pick-up text;
        // any other dispatch type gives in-delivery; type "130" gives wait-receipt. A pair with no
        // match, such as "30" with type "90", breaks out and uses the fallback.
        switch (orderStatus) {
            case "30":
                if ("130".equals(orderType)) {
                    return getContext().getString(R.string.op_fru_p_order_prepare_shipment);
                } else if ("10".equals(orderType)) {
                    return getContext().getString(R.string.op_fru_p_order_stocking);
                }
                break;
            case "35":
            // Statuses "35" through "70" share one mapping: "130" orders still read as preparing
            // shipment, and "10" orders read as already stocked.
            case "40":
            case "50":
            case "60":
            case "70":
                if ("130".equals(orderType)) {
                    return getContext().getString(R.string.op_fru_p_order_prepare_shipment);
                } else if ("10".equals(orderType)) {
                    return getContext().getString(R.string.op_fru_p_order_already_stock);
                }
                break;
            case "80":
                if ("10".equals(orderType)
                        || "90".equals(orderType)
                        || "150".equals(orderType)) {
                    if (30 == dispatchType) {
                        return getContext().getString(R.string.op_fru_p_order_wait_pick_up);
                    }
                    return getContext().getString(R.string.op_fru_p_order_in_delivery);
                } else if ("130".equals(orderType)) {
                    return getContext().getString(R.string.op_fru_p_order_wait_receipt);
                }
                break;
            default:
                break;
        }
        // Reached for statuses outside the switch and for status/type pairs that matched no branch
        // inside it.
        return DmOrderStatusDesc.getValueByKey(orderStatus);
    }
}
