/*
 * Order detail screen for either a goods order or a payment order, chosen by an intent extra that
 * arrives with the order id and an entry type. initParams creates the detail and payment
 * presenters. loadData asks for the matching detail and refreshes the cart, and the contract's
 * view callbacks show the loading view, attach the detail fragment and may open the payment
 * dialog. EventBus events either reload the data or leave the page, and every way back routes by
 * entry type. A static count of live instances lets the last one destroyed clear the order held in
 * the shared VipAppOrderDetailModel.
 */
package com.melrevan.vip.ui.order.detail.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.router.order.OrderNavigator;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.common.ui.ActivityFeatureExecutor;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.AppToast;
import com.melrevan.android.framework.api.utils.CollectionUtils;
import com.melrevan.android.fresh.shopcart.framework.CartManager;
import com.melrevan.android.good.api.timer.countdown.Timer;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.DialogViewClickListener;
import com.melrevan.buy.common.ui.payment.core.presenter.CorePaymentPresenter;
import com.melrevan.buy.common.ui.payment.core.view.PaymentView;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.Event;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.portal.order.OrderFlowType;
import com.melrevan.buy.portal.order.domain.OnLineOrder;
import com.melrevan.buy.portal.order.domain.PaymentOrder;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.order.VipOrderDialogProvider;
import com.melrevan.buy.ui.order.detail.common.base.BaseOrderDetailActivity;
import com.melrevan.buy.ui.order.detail.common.manager.OrderStatusManager;
import com.melrevan.buy.utils.EmptyUtils;
import com.melrevan.vip.common.widget.VipCommonDialogFragment;
import com.melrevan.vip.ui.order.detail.app.contract.VipAppOrderDetailContract;
import com.melrevan.vip.ui.order.detail.app.fragment.VipAppOrderDetailFragment;
import com.melrevan.vip.ui.order.detail.app.model.VipAppOrderDetailModel;
import com.melrevan.vip.ui.order.detail.app.presenter.VipAppOrderDetailPresenter;
import com.melrevan.vip.ui.order.detail.app.widget.VipSmallRedPacketView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipAppOrderDetailActivity
        extends BaseOrderDetailActivity
        implements PaymentView,
        VipOrderDialogProvider.OnRefreshOrderDetailUICallback,
        VipAppOrderDetailContract.View, VipAppOrderDetailFragment.OnClickPayListener {


    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    /**
     * Loading placeholder toggled by setEmptyViewVisibility.
     */
    @BindView(R.id.view_order_detail_loading)
    View mEmptyView;
    @BindView(R.id.iv_order_detail_small_redpacket)
    VipSmallRedPacketView mIvOrderDetailSmallRedPacket;

    private int entryType; //页面入口类型

    private boolean isGoodsOrder; // 是否为 商品单
    private VipAppOrderDetailPresenter orderDetailPresenter;
    private CorePaymentPresenter paymentPresenter; // 支付presenter
    private VipAppOrderDetailFragment detailFragment;
    /**
     * Incremented in onCreate and decremented in onDestroy, so it counts instances alive between
     * those calls across the whole process.
     */
    private static int sOpenPageCount; // 存活的详情页数量

    /**
     * Finishes and unregisters the first existing instance found in the managed stack, and the
     * loop stops after one, so opening another order replaces the page instead of stacking it.
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context.
     */
    public static void actionStartWithExtra(Context context, boolean isGoodsOrder, String orderID, int entryType) {
        List<Activity> activities = ActivityManager.getInstance().getStackActivityList();
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            if (activity instanceof VipAppOrderDetailActivity) {
                activity.finish();
                ActivityManager.getInstance().removeManagedActivity(activity);
                break;
            }
        }
        Intent intent = new Intent();
        intent.setClass(context, VipAppOrderDetailActivity.class);
        intent.putExtra("extra_isGoodsOrder", isGoodsOrder);
        intent.putExtra("extra_orderID", orderID);
        intent.putExtra("extra_entryType", entryType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sOpenPageCount++;
        // Paired with unRegister in onDestroy. Without this registration, none of the @Subscribe
        // handlers below receive events.
        EventManager.getInstance().register(this);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState, ActivityFeatureExecutor featureExecutor) {
        super.onPreLoad(savedInstanceState, featureExecutor);
        featureExecutor.setStatusBarTranslucent(1);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(false);
        AnalyticsTracker.getInstance().trackAppViewScreen("21007_次日达订单详情");
    }


    /**
     * Missing extras fall back to entry type 0, which makes the back paths only finish, and to a
     * payment order rather than a goods order. The refresh callback is set on the singleton dialog
     * provider here and removed in onDestroy.
     */
    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        entryType = getIntent().getIntExtra("extra_entryType", 0);
        isGoodsOrder = getIntent().getBooleanExtra("extra_isGoodsOrder", false);
        VipOrderDialogProvider.getInstance().setOnRefreshUICallback(this);
        orderDetailPresenter = new VipAppOrderDetailPresenter(this, this);
        paymentPresenter = CorePaymentPresenter.createPresenter(this, !isGoodsOrder, this);
        mIvOrderDetailSmallRedPacket.bindPresenter(orderDetailPresenter);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_vip_app_order_detail;
    }

    @Override
    public void initView() {
        super.initView();
        // Registers the red packet view with OrderStatusManager as a listener for every order
        // status.
        OrderStatusManager.registerAllOrderStatusListener(mIvOrderDetailSmallRedPacket);
    }

    /**
     * The back arrow takes the same route as the system back key.
     */
    @OnClick({
            R.id.iv_back
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                backToOrderList();
                break;

        }
    }


    @Override
    protected void onTitleBarReady(CommonTitleBar titleBar) {
        super.onTitleBarReady(titleBar);
    }

    @Override
    public void onBackPressed() {
        backToOrderList();
        super.onBackPressed();
    }


    /**
     * Entry types 1 and 7 open the order list and type 3 opens the main screen before this page
     * finishes. Any other value, including the default 0, only finishes the page.
     */
    private void backToOrderList() {
        switch (entryType) {
            case 1:
            case 7:
                OrderNavigator.get().startOrderListActivityBackFreshMine(this, 1);
                break;
            case 3:
                MainActivity.actionStartWithExtra(this, 3);
                break;
            default:
                //do nothing
                break;
        }
        this.finish();
    }


    /**
     * Each handler is delivered on the main thread. Comment, invoice and message events reload the
     * detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSuccess(Event.CommentSuccessEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenReceiptSuccess(Event.OpenReceiptSuccess event) {
        //刷新发票状态
        loadData();
    }

    /**
     * A completed payment leaves the page through the same entry-type routing as back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(Event.PaySuccessEvent event) {
        backToOrderList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUIByMsgEvent(Event.RefreshUIByMsgEvent event) {
        loadData();
    }

    //尊享超优惠支付超时事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipPayOverLimitTimeEvent(Event.VipPayOverLimitTimeEvent event) {
        // Shows the notice only while the page is alive and the detail fragment exists, because
        // the button callback calls into that fragment.
        if (!isActivityFinished() && EmptyUtils.isNotEmpty(detailFragment)) {
            VipCommonDialogFragment.createWithOneButton(
                    event.getMsg(),
                    getString(com.melrevan.buy.R.string.i_known),
                    new DialogViewClickListener() {
                        @Override
                        public void onDialogViewClick(DialogFragment fragment, View view, Bundle args) {
                            detailFragment.payOverLimitTimeEvent();
                        }
                    }
            ).show(getSupportFragmentManager(), "vipPayOverLimitTimeEventFragment");
        }
    }

    //尊享超优惠支付超次数事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipPayOverLimitCountEvent(Event.VipPayOverLimitCountEvent event) {
        // With a message, the fragment is told only after the user taps, and only if its goods
        // view has a normal order. With no message, the fragment is told at once, without that
        // check.
        if (!isActivityFinished() && EmptyUtils.isNotEmpty(detailFragment)) {
            if (event != null && !TextUtils.isEmpty(event.getMsg())) {
                VipCommonDialogFragment.createWithOneButton(
                        event.getMsg(),
                        "我知道了",
                        new DialogViewClickListener() {
                            @Override
                            public void onDialogViewClick(DialogFragment fragment, View view, Bundle args) {
                                if (detailFragment.getGoodsView().hasNormalOrder()) {
                                    detailFragment.payOverLimitCountEvent();
                                }
                            }
                        }
                ).show(getSupportFragmentManager(), "vipPayOverLimitCountEventFragment");
            } else {
                detailFragment.payOverLimitCountEvent();
            }
        }
    }

    /**
     * Fetches the goods or payment detail depending on the page type, and also refreshes the cart,
     * so every reload path here updates both.
     */
    @Override
    public void loadData() {
        if (isGoodsOrder) {
            orderDetailPresenter.getGoodsOrderDetail();
        } else {
            orderDetailPresenter.getPaymentOrderDetail();
        }
        CartManager.getInstance().getCartInfo();
    }

    /**
     * The code is ignored; any refresh request reloads the whole detail.
     */
    @Override
    public void onRefreshOrderDetailUI(int code) {
        loadData();
    }

    /**
     * Read from the intent on each call rather than cached.
     */
    @Override
    public String getOrderId() {
        return getIntent().getStringExtra("extra_orderID");
    }

    @Override
    public void setEmptyViewVisibility(boolean visible) {
        if (!isFinishing()) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * A fragment already under this tag, such as one the FragmentManager restored after
     * recreation, is reused with its listener set again and told to reload. Otherwise a new one is
     * built from the isGoodsOrder field read in initParams, not from the parameter.
     * commitAllowingStateLoss avoids the exception a normal commit throws once state has been
     * saved.
     */
    @Override
    public void setFragment(boolean isGoodsOrder) {
        if (isFinishing()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        detailFragment = (VipAppOrderDetailFragment) fm.findFragmentByTag(VipAppOrderDetailFragment.class.getSimpleName());
        if (EmptyUtils.isNotEmpty(detailFragment)) {
            detailFragment.setOnClickPayListener(this);
            detailFragment.loadData();
        } else {
            detailFragment = VipAppOrderDetailFragment.newInstance(this.isGoodsOrder, getOrderId());
            ft.replace(R.id.ll_container, detailFragment, VipAppOrderDetailFragment.class.getSimpleName());
            ft.commitAllowingStateLoss();
            detailFragment.setOnClickPayListener(this);
        }
    }

    @Override
    public VipSmallRedPacketView getRedPacketView() {
        return mIvOrderDetailSmallRedPacket;
    }


    /**
     * The payment dialog opens only when the shared order's showOrderStatus is "4" and the page
     * came in with entry type 1, 5 or 6. It is posted 500 ms later on the red packet view, so it
     * runs on the main thread.
     */
    @Override
    public void initPayDialogFragment() {
        if (isFinishing()) {
            return;
        }
        if (!"4".equals(VipAppOrderDetailModel.getInstance().getOnLineOrder().showOrderStatus)) {
            return;
        }
        if (entryType == 1
                || entryType == 5
                || entryType == 6) {
            mIvOrderDetailSmallRedPacket.postDelayed(this::showPayDialogFragment, 500L);
        }
    }

    /**
     * Applies only to payment orders. An unpaid order whose timeExpire has passed gets a toast
     * instead of the dialog. A missing goodsOrderID is filled from the first entry of
     * goodsOrderList before the order goes to the payment presenter.
     */
    @Override
    public void showPayDialogFragment() {
        OnLineOrder onLineOrder = VipAppOrderDetailModel.getInstance().getOnLineOrder();
        if (!(onLineOrder instanceof PaymentOrder)) {
            return;
        }
        PaymentOrder paymentOrder = (PaymentOrder) onLineOrder;
        boolean unPay = onLineOrder.getOrderFlowInfo() == OrderFlowType.WAIT_PAY;
        if (unPay && Timer.isExpire(paymentOrder.timeExpire)) {
            AppToast.I.shortToast("订单状态异常");
            return;
        }
        if (TextUtils.isEmpty(paymentOrder.goodsOrderID)) {
            if (paymentOrder.goodsOrderList != null && !CollectionUtils.isEmpty(paymentOrder.goodsOrderList)) {
                paymentOrder.goodsOrderID = paymentOrder.goodsOrderList.get(0).goodsOrderID;
            }
        }
        paymentPresenter.showPaymentDialog(paymentOrder, "CONSUME_GOODS", "superVip");
    }

    @Override
    public boolean showRedPacketEnable() {
        return true;
    }

    @Override
    public boolean isActivityFinished() {
        return this.isFinishing();
    }

    /**
     * The payment dialog is dismissed before the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        if (paymentPresenter != null) {
            paymentPresenter.payDialogDismiss();
        }
        super.onDestroy();
        EventManager.getInstance().unRegister(this);
        VipOrderDialogProvider.getInstance().removeRefreshUICallback();
        // The model is shared, so the order is cleared once no detail page is left, to keep the
        // next detail page from reading it.
        if (--sOpenPageCount <= 0) {
            // Clamps the count so that an extra destroy cannot leave it negative.
            sOpenPageCount = 0;
            VipAppOrderDetailModel.getInstance().setOnLineOrder(null);
        }
    }

    @Override
    public void onClickPay() {
        showPayDialogFragment();
    }

    @Override
    public void refreshAppOrder() {
        // Reloads after a two-second delay, posted on the red packet view so the reload runs on
        // the main thread.
        mIvOrderDetailSmallRedPacket.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 刷新数据
                loadData();
            }
        }, 2000);
    }
}
