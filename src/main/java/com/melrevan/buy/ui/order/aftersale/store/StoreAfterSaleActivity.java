/*
 * Shows the after-sale detail screen for one store order. Setup creates the presenter and hands it
 * to the refund and complaint widgets, then registers all four status widgets with
 * AfterSaleStatusRegistry. loadData asks the presenter to fetch the order. The presenter calls
 * back through the contract methods here to read the ticket extra, toggle the empty view and check
 * whether the screen is finishing. The fetched order is kept in the StoreAfterSaleModel singleton,
 * which onDestroy clears.
 */
package com.melrevan.buy.ui.order.aftersale.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.aftersale.common.status.AfterSaleStatusRegistry;
import com.melrevan.buy.ui.order.aftersale.common.base.BaseAfterSaleActivity;
import com.melrevan.buy.ui.order.aftersale.store.contract.StoreAfterSaleContract;
import com.melrevan.buy.ui.order.aftersale.store.model.StoreAfterSaleModel;
import com.melrevan.buy.ui.order.aftersale.store.presenter.StoreAfterSalePresenter;
import com.melrevan.buy.ui.order.aftersale.store.widget.StoreAfterSaleRefundComplainView;
import com.melrevan.buy.ui.order.aftersale.store.widget.StoreAfterSaleRefundView;
import com.melrevan.buy.ui.order.aftersale.store.widget.StoreAfterSaleStatusView;
import com.melrevan.buy.ui.order.aftersale.store.widget.StoreAfterSaleTimeView;
import com.melrevan.buy.utils.EmptyUtils;

public class StoreAfterSaleActivity extends BaseAfterSaleActivity implements StoreAfterSaleContract.View {

    @BindView(R.id.store_after_sale_status_view)
    StoreAfterSaleStatusView mStoreAfterSaleStatusView;
    @BindView(R.id.store_after_sale_time_view)
    StoreAfterSaleTimeView mStoreAfterSaleTimeView;
    @BindView(R.id.store_after_sale_refund_view)
    StoreAfterSaleRefundView mStoreAfterSaleRefundView;
    @BindView(R.id.store_after_sale_refund_complain_view)
    StoreAfterSaleRefundComplainView mStoreAfterSaleRefundComplainView;
    @BindView(R.id.view_store_after_sale_empty)
    View mEmptyView;

    private StoreAfterSalePresenter presenter;

    /**
     * Starts the screen for one order. The ticket travels under the key "extra_orderTicket", which
     * getOrderTicketFromIntent reads back, so both places must use the same key.
     */
    public static void actionStartWithExtra(Context context, String orderTicket) {
        Intent intent = new Intent(context, StoreAfterSaleActivity.class);
        intent.putExtra("extra_orderTicket", orderTicket);
        context.startActivity(intent);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        // loadData dereferences this presenter, so initParams must run before loadData. The bound
        // widget fields must already be set here, or bindPresenter throws a NullPointerException.
        presenter = new StoreAfterSalePresenter(this, this);
        mStoreAfterSaleRefundView.bindPresenter(presenter);
        mStoreAfterSaleRefundComplainView.bindPresenter(presenter);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store_after_sale;
    }

    @Override
    public void initView() {
        super.initView();
        setupTitleBar();
        // Registering these widgets lets the presenter's callOrderStatus deliver the order state
        // to each of them.
        AfterSaleStatusRegistry.registerAllOrderStatusListener(mStoreAfterSaleStatusView,
                mStoreAfterSaleTimeView, mStoreAfterSaleRefundView,
                mStoreAfterSaleRefundComplainView);
    }

    private void setupTitleBar() {
        // The title is set only when the base class provides a title bar.
        if (EmptyUtils.isNotEmpty(getCommonTitleBar())) {
            setTitle(getAppString(R.string.after_sale_detail));
        }
    }

    @Override
    public void loadData() {
        presenter.getStoreOrderDetail();
    }

    @Override
    public String getOrderTicketFromIntent() {
        return getIntent().getStringExtra("extra_orderTicket");
    }

    @Override
    public void setEmptyViewVisibility(boolean visible) {
        // GONE also frees the empty view's layout space, whereas INVISIBLE would keep it.
        mEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isActivityFinished() {
        // The presenter checks this in its network callbacks before it touches any views.
        return isFinishing();
    }

    @Override
    public StoreAfterSaleRefundView getRefundView() {
        return mStoreAfterSaleRefundView;
    }

    @Override
    public StoreAfterSaleRefundComplainView getRefundComplainView() {
        return mStoreAfterSaleRefundComplainView;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear the order cached in the shared model
        StoreAfterSaleModel.getInstance().setStoreOrder(null);
    }
}
