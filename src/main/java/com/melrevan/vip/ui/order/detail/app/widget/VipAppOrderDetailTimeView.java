/*
 * Builds the label and value rows shown at the bottom of an order detail page and shows them in a
 * RecyclerView. onGetServerData passes the model's order to initOrderBottomInfo, which caches the
 * labels and values and starts an empty row list. The status callbacks then append rows according
 * to the order's state, and onEnd hands the list to the adapter. initOrderBottomInfo must
 * therefore run before any status callback or onEnd, because bottomInfos is null until then.
 */
package com.melrevan.vip.ui.order.detail.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.AfterSaleTimeItem;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.vip.ui.order.detail.app.cell.VipOrderDetailBottomInfoCell;
import com.melrevan.vip.ui.order.detail.app.model.PayChannelHelper;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailFragmentPresenter;

import java.util.LinkedList;
import java.util.List;

/**
 * 订单详情底部的时间列表
 */
public class VipAppOrderDetailTimeView extends LinearLayout implements OrderDetailCallback {

    private RecyclerView mRecyclerView;
    /**
     * Cached by initOrderBottomInfo so the status callbacks can build rows without the order;
     * payTimeLabel is always paired with createTime.
     */
    private String payTimeLabel;
    private String createTime;
    private String orderNumberLabel;
    private String orderNumber;
    private String paymentLabel;
    /**
     * The payment label and channel are assigned only for a GoodsOrder; for other orders they keep
     * an earlier value, or null if none was set.
     */
    private String payChannel;
    /**
     * True only when the goods order has an invoice whose isOverdueOpenInvoice is true;
     * onTradeSuccess reads it.
     */
    private boolean invoiceOverdue;
    private GoodsOrder goodsOrder;
    private List<AfterSaleTimeItem> bottomInfos;

    private VipOrderDetailInfoAdapter infoAdapter;
    private VipAppOrderDetailFragmentPresenter presenter;

    public VipAppOrderDetailTimeView(Context context) {
        this(context, null);
    }

