/*
 * Shows after-sale detail for a refund passed in as a JSON string rather than as an order ID.
 * actionStartWithExtra wraps the string in a CouponListBinder inside a nested bundle. initParams
 * unwraps it, parses it into a RefundBean with JsonFactory and builds an ExpAfterSalePresenter,
 * which the refund and complaint widgets then share. The layout, the widget registration, the
 * empty view and the loadData path match AppAfterSaleActivity.
 */
package com.melrevan.buy.ui.order.aftersale.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.melrevan.android.CouponListBinder;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.fruit.project.bean.RefundBean;
import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.aftersale.app.contract.AppAfterSaleContract;
import com.melrevan.buy.ui.order.aftersale.app.presenter.ExpAfterSalePresenter;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleRefundComplainView;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleRefundView;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleStatusView;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleTimeView;
import com.melrevan.buy.ui.order.aftersale.app.model.AppAfterSaleModel;
import com.melrevan.buy.ui.order.aftersale.common.status.AfterSaleStatusRegistry;
import com.melrevan.buy.ui.order.aftersale.common.base.BaseAfterSaleActivity;

public class ExpAfterSaleActivity
        extends BaseAfterSaleActivity
        implements AppAfterSaleContract.View {




    @BindView(R.id.app_after_sale_status_view)
    AppAfterSaleStatusView mAppAfterSaleStatusView;
    @BindView(R.id.app_after_sale_time_view)
    AppAfterSaleTimeView mAppAfterSaleTimeView;
    @BindView(R.id.app_after_sale_refund_view)
    AppAfterSaleRefundView mAppAfterSaleRefundView;
    @BindView(R.id.app_after_sale_refund_complain_view)
    AppAfterSaleRefundComplainView mAppAfterSaleRefundComplainView;
    /**
     * Placeholder toggled by setEmptyViewVisibility.
     */
    @BindView(R.id.view_app_after_sale_empty)
    View mEmptyView;

    /**
     * Built in initParams together with the parsed refund, and null before then.
     */
    private ExpAfterSalePresenter presenter;


    /**
     * The JSON travels as a binder under "refundBean" inside the "bundle" extra. initParams reads
     * it back with the same two keys.
     */
    public static void actionStartWithExtra(Context context, String bean) {
        Intent i = new Intent(context, ExpAfterSaleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBinder("refundBean", new CouponListBinder<>(bean));
        i.putExtra("bundle", bundle);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void onPreLoad(Bundle bundle) {
        super.onPreLoad(bundle);
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        Bundle bundle = intent.getBundleExtra("bundle");
        // The cast assumes the binder holds a String, matching what actionStartWithExtra stores.
        CouponListBinder<String> binder = (CouponListBinder<String>) bundle.getBinder("refundBean");
        RefundBean bean = null;
        // Without the binder, bean stays null and the presenter is built with no refund.
        if (binder != null) {
            String s = binder.getData();
            // JsonFactory turns the JSON string back into the RefundBean that actionStartWithExtra
            // started from.
            bean = JsonFactory.I.fromJson(s, RefundBean.class);
        }
        // The parsed refund goes to the presenter instead of to the shared model.
        presenter = new ExpAfterSalePresenter(this, this, bean);
        //设置共用Presenter
        mAppAfterSaleRefundView.bindPresenter(presenter);
        mAppAfterSaleRefundComplainView.bindPresenter(presenter);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_app_after_sale;
    }

    @Override
    public void initView() {
        super.initView();
        // The title is set whether or not a title bar exists, unlike AppAfterSaleActivity.
        setTitle(getAppString(R.string.after_sale_detail));

        AfterSaleStatusRegistry.registerAllOrderStatusListener(mAppAfterSaleStatusView,
                mAppAfterSaleTimeView,
                mAppAfterSaleRefundView,
                mAppAfterSaleRefundComplainView);

    }


    @Override
    public void loadData() {
        presenter.getGoodsOrderDetail();
    }

    @Override
    public String getOrderId() {
        // actionStartWithExtra writes no order ID extra, so there is none to return. The presenter
        // works from the RefundBean instead.
        return null;
    }

    @Override
    public void setEmptyViewVisibility(boolean show) {
        // GONE removes the placeholder from layout entirely.
        mEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public boolean isActivityFinished() {
        return isFinishing();
    }


    @Override
    public AppAfterSaleRefundView getRefundView() {
        return mAppAfterSaleRefundView;
    }

    @Override
    public AppAfterSaleRefundComplainView getRefundComplainView() {
        return mAppAfterSaleRefundComplainView;
    }

    @Override
    protected void onDestroy() {
        // The shared model's refund is cleared, as AppAfterSaleActivity clears its order, or the next after-sale page shows it.
        AppAfterSaleModel.getInstance().setRefundBean(null);
        // Here the model is cleared before the base teardown, the reverse of the order in
        // AppAfterSaleActivity.
        super.onDestroy();
    }
}
