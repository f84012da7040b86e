/*
 * Wires the QR code screen's views to fields of a QRCodeActivity and sends clicks on ten views to
 * its single onViewClicked method. The constructor looks up each view by id under a root view,
 * which defaults to the activity window's decor view, and fills the activity's fields. unbind
 * reverses this: it nulls those fields and detaches every listener that was set here. A binding is
 * unbound only once, because a second unbind throws. The activity is held here only between
 * construction and unbind.
 */
package com.melrevan.buy.ui.user.qrcode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrevan.android.mine.api.widget.vip.VipPrompView;
import com.melrevan.buy.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private QRCodeActivity activity;

  /**
   * The ten View fields keep the clickable views so unbind can remove their listeners. Seven of
   * these views are not stored on the activity at all.
   */
  private View qrCodeView;

  private View refreshQrCodeView;

  private View userNameLayoutView;

  private View backButtonView;

  private View settingButtonView;

  private View wechatButtonView;

  private View alipayButtonView;

  private View integrationInfoView;

  private View discountCouponInfoView;

  private View rechargeAmountInfoView;

  public QRCodeActivity_ViewBinding(QRCodeActivity activity) {
    // Uses the decor view, so any id in the activity's whole window, including its content layout,
    // can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity activity, View source) {
    this.activity = activity;
    // Each findRequired call throws if the id is missing under source. The typed variants also
    // throw if the view is not of the given class. The quoted description goes into the error
    // message.
    activity.mErrorView = Utils.findRequiredView(source, R.id.ly_error, "field 'mErrorView'");
    activity.mQrCodePic = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_pic, "field 'mQrCodePic'", ImageView.class);
    activity.mUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mUserHead'", ImageView.class);
    activity.ivLevelVip = Utils.findRequiredViewAsType(source, R.id.iv_level_vip, "field 'ivLevelVip'", ImageView.class);
    activity.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tvPhoneNumber'", TextView.class);
    activity.tvIntegration = Utils.findRequiredViewAsType(source, R.id.tv_integration, "field 'tvIntegration'", TextView.class);
    activity.tvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon, "field 'tvDiscountCoupon'", TextView.class);
    activity.tvRechargeText = Utils.findRequiredViewAsType(source, R.id.tv_recharge_text, "field 'tvRechargeText'", TextView.class);
    activity.tvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'", TextView.class);
    // Reused for each clickable view. The view is looked up once, cast into the activity field
    // where there is one, kept in a field for unbind, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_qr_code, "field 'tvQrCode' and method 'onViewClicked'");
    activity.tvQrCode = Utils.castView(view, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
    qrCodeView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable it
    // posts to the view has run. So a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method with the clicked view, so onViewClicked must tell
        // them apart by view id.
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refersh_qr_code, "field 'tvRefreshQrCode' and method 'onViewClicked'");
    activity.tvRefreshQrCode = Utils.castView(view, R.id.tv_refersh_qr_code, "field 'tvRefreshQrCode'", TextView.class);
    refreshQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvUserCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_user_code_tip, "field 'tvUserCodeTip'", TextView.class);
    activity.bgLayout = Utils.findRequiredViewAsType(source, R.id.rl_qr_code_bg, "field 'bgLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.layout_user_info, "field 'userNameLayout' and method 'onViewClicked'");
    activity.userNameLayout = Utils.castView(view, R.id.layout_user_info, "field 'userNameLayout'", LinearLayout.class);
    userNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.flVipTip = Utils.findRequiredViewAsType(source, R.id.fl_vip_tip, "field 'flVipTip'", VipPrompView.class);
    // From here on, views bound only for their click are not stored on the activity. This binding
    // holds the only reference used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btn, "method 'onViewClicked'");
    settingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
    wechatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "method 'onViewClicked'");
    alipayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_integration_info, "method 'onViewClicked'");
    integrationInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_discount_coupon_info, "method 'onViewClicked'");
    discountCouponInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_recharge_amount_info, "method 'onViewClicked'");
    rechargeAmountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.activity first makes any later unbind throw. The fields below are still reset
    // through the local copy.
    QRCodeActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    // Nulling the activity's fields releases its references to the views while the activity
    // instance lives on.
    activity.mErrorView = null;
    activity.mQrCodePic = null;
    activity.mUserHead = null;
    activity.ivLevelVip = null;
    activity.tvPhoneNumber = null;
    activity.tvIntegration = null;
    activity.tvDiscountCoupon = null;
    activity.tvRechargeText = null;
    activity.tvRechargeAmount = null;
    activity.tvQrCode = null;
    activity.tvRefreshQrCode = null;
    activity.tvUserCodeTip = null;
    activity.bgLayout = null;
    activity.userNameLayout = null;
    activity.flVipTip = null;

    // Each anonymous listener captures the activity, so it is removed from its view before the
    // view field is nulled.
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    refreshQrCodeView.setOnClickListener(null);
    refreshQrCodeView = null;
    userNameLayoutView.setOnClickListener(null);
    userNameLayoutView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    settingButtonView.setOnClickListener(null);
    settingButtonView = null;
    wechatButtonView.setOnClickListener(null);
    wechatButtonView = null;
    alipayButtonView.setOnClickListener(null);
    alipayButtonView = null;
    integrationInfoView.setOnClickListener(null);
    integrationInfoView = null;
    discountCouponInfoView.setOnClickListener(null);
    discountCouponInfoView = null;
    rechargeAmountInfoView.setOnClickListener(null);
    rechargeAmountInfoView = null;
  }
}
