/*
 * Shows the refund-success screen and carries out the navigation chosen on it. onCreate sets the
 * layout, binds views with ButterKnife, picks the title and button labels from the refund type in
 * the launching intent, and then asks RefundSuccPresenter to fill the screen. The presenter calls
 * back through the View methods here to read the intent, set texts, toggle views, open the order
 * or after-sale screens, or offer the rating dialog. actionStartWithExtra writes three extras
 * under the keys the getters read, so the two must stay in step.
 */
package com.melrevan.vip.ui.order.complaintrefund.threenull.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.tools.utils.SharedPreferencesUtils;
import com.melrevan.android.ui.text.RoundedTextView;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.presenter.BasePresenter2;
import com.melrevan.buy.basic.ui.MVPBaseActivity;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.portal.order.domain.RefundSuccInfo;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.order.complaintrefund.view.FirstReturnVerificationDialog;
import com.melrevan.buy.ui.setting.LikeAndFeedbackDialog;
import com.melrevan.buy.ui.user.recharge.ConsumerDetailsActivity;
import com.melrevan.vip.ui.main.VipMainActivity;
import com.melrevan.vip.ui.order.aftersale.app.VipAppAfterSaleActivity;
import com.melrevan.vip.ui.order.complaintrefund.threenull.contract.VipRefundSuccContract;
import com.melrevan.vip.ui.order.complaintrefund.threenull.presenter.RefundSuccPresenter;
import com.melrevan.vip.ui.order.detail.app.VipAppOrderDetailActivity;

import java.util.concurrent.TimeUnit;

public class VipRefundSuccActivity extends MVPBaseActivity implements VipRefundSuccContract.View {

  /**
   * Set by newPresenter and used by initData and onClick, so initData relies on newPresenter
   * having run before it.
   */
  private RefundSuccPresenter refundSuccPresenter;

  @BindView(R.id.rl_top_bar_white_title)
  TextView titleTv;

  @BindView(R.id.tv_refund_info)
  TextView tvRefundInfo;

  @BindView(R.id.tv_refund_apply_info)
  TextView tvRefundAppyInfo;

  @BindView(R.id.btn_return_homepage)
  RoundedTextView tvGoToHome;

  @BindView(R.id.btn_search_order)
  RoundedTextView tvGoToOrder;

  @BindView(R.id.tv_check_wallet)
  ImageView tvRefundShowWallet;

  private Unbinder unbinder;
  /**
   * Refund type from the intent: 1 selects the after-sale labels, and any other value selects the
   * three-null labels.
   */
  private int viewType = 1;
  // 显示好评弹窗的间隔秒数(低于此时间不显示，30天)
  private final long likeDialogIntervalSeconds = TimeUnit.DAYS.toSeconds(30);

  @Override
  protected BasePresenter2 createPresenter() {
    return newPresenter();
  }

