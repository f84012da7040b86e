/*
 * Shows the after-sale detail of one order through four bound views (status, time, refund,
 * complaint). A presenter loads the order detail for them. The order id travels in the
 * "extra_orderID" intent extra set by actionStartWithExtra and is read back by getOrderId. Setup
 * order matters: the views must be bound before initParams, which creates the presenter and gives
 * it to the refund and complaint views. The presenter must exist before loadData asks it for the
 * order. onDestroy clears the order held by the shared VipAppAfterSaleModel instance.
 */
package com.melrevan.vip.ui.order.aftersale.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.melrevan.buy.R;
import com.melrevan.buy.ui.order.aftersale.common.status.AfterSaleStatusRegistry;
import com.melrevan.buy.ui.order.aftersale.common.base.BaseAfterSaleActivity;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.ui.order.aftersale.app.contract.VipAppAfterSaleContract;
import com.melrevan.vip.ui.order.aftersale.app.model.VipAppAfterSaleModel;
import com.melrevan.vip.ui.order.aftersale.app.presenter.VipAppAfterSalePresenter;
import com.melrevan.vip.ui.order.aftersale.app.widget.VipAppAfterSaleRefundComplainView;
import com.melrevan.vip.ui.order.aftersale.app.widget.VipAppAfterSaleRefundView;
import com.melrevan.vip.ui.order.aftersale.app.widget.VipAppAfterSaleStatusView;
import com.melrevan.vip.ui.order.aftersale.app.widget.VipAppAfterSaleTimeView;

/**
 * VIP 会员售后页面
 */
public class VipAppAfterSaleActivity extends BaseAfterSaleActivity implements VipAppAfterSaleContract.View {

    @BindView(R.id.app_after_sale_status_view) VipAppAfterSaleStatusView mAppAfterSaleStatusView;
    @BindView(R.id.app_after_sale_time_view) VipAppAfterSaleTimeView mAppAfterSaleTimeView;
    @BindView(R.id.app_after_sale_refund_view) VipAppAfterSaleRefundView mAppAfterSaleRefundView;
    @BindView(R.id.app_after_sale_refund_complain_view) VipAppAfterSaleRefundComplainView mAppAfterSaleRefundComplainView;
    @BindView(R.id.view_app_after_sale_empty) View mEmptyView;

    private VipAppAfterSalePresenter presenter;

    public static void actionStartWithExtra(Context context, String orderID) {
        Intent intent = new Intent();
        intent.setClass(context, VipAppAfterSaleActivity.class);
        intent.putExtra("extra_orderID", orderID);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
        // start this page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        // 设置开启TitleBar
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        // The next two lines call into bound view fields, so the views must already be bound here.
        presenter = new VipAppAfterSalePresenter(this, this);
        mAppAfterSaleRefundView.bindPresenter(presenter);
        mAppAfterSaleRefundComplainView.bindPresenter(presenter);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_app_after_sale;
    }

    @Override
    public void initView() {
        super.initView();
        // 初始化TitleBar
        initTitleBar();
        // 注册所有订单状态监听
        AfterSaleStatusRegistry.registerAllOrderStatusListener(mAppAfterSaleStatusView, mAppAfterSaleTimeView,
                mAppAfterSaleRefundView, mAppAfterSaleRefundComplainView);
    }

    /**
     * 初始化TitleBar
     */
    private void initTitleBar() {
        if (EmptyUtils.isNotEmpty(getCommonTitleBar())) {
            // 添加标题文字
            setTitle(getAppString(R.string.after_sale_detail));
        }
    }

    @Override
    public void loadData() {
        // 获取订单详情
        presenter.getGoodsOrderDetail();
    }

    //************************************************ implement ****************************************************

    @Override
    public String getOrderId() {
        // Returns null when the page was started without this extra.
        return getIntent().getStringExtra("extra_orderID");
    }

    @Override
    public void setEmptyViewVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden empty view takes no layout space.
        mEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isActivityFinished() {
        // True as soon as finish() has been called, even before the activity is destroyed.
        return isFinishing();
    }

    @Override
    public VipAppAfterSaleRefundView getRefundView() {
        return mAppAfterSaleRefundView;
    }

    @Override
    public VipAppAfterSaleRefundComplainView getRefundComplainView() {
        return mAppAfterSaleRefundComplainView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清空订单
        VipAppAfterSaleModel.getInstance().setGoodsOrder(null);
    }
}
