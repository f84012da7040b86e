/*
 * Lists the user agreements and policies. Clicking a row opens a web page whose address comes from
 * H5UrlConfig's default configuration. Most rows go to WebViewActivity with a page title, and four
 * go to the hybrid web view through H5Navigator without a title. The title bar is enabled in
 * onPreLoad, its text is set in initView, and the layout is given by bindLayout. initParams and
 * loadData add nothing to their base behavior.
 */
package com.melrevan.buy.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.hybrid.api.H5Navigator;
import com.melrevan.buy.R;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.core.analytics.AnalyticsTracker;

/**
 * UserAgreementActivity
 */
public class UserAgreementActivity extends BaseCoreActivity {
    /**
     * Takes a BaseCoreActivity, so the new screen is always started from an Activity context.
     */
    public static void actionStart(BaseCoreActivity baseCoreActivity) {
        baseCoreActivity.startActivity(new Intent(baseCoreActivity, UserAgreementActivity.class));
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        // The title bar enabled here is the one that receives the text set in initView.
        setEnableTitleBar(true);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);

    }

    @Override
    public int bindLayout() {
        return R.layout.act_user_agreement;
    }

    @Override
    public void initView() {
        super.initView();
        // The title text comes from a string resource, so it follows the app's locale.
        setTitle(getResources().getString(R.string.user_agreement));
    }

    @Override
    public void loadData() {


    }

    /**
     * Clicks are routed by view id. An id without a matching case falls through to default and
     * does nothing.
     */
    @OnClick({2131298138, 2131298136, 2131298137, 2131298130, 2131298139, 2131298135, 2131298134, 2131298131,
            2131298133, 2131298175, 2131298174, 2131298172, 2131298176, 2131298132, 2131298128, 2131298162, 2131298129})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Each of the first three cases logs the same login/register-page click event before
            // opening its page, whichever of those rows was tapped.
            case R.id.rl_pagoda_user_server://用户使用协议
                AnalyticsTracker.getInstance().trackAppClick("2001_登录/注册页" + "&" + "200100003_阅读用户服务_百果园用户服务条款");
                // Most WebViewActivity rows pass this same shared title string.
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getServiceTermURL(), "规则与协议");
                break;
            // Rows opened through H5Navigator pass only the address, with no page title.
            case R.id.rl_pagoda_user_private://个人信息保护
                AnalyticsTracker.getInstance().trackAppClick("2001_登录/注册页" + "&" + "200100003_阅读用户服务_百果园用户服务条款");
                H5Navigator.get().startHybridWebViewActivity(this, H5UrlConfig.getDefault().getPrivacyURL());
                break;
            case R.id.rl_pagoda_user_return://退货退款规则
                AnalyticsTracker.getInstance().trackAppClick("2001_登录/注册页" + "&" + "200100003_阅读用户服务_百果园用户服务条款");
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getRefundURL(), "规则与协议");
                break;
            // The rows from here on open their pages without logging an analytics event.
            case R.id.rl_user_convention:
                //规则与协议
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getConventionURL(), "规则与协议");
                break;
            //充值说明
            case R.id.rl_user_recharge_info:
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getUserRechargeRegulationURL(), "规则与协议");
                break;
            case R.id.rl_pgd_third_party_info:
                // Unlike most rows, this one passes its own page title.
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getSdkSharingInformationListURL(), "第三方信息共享清单");
                break;
            case R.id.rl_user_invoice_info:
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getInvoiceRegulationURL(), "规则与协议");
                break;
            case R.id.rl_pagoda_prepaid_card_manage:
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getPrepaidCardRegulationURL(), "规则与协议");
                break;
            case R.id.rl_pagoda_user_shopping://无忧购物政策
                // Opens in the hybrid web view, like the privacy rows.
                H5Navigator.get().startHybridWebViewActivity(this, H5UrlConfig.getDefault().getPrivacyShop());
                break;
            case R.id.rl_pagoda_member_serve://会员服务协议
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getVipMemberServiceURL(), "规则与协议");
                break;
            //电子户开户协议及免密代扣授权协议
            case R.id.rl_pagoda_e_account_fast_pay:
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getElectricAccountAgreementURL(), "规则与协议");
                break;
            //上海浦东发展银行个人电子账户服务协议
            case R.id.rl_shanghai_bank_person_e_account_serve:
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getShanghaiPudongDevelopmentBankAgreementURL(), "规则与协议");
                break;
            //超时补偿优惠券使用协议
            case R.id.rl_pagoda_overtime_compensate:
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getOvertimeCompensationCouponAgreementURL(), "规则与协议");
                break;
            case R.id.rl_user_info:
                // This row also passes its own title instead of the shared one.
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getPersonalInformationListURL(), "个人信息清单");
                break;
            //推荐算法
            case R.id.rl_user_recommend_algorithm:
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getRecommendedAlgorithmRegulationURL(), "规则与协议");
                break;
            //会员钱包使用协议
            case R.id.rl_pagoda_member_serve_wallet:
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getMemberWalletAgreementURL(), "规则与协议");
                break;
            //会费资金托管协议
            case R.id.rl_pagoda_member_money_custody:
                WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getDuesFundsCustodyAgreementURL(), "规则与协议");
                break;
            case R.id.rl_pagoda_user_extended://个人信息保护
                // Uses the same hybrid path as the other privacy row, but with a different address
                // from H5UrlConfig.
                H5Navigator.get().startHybridWebViewActivity(this, H5UrlConfig.getDefault().getPrivacyExtend());
                break;
            case R.id.rl_pagoda_user_login_private://登录可跳转隐私协议webView
                // Opens the login privacy address in the hybrid web view.
                H5Navigator.get().startHybridWebViewActivity(this, H5UrlConfig.getDefault().getPrivacyLogin());
                break;
            default:
                break;
        }
    }
}