  /**
   * Stores the presenter in the field as well as returning it, so the activity can call
   * RefundSuccPresenter methods without casting the base type.
   */
  protected RefundSuccPresenter newPresenter() {
    refundSuccPresenter = new RefundSuccPresenter();
    return refundSuccPresenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_refund_succ);
    // Binding must follow setContentView because the views are searched under the decor view;
    // setupTexts then writes to the bound fields.
    unbinder = ButterKnife.bind(this);
    setupTexts();
    initData();
  }

  @Override
  public void onBackPressed() {
    // Does not call super; it sends a UI refresh message and then finishes, and the back button is
    // routed here so both exits behave alike.
    EventManager.getInstance().sendRefreshUIByMsg();
    finish();
  }

  private void setupTexts() {
    viewType = getCurrentViewTypeFromIntent();
    // The getter defaults to 1 when the extra is missing, so an intent without a type shows the
    // after-sale wording.
    if (viewType == 1) {
      titleTv.setText(R.string.vip_refund_succ_title);
      tvGoToOrder.setText(R.string.vip_go_to_order_detail_after_sale);
      tvGoToHome.setText(R.string.vip_go_to_home_page);
    } else {
      titleTv.setText(R.string.vip_refund_succ_title_three_null);
      tvGoToOrder.setText(R.string.vip_go_to_order_detail);
      tvGoToHome.setText(R.string.vip_go_to_home_page_buy);
    }
  }

  private void initData() {
    refundSuccPresenter.showRefundSuccView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // unbinder stays null if onCreate ended before bind, and this check keeps onDestroy from
    // throwing in that case.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @OnClick({R.id.btn_return_homepage, R.id.btn_search_order, R.id.btn_back, R.id.tv_check_wallet})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        onBackPressed();
        break;
      // Passes extra 0 to the VIP main screen; this screen is not finished here.
      case R.id.btn_return_homepage:
        // 返回首页
        VipMainActivity.actionStartWithExtra(VipRefundSuccActivity.this, 0);
        break;
      // Launches the main screen with extra 3 first, then lets the presenter, if there is one,
      // drive the move to the refund detail; with no presenter only the main screen opens.
      case R.id.btn_search_order:
        // 查看订单详情
        AnalyticsTracker.getInstance().trackAppClick("2322_退货成功&232200003_查看详情");
        MainActivity.actionStartWithExtra(VipRefundSuccActivity.this, 3);
        if (refundSuccPresenter != null) {
          refundSuccPresenter.moveToCompalintRefundDetail();
        }
        break;
      case R.id.tv_check_wallet:
        // The wallet screen is opened from a callback handed to checkLogin, which decides whether
        // and when it runs.
        UserConfig.getInstance().checkLogin(this, () -> {
          ConsumerDetailsActivity.actionStart(this);
        });
        break;
      default:
        break;
    }
  }

  /**
   * The keys written here must match the three getters below; type is read back with 1 as its
   * default.
   */
  public static void actionStartWithExtra(Context context, RefundSuccInfo refundSuccInfo, String goodsOrderId, int type) {
    Intent intent = new Intent(context, VipRefundSuccActivity.class);
    intent.putExtra("extra_refundSuccInfo", refundSuccInfo);
    intent.putExtra("extra_goodOrderID", goodsOrderId);
    intent.putExtra("extra_order_refund_type", type);
    context.startActivity(intent);
  }

  @Override
  public void showRefundTip(String tip) {
    tvRefundInfo.setText(tip);
  }

  @Override
  public RefundSuccInfo getRefundSuccInfoFromIntent() {
    return getIntent().getParcelableExtra("extra_refundSuccInfo");
  }

  @Override
  public String getGoodsOrderIDFromIntent() {
    return getIntent().getStringExtra("extra_goodOrderID");
  }

  @Override
  public int getCurrentViewTypeFromIntent() {
    return getIntent().getIntExtra("extra_order_refund_type", 1);
  }

  @Override
  public void moveComplaintRefundDetail(String goodsOrderId) {
    // Starts the main screen with extra 3, then the after-sale screen for goodsOrderId, then
    // finishes so this screen is not returned to.
    MainActivity.actionStartWithExtra(VipRefundSuccActivity.this, 3);
    VipAppAfterSaleActivity.actionStartWithExtra(VipRefundSuccActivity.this, goodsOrderId);
    this.finish();
  }

  @Override
  public void moveOrderDetail(String orderId) {
    VipAppOrderDetailActivity.actionStartWithExtra(VipRefundSuccActivity.this, true, orderId, 7);
    this.finish();
  }

  @Override
  public void setRefundInfoVisibility(boolean visibility) {
    // Hides with GONE, so the text takes no layout space when false.
    tvRefundInfo.setVisibility(!visibility ? View.GONE : View.VISIBLE);
  }

  @Override
  public void showLikeAndFeedbackDialog() {
    // The stored time is compared with server time divided by 1000, so it is kept in seconds; a
    // missing value reads as 0 and always shows the dialog.
    long likeStartTime = (long) SharedPreferencesUtils.get(this, "sp_like_start_time", 0L);
    // 从未记录或超过间隔时间时显示好评弹窗
    if (likeStartTime == 0L
        || SystemConfigManager.getCurrServerTime() / 1000L - likeStartTime > likeDialogIntervalSeconds) {
      // Example: a stored 1,000,000 s and a server time of 3,600,000,000 ms give 3,600,000 −
      // 1,000,000 = 2,600,000 s, which is above the 2,592,000 s of 30 days, so the dialog shows;
      // at exactly 2,592,000 s it does not.
      LikeAndFeedbackDialog.newInstance()
          .show(getSupportFragmentManager(), FirstReturnVerificationDialog.class.getSimpleName());
    }
  }

  @Override
  public void showBalanceButtonVisable(boolean visable) {
    // Same rule as the refund info text: false means GONE, true means VISIBLE.
    tvRefundShowWallet.setVisibility(!visable?View.GONE : View.VISIBLE);
  }

  @Override
  public void showApplyInfo(String applyInfo) {
    tvRefundAppyInfo.setText(applyInfo);
  }
}
