/*
 * Shows the review success screen using only values passed in the launching intent. actionStart
 * packs the order fields, the points text and a two-flag array into extras, and parseIntentValue
 * reads them back from the bundle. initView then uses the first flag and the stored like-dialog
 * time to decide whether to show the like/feedback dialog, and uses the second flag to decide
 * whether to show the no-points tips. Both buttons log a click and open the main screen at a tab
 * index; the continue button also opens the pending review list and finishes.
 */
package com.melrevan.buy.ui.order.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melrevan.android.base.BaseDataBindingActivity;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.tools.utils.SharedPreferencesUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.databinding.ActOrderCommentNewSuccessBinding;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.FirstReturnVerificationDialog;
import com.melrevan.buy.ui.setting.LikeAndFeedbackDialog;

/**
 * 评价成功页面
 */

public class CommentNewSuccessActivity extends BaseDataBindingActivity<ActOrderCommentNewSuccessBinding> {

    private String orderType;
    private String orderId;                         //订单ID
    private String orderTicket;                     //门店订单编号
    private String integral;                        //获得积分
    /**
     * initView reads indexes 0 and 1, so any array passed through the extra must have at least two
     * entries.
     */
    private boolean[] praiseFlags = new boolean[2]; //[0]是否可弹出好评反馈弹框，[1]是否获得积分
    /**
     * 30 × 24 × 60 × 60 = 2,592,000 seconds. It is compared against server time converted to
     * seconds.
     */
    private long likeDialogInterval = 30 * 24 * 60 * 60; //30天，单位秒

    public static void actionStart(Context context, String orderType, String orderId, String orderTicket,
                                   String integral, boolean[] praiseFlags) {
        Intent intent = new Intent(context, CommentNewSuccessActivity.class);
        intent.putExtra("extra_orderType", orderType);
        intent.putExtra("extra_orderID", orderId);
        intent.putExtra("extra_order_ticket", orderTicket);
        intent.putExtra("extra_integral", integral);
        // The same key carries a boolean array here but a single boolean in
        // CommentSuccessActivity. It must match the key read in parseIntentValue.
        intent.putExtra("extra_is_prarse", praiseFlags);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_order_comment_new_success;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        initTopBarForLeft("评价成功");
    }

    @Override
    public void parseIntentValue(Bundle bundle) {
        super.parseIntentValue(bundle);
        if (bundle != null) {
            orderType = bundle.getString("extra_orderType");
            orderId = bundle.getString("extra_orderID");
            orderTicket = bundle.getString("extra_order_ticket");
            integral = bundle.getString("extra_integral");
            praiseFlags = bundle.getBooleanArray("extra_is_prarse");
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.setOnClickEvent(this);
        AnalyticsTracker.getInstance().trackAppViewScreen("2319_评价成功");
        if (praiseFlags[0]) {
            long lastDate = (long) SharedPreferencesUtils.get(getTheActivity(), "sp_like_start_time", 0L);
            // Server time is in milliseconds and is divided by 1000 so it can be compared as
            // seconds. For example, a stored 1,000,000 and a current time of 3,600,000,000 ms give
            // 3,600,000 − 1,000,000 = 2,600,000 > 2,592,000, so the dialog shows. A stored 0 means
            // it has never been recorded, and the dialog always shows.
            if (lastDate == 0
                    || SystemConfigManager.getCurrServerTime() / 1000 - lastDate > likeDialogInterval) {
                LikeAndFeedbackDialog dialog = LikeAndFeedbackDialog.newInstance();
                dialog.show(getSupportFragmentManager(), FirstReturnVerificationDialog.class.getSimpleName());
            }
        }
        updateIntegralView(integral, praiseFlags[1]);
    }

    /**
     * 界面修改
     *
     * @param integral  积分数量
     * @param isIntegra 是否获得积分
     */
    private void updateIntegralView(String integral, boolean isIntegra) {
        // A null value keeps the layout's default text. For example, "20" becomes "20积分".
        if (integral != null) {
            binding.tvIntegral.setText(String.format("%s积分", integral));
        }
        //没有获取积分时显示提示
        if (!isIntegra) {
            // The tips are only ever made visible here and are never hidden, so the layout default
            // applies when points were earned.
            binding.tvNoIntegralTipOne.setVisibility(View.VISIBLE);
            binding.tvNoIntegralTipTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 去评价
     */
    public void clickSuccessGreen(View view) {
        AnalyticsTracker.getInstance().trackAppClick("2319_评价成功&231900002_继续评价");
        // The main screen at index 3 is started first, and the review list is started after it;
        // then this screen closes.
        MainActivity.actionStartWithExtra(this, 3);
        MyOrderCommentListActivity.actionStart(this);
        finish();
    }

    /**
     * 去逛逛
     */
    public void clickSuccessBuy(View view) {
        AnalyticsTracker.getInstance().trackAppClick("2319_评价成功&231900001_去逛逛");
        // Unlike the continue button, this does not finish the activity.
        MainActivity.actionStartWithExtra(this, 0);
    }
}
