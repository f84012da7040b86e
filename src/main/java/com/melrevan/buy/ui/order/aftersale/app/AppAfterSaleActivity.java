/*
 * Shows the after-sale detail for one order, identified by the order ID passed in as an extra.
 * initParams creates the presenter and hands it to the refund and complaint widgets so that they
 * share it. initView registers the four widgets with AfterSaleStatusRegistry. loadData asks the
 * presenter for the order detail, and the presenter calls back through the contract methods to
 * read the order ID, toggle the empty view and reach the refund widgets. On destroy, the order
 * held in the AppAfterSaleModel singleton is cleared.
 */
package com.melrevan.buy.ui.order.aftersale.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.aftersale.app.contract.AppAfterSaleContract;
import com.melrevan.buy.ui.order.aftersale.app.model.AppAfterSaleModel;
import com.melrevan.buy.ui.order.aftersale.app.presenter.AppAfterSalePresenter;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleRefundComplainView;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleRefundView;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleStatusView;
import com.melrevan.buy.ui.order.aftersale.app.widget.AppAfterSaleTimeView;
import com.melrevan.buy.ui.order.aftersale.common.status.AfterSaleStatusRegistry;
import com.melrevan.buy.ui.order.aftersale.common.base.BaseAfterSaleActivity;
import com.melrevan.buy.utils.EmptyUtils;

public class AppAfterSaleActivity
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
     * Placeholder that setEmptyViewVisibility shows or hides.
     */
    @BindView(R.id.view_app_after_sale_empty)
    View mEmptyView;

    /**
     * Null until initParams runs, so loadData and the widgets' bindPresenter calls depend on
     * initParams having run first.
     */
    private AppAfterSalePresenter presenter;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the page. The ID goes under
     * "extra_orderID", the same key that getOrderId reads back.
     */
    public static void actionStartWithExtra(Context context, String orderID) {
        Intent i = new Intent();
        i.setClass(context, AppAfterSaleActivity.class);
        i.putExtra("extra_orderID", orderID);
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
        // The widget fields must already be bound here, because both bindPresenter calls below
        // dereference them.
        presenter = new AppAfterSalePresenter(this, this);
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
        // The title is set only when the base class supplies a title bar.
        applyDefaultTitle();

        //注册事件监听
        AfterSaleStatusRegistry.registerAllOrderStatusListener(mAppAfterSaleStatusView,
                mAppAfterSaleTimeView,
                mAppAfterSaleRefundView,
                mAppAfterSaleRefundComplainView);

    }

    private void applyDefaultTitle() {
        // EmptyUtils decides whether the title bar exists; if it does not, no title is set.
        if (EmptyUtils.isNotEmpty(getCommonTitleBar())) {
            setTitle(getAppString(R.string.after_sale_detail));
        }
    }

@Override
public void loadData() {
    // Uses the presenter built in initParams.
    presenter.getGoodsOrderDetail();
}

    @Override
    public String getOrderId() {
        // Returns null if the page was started without the "extra_orderID" extra.
        return getIntent().getStringExtra("extra_orderID");
    }

    @Override
    public void setEmptyViewVisibility(boolean show) {
        // GONE rather than INVISIBLE, so the hidden placeholder takes no layout space.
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
        super.onDestroy();
        // Runs after the base teardown and drops the shared order.
        AppAfterSaleModel.getInstance().setGoodsOrder(null);
    }


}
