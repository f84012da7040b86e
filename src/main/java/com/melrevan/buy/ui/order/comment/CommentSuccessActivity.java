/*
 * Shows the review success screen for an order identified either by orderId or, for store orders,
 * by orderTicket. Its actions are laid out from a server reply. onCreate binds views and may show
 * the like/feedback dialog. loadData fetches the points earned and whether refund and
 * continue-review actions apply, then sets text, visibility and an Integer tag on the green and
 * grey buttons. onViewClicked reads those tags back to choose between a refund request, the
 * pending review list and the main screen, so the tags set in loadData are what tie the two
 * methods together.
 */
package com.melrevan.buy.ui.order.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.tools.utils.SharedPreferencesUtils;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.OfflineOrderModel;
import com.melrevan.buy.model.entity.OrderCommentSuccessEntity;
import com.melrevan.buy.portal.order.ComplaintType;
import com.melrevan.buy.portal.order.domain.GoodsOrder;
import com.melrevan.buy.portal.store.domain.StoreOrder;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.FirstReturnVerificationDialog;
import com.melrevan.buy.ui.order.complaintrefund.view.GoodsNotSatisfiedActivity;
import com.melrevan.buy.ui.setting.LikeAndFeedbackDialog;

/**
 * 评价成功
 *
 */

public class CommentSuccessActivity extends BaseCoreActivity {

    @BindView(R.id.tv_comment_success_integral)
    TextView tvIntegral;

    @BindView(R.id.tv_comment_success_three_null_one)
    TextView tvThreeNullOne;

    @BindView(R.id.tv_comment_success_three_null_two)
    TextView tvThreeNullTwo;

    @BindView(R.id.rt_order_comment_success_green)
    RoundedTextView rtSuccessGreen;

    @BindView(R.id.rt_order_comment_success_grey)
    RoundedTextView rtSuccessGrey;

    @BindView(R.id.tv_order_comment_success_to_buy)
    TextView tvSuccessToBuy;

    private String orderId;
    private String orderTicket;
    /**
     * Only the four-argument actionStart sets this flag. Otherwise it stays false and the dialog
     * never shows.
     */
    private boolean isPraise = false;

    /**
     * The button tags are compared in onViewClicked. That method also uses 3 as its default for
     * untagged buttons, so 3 matches tagBrowse.
     */
    private final int tagRefund = 1;
    private final int tagContinue = 2;
    private final int tagBrowse = 3;

    /**
     * 2,592,000 seconds, compared against server time divided by 1000.
     */
    private long likeDialogInterval = 30 * 24 * 60 * 60; //30天，单位秒

    /**
     * 跳转到此界面
     */
    public static void actionStart(Context cxt, String orderId, String orderTicket) {
        Intent intent = new Intent(cxt, CommentSuccessActivity.class);
        intent.putExtra("extra_orderID", orderId);
        intent.putExtra("extra_order_ticket", orderTicket);
        cxt.startActivity(intent);
    }

    /**
     * 跳转到此界面，并指定是否可弹出好评反馈弹框
     */
    public static void actionStart(Context cxt, String orderId, String orderTicket, boolean isPraise) {
        Intent intent = new Intent(cxt, CommentSuccessActivity.class);
        intent.putExtra("extra_orderID", orderId);
        intent.putExtra("extra_order_ticket", orderTicket);
        intent.putExtra("extra_is_prarse", isPraise);
        cxt.startActivity(intent);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        if (intent != null) {
            orderId = intent.getStringExtra("extra_orderID");                   //订单ID
            orderTicket = intent.getStringExtra("extra_order_ticket");          //门店订单编号
            isPraise = intent.getBooleanExtra("extra_is_prarse", false);
        }
    }
    @Override
    public int bindLayout() {
        return R.layout.act_order_comment_success;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.order_comment_comment_success_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the BindView fields and attaches the click listeners that route to
        // onViewClicked.
        ButterKnife.bind(this);
        if (isPraise) {
            long lastDate = (long) SharedPreferencesUtils.get(getTheActivity(), "sp_like_start_time", 0L);
            // The dialog shows when no time is stored (0) or when more than likeDialogInterval
            // seconds have passed since the stored time. This is the same rule used in
            // CommentNewSuccessActivity.
            if (lastDate == 0
                    || SystemConfigManager.getCurrServerTime() / 1000 - lastDate > likeDialogInterval) {
                LikeAndFeedbackDialog dialog = LikeAndFeedbackDialog.newInstance();
                dialog.show(getSupportFragmentManager(), FirstReturnVerificationDialog.class.getSimpleName());
            }
        }
    }

