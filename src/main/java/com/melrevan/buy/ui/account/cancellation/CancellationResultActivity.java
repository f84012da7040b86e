/*
 * Shows the outcome of an account-cancellation request, which arrives as a serialized entity. On
 * success it logs the user out, sends a request to delete all collected stores, and counts down
 * from five before opening the main screen. On failure it shows a sorry image and texts, hides the
 * countdown, and adds a reason-list fragment built from the same extras. A Timer drives the
 * countdown and hands each tick to a handler. Every exit path cancels that timer first: the back
 * key, the title-bar back, the end of the countdown and destroy.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.basic.widget.CommonTitleBar;
import com.melrevan.android.thread.WeakHandler;
import com.melrevan.buy.R;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.model.AvoidAmountApi;
import com.melrevan.buy.model.entity.LogoffResultEntity;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.utils.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description 注销账号页面
 */
public class CancellationResultActivity extends BaseCoreActivity {

    @BindView(R.id.tv_count_down_time)
    TextView tvCountDownTime;
    @BindView(R.id.iv_reason_status)
    ImageView ivReasonStatus;
    @BindView(R.id.tv_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.tv_status_content)
    TextView tvStatusContent;

    /**
     * Seconds left. The handler shows this value and then decrements it, so it reaches zero one
     * tick after the last value shown.
     */
    private int countDown = 5;

    private Timer countDownTimer;

    private LogoffResultEntity logoffResult;

    /**
     * This is how the "data" extra read by initParams gets supplied. initView dereferences that
     * extra, so starting the screen without it fails.
     */
    public static void actionStart(BaseCoreActivity context, LogoffResultEntity entity) {
        Intent intent = new Intent(context, CancellationResultActivity.class);
        intent.putExtra("data",entity);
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
        logoffResult = (LogoffResultEntity) intent.getSerializableExtra("data");
    }

    @Override
    public int bindLayout() {
        return R.layout.act_cancellation_result;
    }

    /**
     * Skips the default back handling. It stops the timer so no tick fires after leaving, then
     * routes to MainActivity.
     */
    @Override
    public void onBackPressed() {
        cancelCountDown();
        dispatchActivity(MainActivity.class);
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("注销账号");
        getCommonTitleBar().setCallback(new CommonTitleBar.TitleBarCallback() {
            @Override
            public boolean onClickBack() {
                cancelCountDown();
                dispatchActivity(MainActivity.class);
                return true;
            }
        });

        if (logoffResult.isLogoffSuccess()){
            logout();
            startCountDown();
            // Both callbacks are empty, so the result of the deletion never affects this screen.
            new AvoidAmountApi(this).deleteAllCollectStore(new HttpCallback<Object>() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onFail(int errorType, HttpError exception) {

                }
            });
        }else {
            ivReasonStatus.setImageDrawable(getResources().getDrawable(R.drawable.cancellation_def_sorry));
            ViewUtils.setViewText("CoreFragmentActivity", tvStatusTitle, "抱歉，无法注销");
            ViewUtils.setViewText("CoreFragmentActivity", tvStatusContent, "很抱歉，由于以下原因，导致账户无法注销");
            ViewUtils.setViewVisibility("CoreFragmentActivity", tvCountDownTime, View.GONE);
            // Passes on all the extras, so the fragment receives the same "data" entity.
            // commitAllowingStateLoss lets the add go through even after state has been saved.
            CancelReasonListFragment fragment = (CancelReasonListFragment) CancelReasonListFragment.newInstance(CancelReasonListFragment.class, getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_reason_container, fragment)
                    .commitAllowingStateLoss();

        }
    }

    /**
     * Timing example: the text shows 5 at once. At 1s the handler shows 5 and drops to 4. From 2s
     * to 5s it shows 4, 3, 2 and 1, leaving 0. At 6s it sees zero, cancels the timer and opens the
     * main screen.
     */
    private void startCountDown() {
        if (tvCountDownTime != null) {
            tvCountDownTime.setText(Html.fromHtml(String.format("<font color=#008C3C>%s秒</font>后返回首页", countDown)));
        }

        final WeakHandler handler = new WeakHandler(msg -> {
            if (countDown == 0) {
                cancelCountDown();
                MainActivity.actionStart(this);
                return true;
            }
            if (tvCountDownTime != null) {
                tvCountDownTime.setText(Html.fromHtml(String.format("<font color=#008C3C>%s秒</font>后返回首页", countDown)));
            }
            countDown--;
            return false;
        });

        // The task runs on the Timer's own thread, so it only sends a message and leaves view
        // changes to the handler callback.
        TimerTask task = new TimerTask() {
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        // A daemon timer whose first run comes after one second, then once every second until it
        // is cancelled.
        countDownTimer = new Timer(true);
        countDownTimer.schedule(task, 1000, 1000);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {
        cancelCountDown();
        super.onDestroy();
    }

    /**
     * Nulls the field after cancelling, so repeat calls from the several exit paths do nothing.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void logout() {
        AppCore.getAppFramework().getLoginManager().reqLoginOut(this, null);
    }
}
