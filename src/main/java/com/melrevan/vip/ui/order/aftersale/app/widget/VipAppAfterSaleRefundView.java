/*
 * Refund goods list on the after-sale detail. When the presenter's data pass runs, it fills a
 * vertical list from the shared model's order, using a group-buy adapter or a regular one. On the
 * complained status it hides itself through the presenter's view, leaving room for the complaint
 * section, so bindPresenter must be called first.
 */
package com.melrevan.vip.ui.order.aftersale.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevan.buy.R;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.ui.order.detail.common.callback.OrderDetailCallback;
import com.melrevan.vip.ui.order.aftersale.app.adapter.VipAppAfterSaleRefundAdapter;
import com.melrevan.vip.ui.order.aftersale.app.adapter.VipAppAfterSaleRefundGroupAdapter;
import com.melrevan.vip.ui.order.aftersale.app.model.VipAppAfterSaleModel;
import com.melrevan.vip.ui.order.aftersale.app.presenter.VipAppAfterSalePresenter;

public class VipAppAfterSaleRefundView extends LinearLayout implements OrderDetailCallback {

    public VipAppAfterSaleRefundView(Context context) {
        this(context, null);
    }

    public VipAppAfterSaleRefundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipAppAfterSaleRefundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private RecyclerView mRecyclerView;
    private VipAppAfterSaleRefundAdapter adapter;
    private VipAppAfterSaleRefundGroupAdapter groupAdapter;
    private VipAppAfterSalePresenter presenter;

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.app_after_sale_refund_view, this, true);
        mRecyclerView = root.findViewById(R.id.rv_refund);
        // Fixed size is off because the item count changes with each order. Nested scrolling is
        // off so this list takes no part in a parent's nested scroll.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void bindPresenter(VipAppAfterSalePresenter presenter) {
        this.presenter = presenter;
    }

    public void onGetServerData() {
        GoodsOrder goodsOrder = VipAppAfterSaleModel.getInstance().getGoodsOrder();
        // A fresh adapter is created and attached on every call. A refetch therefore keeps neither
        // the rows nor the adapter type of the previous order, as when an order switches from
        // group-buy to regular.
        if (goodsOrder.isGroupBuy()) {
            groupAdapter = new VipAppAfterSaleRefundGroupAdapter();
            mRecyclerView.setAdapter(groupAdapter);
            groupAdapter.setNewData(goodsOrder.getGoodsList());
        } else {
            adapter = new VipAppAfterSaleRefundAdapter();
            mRecyclerView.setAdapter(adapter);
            adapter.setNewData(goodsOrder.getGoodsList());
        }
    }

    public void onComplained() {
        // Hidden with GONE, so it takes no layout space.
        presenter.getViewModel().getRefundView().setVisibility(View.GONE);
    }
}
