/*
 * Lists the sub-orders under one pending-order parent, each with a check icon and a tap-through to
 * an order detail page. Selection lives in selectMap, keyed by channel order number rather than by
 * row. allSelected is a cached summary that updateSelectAllState, selectAll and
 * selectChildNotifyDataSetChanged keep in step. A tap on the check icon flips that child's entry
 * and recomputes the summary before notifying the listener, so the listener sees the new state.
 */
package com.melrevan.buy.ui.receipt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.orderdetail.OrderDetailPageLauncherManager;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.receipt.callback.SelectCallback;
import com.melrevan.buy.ui.receipt.entity.WaitOpenConsumeOrderEntity;

import java.util.HashMap;

public class WaitOpenConsumeOrderNewChildAdapter extends BaseQuickAdapter<WaitOpenConsumeOrderEntity.WaitOpenChildBean, BaseViewHolder> {
    /**
     * Absent keys mean unchecked. getSelectChildList returns this map as it is, so callers see
     * later toggles.
     */
    private HashMap<String, Boolean> selectMap = new HashMap<>();
    /**
     * Cached result of the last recompute or bulk set; isSelectAll returns it without rechecking
     * the map.
     */
    private boolean allSelected = false;

    private int selectedPosition;
    SelectCallback<WaitOpenConsumeOrderEntity.WaitOpenChildBean> listener;
    private String orderType;

    public WaitOpenConsumeOrderNewChildAdapter(String orderType) {
        super(null);
        this.orderType = orderType;
    }

    public void setChildListener(SelectCallback<WaitOpenConsumeOrderEntity.WaitOpenChildBean> listener) {
        this.listener = listener;
    }

