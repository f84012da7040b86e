/*
 * Shows an order's status timeline in a dialog: when order detail data arrives, onGetServerData
 * reads the current order from the shared VipAppOrderDetailModel, buildStatusList turns its flow
 * state, goods order status code and recorded flow history into status entries, and setData hands
 * the reversed list to the RecyclerView adapter. loadData must run first, since it creates the
 * adapter that setData fills. A candidate list of OrderFlowStatus values is pruned or extended by
 * state-specific rules before being matched against the history records, and a few extra entries
 * are inserted afterwards.
 */
package com.melrevan.vip.ui.order.detail.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.android.basic.ui.BaseCoreDialog;
import com.melrevan.android.tools.utils.ScreenUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.OrderFlowInfoList;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.vip.ui.order.detail.app.entity.OrderStatusEntity;
import com.melrevan.vip.ui.order.detail.app.model.OrderFlowStatus;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.widget.VipOrderStatusItemCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class OrderStatusDialogFragment extends BaseCoreDialog implements OrderDetailCallback {

    @BindView(R.id.share_root_view)
    RelativeLayout shareRootView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private OrderStatusListAdapter statusAdapter;

    /**
     * The dialog spans full width and 60% of the display height, truncated to int; for a 2000 px
     * display that is 1200 px. Tapping outside hides it.
     */
    public OrderStatusDialogFragment(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.vip_order_status_dialog_layout);
        setSize(WindowManager.LayoutParams.MATCH_PARENT, (int) ((double) ScreenUtils.getDisplayHeight(activity)
            * 0.6));
        setClickOutsideHide(true);
    }

    @Override
    protected void onBindView(View contentView) {
        super.onBindView(contentView);
    }

    @Override
    protected void loadData() {
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // statusAdapter is first assigned here, so setData cannot run before loadData.
        recyclerView.setAdapter(statusAdapter = new OrderStatusListAdapter());
    }

    @Override
    public void onGetServerData() {
        buildStatusList(VipAppOrderDetailModel.getInstance().getOnLineOrder());
    }

    /**
     * Builds the timeline oldest-first: a fixed submission entry, an optional waiting-for-payment
     * entry, one entry per history record whose stateType is still a candidate, then extra entries
     * inserted near the end; finally repeats are filtered and cancel texts replaced.
     */
    private void buildStatusList(final OnLineOrder order) {
        String goodsOrderStatus;
        // PaymentOrder exposes the goods order status through a getter, other orders through the
        // public field; the value feeds both the cancellation rules and getCancelMessage.
        if (order instanceof PaymentOrder) {
            PaymentOrder paymentOrder = (PaymentOrder) order;
            goodsOrderStatus = paymentOrder.getGoodsOrderStatus();
        } else {
            goodsOrderStatus = order.goodsOrderStatus;
        }

        List<OrderStatusEntity> list = new ArrayList<>();
        // 订单提交成功
        list.add(new OrderStatusEntity("订单提交成功", order.createTime));

        String orderFlowState = order.orderFlowState;
        // Candidate statuses that history records may be shown for; the rules below remove entries
        // from it and may append OUTBOUNDED or STOCKING.
        List<OrderFlowStatus> orderFlowStatusList = OrderFlowStatus.values();

        // Each flag records whether the history list contains that stateType at all; a null
        // history leaves every flag false.
        boolean isHaveOutBounded = containsStateType(order.orderFlowInfoList, "OUTBOUNDED");
        boolean isHaveWaitPickup = containsStateType(order.orderFlowInfoList, "WAIT_PICKUP");
        boolean isHaveWaitDelivery = containsStateType(order.orderFlowInfoList,
            "WAIT_DELIVERY");
        boolean isHavePayed = containsStateType(order.orderFlowInfoList, "PAYED");
        boolean isHaveSending = containsStateType(order.orderFlowInfoList, "SENDING");
        boolean isHaveStocking = containsStateType(order.orderFlowInfoList, "STOCKING");
        boolean isHaveWaitPay = containsStateType(order.orderFlowInfoList, "WAIT_PAY");

        // 待支付状态
        if (orderFlowState.equals("WAIT_PAY")
            || (orderFlowState.equals("CANCELED") && !isHavePayed && isHaveWaitPay)) {
            // Shown for a pending payment, or for a cancellation that went through WAIT_PAY but
            // never reached PAYED; the third argument carries the auto-cancel hint.
            list.add(new OrderStatusEntity(OrderFlowStatus.getDesc("WAIT_PAY"),
                order.createTime,
                "逾期未支付订单将自动取消"));
        }
        // Each removal below takes out only the first candidate with that status, via
        // removeStatus.
        if (orderFlowState.equals("OUTBOUNDED")
            || orderFlowState.equals("WAIT_PICKUP")
            || orderFlowState.equals("TRADE_SUCCESS")
            || orderFlowState.equals("WAIT_DELIVERY")
            || orderFlowState.equals("SENDING")
            || orderFlowState.equals("PICKED_UP")
            || orderFlowState.equals("CLOSED")) {
            // 已经过了备货状态，到 待拣选、已出库...等状态，移除备货(STOCKING)
            removeStatus(orderFlowStatusList, "STOCKING");
        }
        if (orderFlowState.equals("TRADE_SUCCESS")
            || orderFlowState.equals("PICKED_UP")
            || orderFlowState.equals("CLOSED")) {
            // 交易成功/已提货/已关闭时，移除 WAIT_PICKUP、SENDING、WAIT_DELIVERY
            removeStatus(orderFlowStatusList, "WAIT_PICKUP");
            removeStatus(orderFlowStatusList, "SENDING");
            removeStatus(orderFlowStatusList, "WAIT_DELIVERY");
        }
        if (orderFlowState.equals("SENDING")) {
            // 已经过了运输状态， 则移除待配送(WAIT_DELIVERY)
            removeStatus(orderFlowStatusList, "WAIT_DELIVERY");
        }
        if (orderFlowState.equals("CLOSED")) {
            // 已关闭状态 则移除已提货状态(PICKED_UP)
            removeStatus(orderFlowStatusList, "PICKED_UP");
        }

        // 已取消 & 22 & (无待配送 或 无已支付)
        if (orderFlowState.equals("CANCELED")
            && goodsOrderStatus.equals("22") && (!isHaveWaitDelivery
            || !isHavePayed)) {
            // These removals come before the appends below, so a later rule can still add
            // OUTBOUNDED back as a candidate.
            removeStatus(orderFlowStatusList, "OUTBOUNDED");
            removeStatus(orderFlowStatusList, "STOCKING");
        }

        // 已取消 & 22 & 无已出库
        if (orderFlowState.equals("CANCELED")
            && goodsOrderStatus.equals("22") && !isHaveOutBounded) {
            orderFlowStatusList.add(new OrderFlowStatus("OUTBOUNDED"));
            removeStatus(orderFlowStatusList, "STOCKING");
        }

        // 已取消 & 22 有已出库 & 有待配送
        if (orderFlowState.equals("CANCELED")
            && goodsOrderStatus.equals("22") && isHaveOutBounded
            && isHaveWaitDelivery) {
            removeStatus(orderFlowStatusList, "STOCKING");
        }

        // 已取消 & 22 有已出库 & 已支付
        if (orderFlowState.equals("CANCELED")
            && goodsOrderStatus.equals("22") && isHaveOutBounded
            && isHavePayed) {
            // The candidate list may now hold OUTBOUNDED twice; the matching loop adds one entry
            // per candidate match, and the contains filter at the end decides whether repeats
            // survive.
            orderFlowStatusList.add(new OrderFlowStatus("OUTBOUNDED"));
            removeStatus(orderFlowStatusList, "STOCKING");
        }

        // 已取消 & 22 有配送中 & 已支付
        if (orderFlowState.equals("CANCELED")
            && goodsOrderStatus.equals("22") && isHaveSending
            && isHavePayed) {
            removeStatus(orderFlowStatusList, "WAIT_DELIVERY");
        }
        // 已取消 & 21
        if (orderFlowState.equals("CANCELED")
            && goodsOrderStatus.equals("21")
            // 22 有已支付 & 没有出库 & 有备货中
            || (goodsOrderStatus.equals("22") && isHavePayed && !isHaveOutBounded
            && isHaveStocking)) {
            orderFlowStatusList.add(new OrderFlowStatus("STOCKING"));
        }

        // These hold the time of the last matched candidate, of the last OUTBOUNDED record and of
        // the last WAIT_PICKUP record, and stay empty strings when no record matches.
        String createTime = "";
        String pickupTime = "";
        String sendTime = "";
        if (order.orderFlowInfoList != null) {
            // Entries follow the order of orderFlowInfoList, not the candidate order, and
            // createTime ends up as the time of the last history record that matched any
            // candidate.
            for (OrderFlowInfoList info : order.orderFlowInfoList) {
                for (OrderFlowStatus msg : orderFlowStatusList) {
                    if (info.getStateType().equals(msg.getStatus())) {
                        list.add(new OrderStatusEntity(msg.getDesc(),
                            info.getStateTime()));
                        createTime = info.getStateTime();
                    }
                }
                if (info.getStateType().equals("OUTBOUNDED")) {
                    sendTime = info.getStateTime();
                }
                if (info.getStateType().equals("WAIT_PICKUP")) {
                    pickupTime = info.getStateTime();
                }
            }
        }

        // 订单提交成功、等待拣货
        if (orderFlowState.equals("PAYED")) {
            // Flow state PAYED gets a waiting-for-picking entry stamped with the last matched
            // history time, appended at the end.
            list.add(new OrderStatusEntity("订单待拣货", createTime));
        }
        // 订单提交成功、已出库
        if (orderFlowState.equals("OUTBOUNDED")) {
            list.add(new OrderStatusEntity("订单发往自提点中/商品正从大仓送往门店", createTime));
        }
        // 订单提交成功、分拣完成
        if (orderFlowState.equals("TRADE_SUCCESS") && isHaveWaitPickup) {
            // Inserted just before the current last entry: for [A, B, C] the list becomes [A, B,
            // X, C], so after reversal X shows second from the top.
            list.add(list.size() - 1, new OrderStatusEntity("分拣完成", pickupTime));
        }

        // 订单已取消 & 21/22 & 已支付 & 无已出库 & 无备货中
        if (orderFlowState.equals("CANCELED") && (goodsOrderStatus.equals(
            "21") || goodsOrderStatus.equals(
            "22"))) {
            if (isHavePayed && !isHaveOutBounded && !isHaveStocking) {
                // Inserted before the last entry; if the submission entry is the only one, index 0
                // puts the new entry ahead of it.
                list.add(list.size() - 1, new OrderStatusEntity("订单待拣货", createTime));
            }
        }
        // 订单已取消 & 22 & 无待提货 & 无待配送 & 已出库
        if (orderFlowState.equals("CANCELED") && goodsOrderStatus.equals(
            "22") && isHaveOutBounded
            && !isHaveWaitPickup && !isHaveWaitDelivery) {
            // Uses sendTime, the time of the last OUTBOUNDED record, rather than createTime.
            list.add(list.size() - 1, new OrderStatusEntity("订单发往自提点中/商品正从大仓送往门店", sendTime));
        }
        List<OrderStatusEntity> orderStatusList = new ArrayList<>();
        // Keeps first occurrences only, as judged by OrderStatusEntity's equals through contains.
        for (OrderStatusEntity entity : list) {
            // 过滤相同状态
            if (!orderStatusList.contains(entity)) {
                if (entity.getStatus().equals(OrderFlowStatus.getDesc("CANCELED"))) {
                    // 取消状态时替换为取消原因描述
                    entity.setDesc(getCancelMessage(goodsOrderStatus));
                }
                orderStatusList.add(entity);
            }
        }
        // setData reverses this list in place, so the entry built last appears at the top.
        setData(orderStatusList);
    }

    /**
     * 根据取消订单返回取消原因描述
     *
     * @return String
     */
    private String getCancelMessage(String goodsOrderStatus) {
        String cancelMessage = "";
        // Codes 10 and 19 have their own texts; every other code, including 21 and 22 used above,
        // gets the refund text.
        switch (goodsOrderStatus) {
            case "10":
                cancelMessage = "订单已取消";
                break;
            case "19":
                cancelMessage = "订单未付款，已自动取消";
                break;
            default:
                cancelMessage = "已为您取消订单，支付金额将按原路返还";
                break;
        }
        return cancelMessage;
    }

    /**
     * Removes only the first element whose status equals msg and stops; the iterator allows
     * removal during traversal, and no match leaves the list unchanged.
     */
    private void removeStatus(List<OrderFlowStatus> list, String msg) {
        Iterator<OrderFlowStatus> it = list.iterator();
        while (it.hasNext()) {
            OrderFlowStatus flowStatus = it.next();
            if (flowStatus.getStatus().equals(msg)) {
                it.remove();
                break;
            }
        }
    }

    /**
     * 判断列表中是否存在该状态
     */
    public boolean containsStateType(List<OrderFlowInfoList> list, String value) {
        // A missing history list counts as not containing any state.
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStateType().equals(value)) {
                return true;
            }
        }
        return false;
    }


    public void setData(List<OrderStatusEntity> statusList) {
        // Reverses the caller's list in place before handing it over, so the caller's list is left
        // reversed too.
        Collections.reverse(statusList);
        statusAdapter.setNewData(statusList);
    }

    @OnClick(R.id.cancel_share_btn)
    public void onClick(View view) {
        dismiss();
    }

    private class OrderStatusListAdapter extends BaseQuickAdapter<OrderStatusEntity, BaseViewHolder> {

        public OrderStatusListAdapter() {
            // Starts with no data; setData later supplies the list through setNewData.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Every row is a VipOrderStatusItemCell created in code and wrapped directly in a
            // BaseViewHolder.
            VipOrderStatusItemCell itemView = new VipOrderStatusItemCell(mContext);
            BaseViewHolder baseViewHolder = new BaseViewHolder(itemView);

            return baseViewHolder;
        }

        /**
         * The cell receives the row's layout position along with the entry.
         */
        protected void bindItem(BaseViewHolder holder, OrderStatusEntity item) {
            ((VipOrderStatusItemCell) holder.itemView).setData(item, holder.getLayoutPosition());
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderStatusEntity item) {
            bindItem(helper, item);
        }
    }
}