    @Override
    public void loadData() {
        AnalyticsTracker.getInstance().trackAppViewScreen("2319_评价成功");
        // Both ids are sent, and one of them may be empty. Only onSuccess changes the views;
        // failure and network errors leave the layout defaults and untagged buttons.
        new OfflineOrderModel(this).orderCommentSuccess(orderId, orderTicket, new HttpCallback<OrderCommentSuccessEntity>() {
            @Override
            public void onSuccess(OrderCommentSuccessEntity entity) {
                // The reply can arrive after the screen is closing, so the views are not touched
                // in that case.
                if (isFinishing()) {
                    return;
                }
                if (entity != null) {
                    //获得的积分
                    tvIntegral.setText(String.format("%s积分", entity.getIntegral()));
                    // The button layout depends on two flags. With refund and comment: green is
                    // refund, grey is continue, and the buy link shows. With refund only: green is
                    // refund, grey is browse, and no link. With comment only: green is continue
                    // and grey is browse. With neither: green is browse and grey is hidden.
                    if (entity.getShowRefundButton()) {
                        rtSuccessGreen.setText(CommentSuccessActivity.this.getString(R.string.three_no_returns));
                        rtSuccessGreen.setTag(tagRefund);
                        // The no-returns tips appear only when a refund is offered.
                        tvThreeNullOne.setVisibility(View.VISIBLE);
                        tvThreeNullTwo.setVisibility(View.VISIBLE);
                        if (entity.getShowCommentButton()) {
                            rtSuccessGrey.setText(CommentSuccessActivity.this.getString(R.string.order_comment_success_continue));
                            rtSuccessGrey.setVisibility(View.VISIBLE);
                            rtSuccessGrey.setTag(tagContinue);
                            tvSuccessToBuy.setVisibility(View.VISIBLE);
                        } else {
                            rtSuccessGrey.setText(CommentSuccessActivity.this.getString(R.string.order_comment_look_for_more));
                            rtSuccessGrey.setTag(tagBrowse);
                            rtSuccessGrey.setVisibility(View.VISIBLE);
                            tvSuccessToBuy.setVisibility(View.GONE);
                        }
                    } else {
                        if (entity.getShowCommentButton()) {
                            rtSuccessGreen.setText(CommentSuccessActivity.this.getString(R.string.order_comment_success_continue));
                            rtSuccessGreen.setTag(tagContinue);
                            rtSuccessGrey.setVisibility(View.VISIBLE);
                            rtSuccessGrey.setText(CommentSuccessActivity.this.getString(R.string.order_comment_look_for_more));
                            rtSuccessGrey.setTag(tagBrowse);
                            tvSuccessToBuy.setVisibility(View.GONE);
                        } else {
                            rtSuccessGreen.setText(CommentSuccessActivity.this.getString(R.string.order_comment_look_for_more));
                            rtSuccessGreen.setTag(tagBrowse);
                            rtSuccessGrey.setVisibility(View.GONE);
                            tvSuccessToBuy.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, HttpError error) {
            }

            @Override
            public void onNetworkError() {
            }
        });
    }

    @OnClick({R.id.rt_order_comment_success_green, R.id.rt_order_comment_success_grey, R.id.tv_order_comment_success_to_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rt_order_comment_success_green:
                Object objectGreen = view.getTag();
                // The default 3 equals tagBrowse, so a tap before the reply arrives, or one on an
                // untagged button, goes to the main screen.
                int tagGreen = 3;
                if (objectGreen != null && objectGreen instanceof Integer) {
                    tagGreen = (int) objectGreen;
                }
                if (tagGreen == tagRefund) {//退款
                    AnalyticsTracker.getInstance().trackAppClick("2319_评价成功&231900003_三无退货");
                    // An empty orderId means a store order, which is identified by orderTicket
                    // instead.
                    if (!TextUtils.isEmpty(orderId)) {//好物订单
                        //传入好物订单号及操作类型请求退货、申请的退货类型、跳转到申请退款页面
                        GoodsOrder goodsOrder = new GoodsOrder();
                        goodsOrder.goodsOrderID = orderId;
                        GoodsNotSatisfiedActivity.actionStartWithExtra(getContext(),
                                goodsOrder, ComplaintType.GOODS_NOT_SATISFIED);
                    } else {//门店订单
                        //传入门店订单号及操作类型请求退货、申请的退货类型、跳转到申请退款页面
                        StoreOrder storeOrder = new StoreOrder();
                        storeOrder.orderTicket = orderTicket;
                        GoodsNotSatisfiedActivity.actionStartWithExtra(getContext(),
                                storeOrder, ComplaintType.GOODS_NOT_SATISFIED);
                    }
                } else if (tagGreen == tagContinue) {//继续评价
                    AnalyticsTracker.getInstance().trackAppClick("2319_评价成功&231900002_继续评价");
                    // Opens the pending review list and closes this screen so it is not left
                    // behind the list.
                    MyOrderCommentListActivity.actionStart(this);
                    finish();
                } else {//逛逛
                    jumpToMainBuy();
                }
                break;
            case R.id.rt_order_comment_success_grey:
                Object objectGrey = view.getTag();
                // The default 3 routes to browse here as well. A tag other than continue or browse
                // does nothing.
                int tagGrey = 3;
                if (objectGrey != null && objectGrey instanceof Integer) {
                    tagGrey = (int) objectGrey;
                }
                if (tagGrey == tagContinue) {//继续评价
                    AnalyticsTracker.getInstance().trackAppClick("2319_评价成功&231900002_继续评价");
                    MyOrderCommentListActivity.actionStart(this);
                    finish();
                } else if (tagGrey == tagBrowse) {//逛逛
                    jumpToMainBuy();
                }
                break;
            case R.id.tv_order_comment_success_to_buy:
                // The buy link does the same as a browse button.
                jumpToMainBuy();
                break;
        }
    }

    /**
     * Logs the click and opens the main screen at index 0 without finishing this screen.
     */
    private void jumpToMainBuy() {
        AnalyticsTracker.getInstance().trackAppClick("2319_评价成功&231900001_去逛逛");
        MainActivity.actionStartWithExtra(this, 0);
    }
}