    public VipAppOrderDetailTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipAppOrderDetailTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates with attachToRoot true, so the list becomes a child of this view; it stays
        // hidden until setData finds rows.
        View layout = LayoutInflater.from(context).inflate(R.layout.vip_order_detail_time_view, this, true);
        mRecyclerView = layout.findViewById(R.id.recycler_view);
        mRecyclerView.setVisibility(GONE);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the rows move with the scrolling parent instead of taking
        // scroll events themselves.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        infoAdapter = new VipOrderDetailInfoAdapter();
        mRecyclerView.setAdapter(infoAdapter);
    }

    public void bindPresenter(VipAppOrderDetailFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetServerData() {
        initOrderBottomInfo(VipAppOrderDetailModel.getInstance().getOnLineOrder());
    }

    public void initOrderBottomInfo(OnLineOrder onLineOrder) {
        // A new list on each call, so rows from an earlier server response are not carried over.
        bottomInfos = new LinkedList<>();

        createTime = onLineOrder.getCreateTime();
        payTimeLabel = getContext().getString(R.string.vip_pay_time);

        orderNumber = onLineOrder.getGoodsOrderNum();
        orderNumberLabel = getContext().getString(R.string.format_order_number_desc);

        if (onLineOrder instanceof GoodsOrder) {
            goodsOrder = (GoodsOrder) onLineOrder;
            paymentLabel = "支付方式";
            payChannel = PayChannelHelper.getByDesc(goodsOrder.channel);
            invoiceOverdue = goodsOrder.invoice != null && goodsOrder.invoice.isOverdueOpenInvoice();
        }
    }

    @Override
    public void onNone() {
        // Only non-goods orders get the create-time row in this state; goods orders get no rows.
        if (!presenter.getViewModel().getIsGoodsOrder()) {
            bottomInfos.add(new AfterSaleTimeItem(payTimeLabel, createTime));
        }
    }

    @Override
    public void onWaitPay() {
        bottomInfos.add(new AfterSaleTimeItem(payTimeLabel, createTime));
    }

    @Override
    public void onStocking() {
        addBottomInfos();
    }

    @Override
    public void onSending() {
        addBottomInfos();
    }

    @Override
    public void onWaiPickUp() {
        onSending();
    }

    @Override
    public void onReceived() {}

    @Override
    public void onPickUp() {
        addBottomInfos();
    }

    /**
     * Cancelled goods orders get all three standard rows, other orders only the create-time row.
     */
    @Override
    public void onCanceled() {
        if (presenter.getViewModel().getIsGoodsOrder()) {
            addBottomInfos();
        } else {
            bottomInfos.add(new AfterSaleTimeItem(payTimeLabel, createTime));
        }
    }

    @Override
    public void onReject() {

    }

    @Override
    public void onPayed() {
        // Paid is handled like stocking, which adds the three standard rows.
        onStocking();
    }

    @Override
    public void onComplained() {

    }

    @Override
    public void onReviewing() {

    }

    @Override
    public void onNotRefund() {

    }

    @Override
    public void onRefund() {

    }

    @Override
    public void onOutBounded() {
        addBottomInfos();
    }

    @Override
    public void onClosed() {
        addBottomInfos();
    }

    @Override
    public void onTradeSuccess() {
        addBottomInfos();
        // The two invoice rows exclude each other by channel. The overdue note is added only for
        // channels other than "GB", and the balance-payment note only for "GB", compared
        // case-insensitively, so a channel of "gb" gets only the balance-payment note.
        if (invoiceOverdue && !"GB".equalsIgnoreCase(goodsOrder.channel)) {
            bottomInfos.add(new AfterSaleTimeItem("发票信息", "已超开票时限，无法开具发票"));
        }
        if (goodsOrder != null && "GB".equalsIgnoreCase(goodsOrder.channel)) {
            bottomInfos.add(new AfterSaleTimeItem("发票信息", "该订单使用钱包余额支付，不可开票"));
        }
    }

    @Override
    public void onTimeOutForPickUp() {
        addBottomInfos();
    }

    @Override
    public void onTradeClosed() {
        addBottomInfos();
    }

    @Override
    public void onWaitDelivery() {
        addBottomInfos();
    }

    /**
     * Appends the order number, create time and payment rows in that fixed order; the order number
     * is passed both as the value and as the third argument.
     */
    private void addBottomInfos() {
        bottomInfos.add(new AfterSaleTimeItem(orderNumberLabel, orderNumber, orderNumber));
        bottomInfos.add(new AfterSaleTimeItem(payTimeLabel, createTime));
        bottomInfos.add(new AfterSaleTimeItem(paymentLabel, payChannel));
    }

    @Override
    public void onEnd() {
        setData();
    }

    /**
     * With no rows the list is hidden and the adapter keeps what it last held; otherwise the list
     * is shown and its rows are replaced with bottomInfos.
     */
    public void setData() {
        if (bottomInfos.isEmpty()) {
            mRecyclerView.setVisibility(GONE);
        } else {
            mRecyclerView.setVisibility(VISIBLE);
            infoAdapter.setNewData(bottomInfos);
        }
    }

    /**
     * Starts with null data and builds each row view in code in onCreateDefViewHolder instead of
     * inflating an item layout.
     */
    private class VipOrderDetailInfoAdapter extends BaseQuickAdapter<AfterSaleTimeItem, BaseViewHolder> {

        public VipOrderDetailInfoAdapter() {
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new VipOrderDetailBottomInfoCell(mContext));
        }

        @Override
        protected void convert(BaseViewHolder helper, AfterSaleTimeItem item) {
            bindItem(helper, item);
        }

        /**
         * The cast holds because every itemView is the cell created in onCreateDefViewHolder.
         */
        protected void bindItem(BaseViewHolder helper, AfterSaleTimeItem item) {
            ((VipOrderDetailBottomInfoCell) helper.itemView).setData(item);
        }
    }
}