    @Override
    public WaitOpenConsumeOrderEntity.WaitOpenChildBean getItem(int position) {
        // Records the last in-range position requested. convertChild stores it as the check icon's
        // tag, and both click handlers read the row back from that tag.
        if (position >= 0 && position < mData.size()) selectedPosition = position;
        return super.getItem(position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_consume_order_list_child, parent, false);
        return new BaseViewHolder(layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitOpenConsumeOrderEntity.WaitOpenChildBean item) {
        convertChild(helper, item);
    }

    protected void convertChild(final BaseViewHolder helper, final WaitOpenConsumeOrderEntity.WaitOpenChildBean item) {
        helper.setText(R.id.tv_holder_consume_order_list_child_time, item.getFinishTime());
        // A blank or null count leaves the text empty; otherwise the count is passed through
        // getPrettyNumber into the item-count phrase.
        if (TextUtils.isEmpty(item.getGoodsCount())) {
            helper.setText(R.id.tv_holder_consume_order_list_child_good_count, "");
        } else {
            helper.setText(R.id.tv_holder_consume_order_list_child_good_count,
                    String.format("共%s件商品", PriceUtils.getPrettyNumber(item.getGoodsCount())));
        }
        // The drawable amount is shown with two decimals after the currency sign, or left blank
        // when it is empty or null.
        helper.setText(R.id.tv_holder_consume_order_list_child_price, (!TextUtils.isEmpty(item
                .getDrawableAmount())) ? String.format("可开发票金额：¥%s",
                PriceUtils.parsePriceStringWithTwoDecimals(item.getDrawableAmount())) : ""
        );
        helper.setTag(R.id.iv_holder_consume_order_list_child_check, selectedPosition);
        String channelOrderNo = item.getChannelOrderNo();
        // A child that was never toggled has no map entry and is drawn unchecked.
        boolean check = (selectMap.get(channelOrderNo) != null) ? selectMap.get(channelOrderNo) : false;
        helper.setImageResource(R.id.iv_holder_consume_order_list_child_check,
                (check) ? R.drawable.btn_shopingcart_checked : R.drawable.btn_shoppingcart_uncheck);
        ImageView ibCheck = helper.getView(R.id.iv_holder_consume_order_list_child_check);
        ibCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the child up again from the tagged position instead of using the bound
                // item, then flips its map entry and its own select flag together.
                int position = (Integer) v.getTag();
                WaitOpenConsumeOrderEntity.WaitOpenChildBean item = getData().get(position);
                if (item == null) {
                    return;
                }
                boolean check = (selectMap.get(item.getChannelOrderNo()) != null) ? selectMap.get(item.getChannelOrderNo()) : false;
                selectMap.put(item.getChannelOrderNo(), !check);
                item.setSelect(!check);
                // The summary is recomputed before the listener runs, so a listener that reads
                // isSelectAll sees the state after this toggle.
                updateSelectAllState();
                helper.setImageResource(R.id.iv_holder_consume_order_list_child_check,
                        (item.isSelect()) ? R.drawable.btn_shopingcart_checked : R.drawable.btn_shoppingcart_uncheck);
                if (listener != null) {
                    listener.onSelect();
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) helper.getView(R.id.iv_holder_consume_order_list_child_check).getTag();
                WaitOpenConsumeOrderEntity.WaitOpenChildBean item = getData().get(position);
                // Order type 10 opens the FruitOrderDetailLauncher page by channel order number.
                // Type 100 opens the store order page by ticket number, and type 150 opens the
                // solitaire page by channel order number. Any other type ignores the tap.
                switch (orderType) {
                    case "10":
                        OrderDetailPageLauncherManager.FruitOrderDetailLauncher.launcher(item.getChannelOrderNo(), "10");
                        break;
                    case "100":
                        OrderNavigator.get().startStoreOrderDetailActivity(helper.itemView.getContext(), item.getTicketNo(), false, 0);
                        break;
                    case "150":
                        OrderNavigator.get().startSolitaireOrderDetailActivity(helper.itemView.getContext(), item.getChannelOrderNo());
                        break;
                }
            }
        });
    }

    public boolean isSelectAll() {
        return allSelected;
    }

    public boolean isSelectPart() {
        // Counts the children whose entry is true. Returns true when at least one is, and false
        // for an empty list or when none is.
        int count = 0;
        for (WaitOpenConsumeOrderEntity.WaitOpenChildBean item : getData()) {
            if (selectMap.get(item.getChannelOrderNo()) != null && selectMap.get(item.getChannelOrderNo())) {
                count++;
            }
        }
        if (getData().size() == 0) {
            return false;
        }
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void selectChildNotifyDataSetChanged(boolean isSelect) {
        // With no children it returns early, so allSelected keeps its old value. Otherwise every
        // non-null child gets the same mark and the rows redraw.
        if (getData().size() == 0) {
            return;
        }
        for (WaitOpenConsumeOrderEntity.WaitOpenChildBean item : getData()) {
            if (item == null) {
                continue;
            }
            selectMap.put(item.getChannelOrderNo(), isSelect);
        }
        allSelected = isSelect;
        notifyDataSetChanged();
    }

    public void selectAll(boolean isSelect) {
        // Same marking without a redraw, but unlike selectChildNotifyDataSetChanged it sets
        // allSelected even when the list is empty.
        for (WaitOpenConsumeOrderEntity.WaitOpenChildBean item : getData()) {
            if (item == null) {
                continue;
            }
            selectMap.put(item.getChannelOrderNo(), isSelect);
        }
        allSelected = isSelect;
    }

    /**
     * 更新全选标记
     */
    public void updateSelectAllState() {
        // No data means not all selected.
        if (getData() == null || getData().isEmpty()) {
            allSelected = false;
            return;
        }

        for (WaitOpenConsumeOrderEntity.WaitOpenChildBean item : getData()) {
            String channelOrderNo = item.getChannelOrderNo();
            // Children without an order number are ignored. Any child without a true entry clears
            // the flag, so a child that was never toggled counts as unselected.
            if (TextUtils.isEmpty(channelOrderNo)) {
                continue;
            }
            if (!Boolean.TRUE.equals(selectMap.get(channelOrderNo))) {
                allSelected = false;
                return;
            }
        }
        // Reached when every child with an order number is marked true, and also when no child has
        // an order number at all.
        allSelected = true;
    }

    public HashMap<String, Boolean> getSelectChildList() {
        // Hands out the live map rather than a copy; the parent adapter reads it to pick checked
        // children by order number.
        if (selectMap == null) {
            return new HashMap<>();
        }
        return selectMap;
    }

}
