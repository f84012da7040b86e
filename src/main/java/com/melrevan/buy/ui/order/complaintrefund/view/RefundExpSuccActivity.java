/*
 * Screen shown after a return refund is submitted. It polls the refund detail every two seconds
 * for up to a minute and shows the tip, the apply info and the balance section. parseIntentValue
 * reads the refund and order numbers and starts the timer. Each tick sends a request, and each
 * non-empty response updates the binding and is cached in refundDetail for openAfterSale. Polling
 * stops when the status equals "114", when the activity is destroyed, or when the minute runs out.
 * The layout's buttons call goToSee, goToOrderDetail and goToWallet through data binding.
 */
package com.melrevan.buy.ui.order.complaintrefund.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.title.TitleLinearLayout;
import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.framework.api.JsonFactory;
import com.melrevan.android.fruit.project.orderdetail.OrderDetailLauncher;
import com.melrevan.android.fruit.project.orderdetail.fruit.FruitDmOrderDetailActivity;
import com.melrevan.buy.R;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.databinding.ActivityExpRefundSuccBinding;
import com.melrevan.buy.model.RefundOrderModel;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.order.aftersale.app.ExpAfterSaleActivity;
import com.melrevan.buy.ui.order.complaintrefund.entity.RefundDetailEntity;
import com.melrevan.buy.ui.user.recharge.ConsumerDetailsActivity;

public class RefundExpSuccActivity extends BaseDataBindingActivity<ActivityExpRefundSuccBinding> {

    private String refundOrderNo;
    private String orderNo;
    private CountDownTimer countDownTimer;

    /**
     * 每隔两秒刷新一次数据
     */
    private final int tickIntervalMs = 2000;

    /**
     * 轮询一分钟
     */
    private final int totalDurationMs = 60000;
    private RefundDetailEntity refundDetail;

    /**
     * The extra keys here must match the ones parseIntentValue reads.
     */
    public static void actionStartWithExtra(Context context, String refundId, String orderNo) {
        Intent intent = new Intent(context, RefundExpSuccActivity.class);
        intent.putExtra("extra_refund_no", refundId);
        intent.putExtra("extra_goodOrderID", orderNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exp_refund_succ;
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBarForCustomLeft("提交成功", new TitleLinearLayout.onLeftImageButtonClickListener() {
            @Override
            public void onLiftClick() {
                onBackPressed();
            }
        });

        // Exposes this activity to the layout so its click attributes can reach the public goTo
        // methods.
        binding.setRefundExpSuccActivity(this);
    }

    @Override
    public void parseIntentValue(Bundle intent) {
        super.parseIntentValue(intent);
        refundOrderNo = intent.getString("extra_refund_no");
        orderNo = intent.getString("extra_goodOrderID");

        // Polling begins as soon as the ids are read, with no user action needed.
        startTask();
    }

    private void startTask() {
        // A 60000 ms timer with 2000 ms ticks gives roughly 30 ticks. onFinish does nothing, so
        // polling just stops when the minute runs out.
        countDownTimer = new CountDownTimer(totalDurationMs, tickIntervalMs) {
            public void onTick(long millisUntilFinished) {
                // Every tick sends a new request whether or not the previous one has answered.
                initData();
            }

            public void onFinish() {

            }
        }.start();
    }

    private void initData() {
        new RefundOrderModel(this).refundDetail(refundOrderNo, new HttpCallback<RefundDetailEntity>() {
            @Override
            public void onSuccess(RefundDetailEntity response) {
                // An empty response leaves the screen and the timer as they were.
                if (response == null || response.getDetail() == null) {
                    return;
                }
                showRefundDetail(response);
            }

            @Override
            public void onFail(int code, HttpError error) {
            }
        });
    }

    private void removeTask() {
        // The timer is null if parseIntentValue never ran, so the guard avoids a crash.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from sending requests and touching the binding after the
        // activity is destroyed.
        removeTask();
    }

    private void showRefundDetail(RefundDetailEntity response) {
        refundDetail = response;
        binding.tvRefundInfo.setVisibility(TextUtils.isEmpty(response.getTip()) ? View.GONE : View.VISIBLE);
        binding.tvRefundInfo.setText(response.getTip());
        binding.tvApplyInfo.setText(response.getApplyInfo());
        binding.layoutBalance.setVisibility(response.isShowBalance() ? View.VISIBLE : View.GONE);
        // A detail status equal to "114" ends polling early.
        if (TextUtils.equals(response.getDetail().getRefundStatus(), "114")) {
            removeTask();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, sends a UI refresh event, opens the order detail for
        // orderNo and then finishes this screen.
        super.onBackPressed();
        EventManager.getInstance().sendRefreshUIByMsg();
        new OrderDetailLauncher(0).launcher(orderNo, false, FruitDmOrderDetailActivity.class);
        finish();
    }

    public void goToSee(View view) {
        AnalyticsTracker.getInstance().trackAppClick("2322_\u9000\u8d27\u6210\u529f&232200002_\u901b\u901b\u5546\u57ce");
        MainActivity.actionStartWithExtra(this, 0);
    }

    public void goToOrderDetail(View view) {
        AnalyticsTracker.getInstance().trackAppClick("2322_\u9000\u8d27\u6210\u529f&232200003_\u67e5\u770b\u8be6\u60c5");
        // checkLogin runs openAfterSale only after its login check passes.
        UserConfig.getInstance().checkLogin(this, () -> openAfterSale());
    }

    public void goToWallet(View view) {
        AnalyticsTracker.getInstance().trackAppClick("2322_\u9000\u8d27\u6210\u529f&232200001_\u67e5\u770b_\u67e5\u770b\u9000\u6b3e\u4ea4\u6613\u660e\u7ec6");
        UserConfig.getInstance().checkLogin(this, () -> ConsumerDetailsActivity.actionStart(this));
    }

    private void openAfterSale() {
        // Opens the main screen on tab index 3 first. If a detail has already arrived, it then
        // opens the after-sale screen for it on top and finishes this one; otherwise this screen
        // stays open.
        MainActivity.actionStartWithExtra(this, 3);
        if (refundDetail != null && refundDetail.getDetail() != null) {
            ExpAfterSaleActivity.actionStartWithExtra(this, JsonFactory.I.toJson(refundDetail.getDetail()));
            finish();
        }
    }
}
