/*
 * First screen of closing an account: it shows the user's masked phone number and a warning, and
 * submits the closing request. initView creates the AvoidAmountApi that the next-step click uses,
 * so that click must come after initView. The result chooses the next screen: success opens
 * CancellationMsgActivity, a refusal opens CancellationResultActivity with the returned entity,
 * and a failure only closes the loading dialog.
 */
package com.melrevan.buy.ui.account.cancellation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.model.AvoidAmountApi;
import com.melrevan.buy.model.entity.LogoffResultEntity;
import com.melrevan.buy.utils.PhoneUtils;

public class CancellationAccountActivity extends BaseCoreActivity {

  @BindView(R.id.tv_cancellation_account)
  TextView tvCancellationAccount;
  @BindView(R.id.tv_cancel_tips)
  TextView tvCancelTips;
  /**
   * Created in initView and used only by the next-step click.
   */
  private AvoidAmountApi presenter;

  public static void actionStart(BaseCoreActivity context) {
    Intent intent = new Intent(context,CancellationAccountActivity.class);
    context.startActivity(intent);
  }

  @Override
  public void onPreLoad(Bundle savedInstanceState) {
    super.onPreLoad(savedInstanceState);
    setEnableTitleBar(true);
    AnalyticsTracker.getInstance().trackAppViewScreen("2417_注销");
  }

  @Override
  public void initParams(Intent intent) {
    super.initParams(intent);
  }

  @Override
  public int bindLayout() {
    return R.layout.act_cancellation_account;
  }

  @Override
  public void initView() {
    super.initView();
    setTitle("注销账号");
    presenter = new AvoidAmountApi(this);
    String phoneNumber = UserConfig.getInstance().getPhoneNumber();
    // The layout's own text serves as the format pattern, and its placeholder receives the number
    // from getFixedPhoneNumberInCenter; a second placeholder in that text would make format throw.
    tvCancellationAccount
        .setText(String.format(tvCancellationAccount.getText().toString(), PhoneUtils.getFixedPhoneNumberInCenter(phoneNumber)));
    // Html.fromHtml parses the font tag, so only the leading asterisk is red.
    tvCancelTips.setText(Html.fromHtml("<font color=#FF0000>*</font>请确保所有交易已完结且无纠纷，账号删除后的历史交易可能产生的退款等将视为自动放弃"));
  }

  @Override
  public void loadData() {

  }

  @OnClick({R.id.tv_next_page, R.id.tv_cancellation_agreement})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_next_page:
        AnalyticsTracker.getInstance().trackAppClick("2417_注销&241700001_下一步");
        // Each callback path (success, server failure and network error) dismisses this loading
        // dialog, so it cannot stay on screen after the request ends.
        showLoadingDialog();
        presenter.submitLogoff("N", UserConfig.getInstance().getUserId(), "", "", new HttpCallback<LogoffResultEntity>() {
          @Override
          public void onSuccess(LogoffResultEntity result) {
            dismissLoadingDialogMaybeDelayed();
            Logger2.debug("CancellationReasonActivity", result.toString());

            // isLogoffSuccess alone decides between the success page and the failure page, and
            // only the failure page receives the result.
            if (result.isLogoffSuccess()) {
              //拉起注销账号成功页面
              CancellationMsgActivity.actionStart(getTheActivity());
            } else {
              //拉起注销失败页面
              CancellationResultActivity.actionStart(getTheActivity(), result);
            }
          }

          @Override
          public void onFail(int code, HttpError error) {
            // A server failure is only logged, so the user stays on this screen with no message
            // shown from here.
            dismissLoadingDialogMaybeDelayed();
            Logger2.debug("CancellationReasonActivity", error.toString());
          }

          @Override
          public void onNetworkError() {
            dismissLoadingDialogMaybeDelayed();
          }
        });

        break;
      case R.id.tv_cancellation_agreement:
        AnalyticsTracker.getInstance().trackAppClick("2417_注销&241700002_用户注销协议");
        // Opens the closing agreement in the in-app web view, at the URL supplied by H5UrlConfig.
        WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getLogoffAgreementURL(),"用户注销页");
        break;
    }
  }
}
