/*
 * Runs the account recharge screen: a balance header sits above a three-page pager of online
 * recharge, card and voucher fragments, and a tab strip is tied to that pager. On load, the wallet
 * balance comes from AccountManager and the background banner from ConfigModel. The last balance
 * is cached in lastBalance so that tapping the balance label can open the coin description popup.
 * Freeze-deposit and open-account button data arrive through the public show methods, which keep
 * depositAmount and bizAccountOpenBtn for later taps. Finishing the screen may relaunch
 * MainActivity, depending on which activity sits below it.
 */
package com.melrevan.buy.ui.user.recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.melrevan.android.appui.statusbarview.StatusBarLinearLayout;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.basic.ui.BaseCoreFragment;
import com.melrevan.android.basic.widget.img.AutoFitImageView;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.common.ui.ActivityFeatureExecutor;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.netstatecontrol.NetConnectivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.mine.recharge.RechargeFruitValueDescPopup;
import com.melrevan.android.pay.center.bean.Balance;
import com.melrevan.android.tools.utils.KeyboardUtils2;
import com.melrevan.android.tools.utils.PriceUtils;
import com.melrevan.android.ui.container.SuperRelativeLayout;
import com.melrevan.android.ui.container.SuperViewPager;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.common.widget.EnhanceTabLayout;
import com.melrevan.buy.component.router.SchemeActivity;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.event.EventManager;
import com.melrevan.buy.model.ConfigModel;
import com.melrevan.buy.portal.account.AccountManager;
import com.melrevan.buy.portal.account.domain.BizAccount;
import com.melrevan.buy.portal.content.domain.BannerContent;
import com.melrevan.buy.proxybridge.business.BusinessRouter;
import com.melrevan.buy.ui.main.core.MainActivity;
import com.melrevan.buy.ui.receipt.RechargeOrderListActivity;
import com.melrevan.buy.ui.user.recharge.adapter.RechargePagerAdapter;
import com.melrevan.buy.ui.user.recharge.fragment.DeliciousCardFragment;
import com.melrevan.buy.ui.user.recharge.fragment.RechargeOnlineFragment;
import com.melrevan.buy.ui.user.recharge.fragment.RechargeVoucherFragment;
import com.melrevan.buy.utils.ActivityAssist;
import com.melrevan.buy.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RechargeActivity extends BaseCoreActivity {

    /**
     * Starts the screen with no extras and no flags, so the context should be an Activity;
     * otherwise use actionStart2.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    public static void actionStart2(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @BindView(R.id.label_balance)
    TextView mLableBalance;

    @BindView(R.id.cvp_recharge_content)
    SuperViewPager customViewPager;

    @BindView(R.id.tv_recharge_balance)
    TextView balanceTv;
    /**
     * Set on every successful balance response, including a null one, which clears it; the
     * balance-label click reads it and does nothing while it is null.
     */
    private Balance lastBalance;

    @BindView(R.id.charge_tv_freeze_money_number)
    TextView tvFreezeMoneyNumber;

    @BindView(R.id.linear_recharge_open_electronic_account)
    LinearLayout linearOpenEAGetGift;

    @BindView(R.id.tv_recharge_open_electronic_account)
    TextView tvOpenEAGetGift;

    @BindView(R.id.tabs)
    EnhanceTabLayout magicIndicator;

    private final String TAG = "RechargeActivity";

    /**
     * The order must match the fragments added in initView, because the adapter pairs titles with
     * fragments by index and onPageSelected tracks pages 1 and 2 by position.
     */
    private String[] tabTitles = new String[]{
            "在线充值", "好吃卡", "代金券"
    };

    /**
     * Index 0 must stay the RechargeOnlineFragment, since refreshData casts fragments.get(0) to
     * that type.
     */
    private List<BaseCoreFragment> fragments = new ArrayList<>();

    @BindView(R.id.ll_common_empty_data)
    LinearLayout mEmptyView;

    @BindView(R.id.rl_top)
    SuperRelativeLayout rlTop;

    @BindView(R.id.top)
    StatusBarLinearLayout statusBarLinearLayout;

    @BindView(R.id.iv_bg_content)
    AutoFitImageView ivBgContent;

    private ConfigModel configModel;

    /**
     * Assigned only by showDepositValue when a nonzero deposit arrives; showDepositAmount formats
     * whatever value is here, which is still null if none came.
     */
    private String depositAmount;

    /**
     * The supportDismiss flag travels in the intent extras, which initView forwards to the online
     * and card fragments but not to the voucher fragment.
     */
    public static void actionStartWithExtra(Context context, boolean support) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("supportDismiss", support);
        context.startActivity(intent);
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState, ActivityFeatureExecutor featureExecutor) {
        super.onPreLoad(savedInstanceState, featureExecutor);
        featureExecutor.setStatusBarTranslucent(1);
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        // configModel must exist before loadData, which uses it for the banner request.
        configModel = new ConfigModel(getTheActivity());
        AnalyticsTracker.getInstance().trackAppViewScreen("2408_我的账户页");
        // This timer start pairs with trackTimerEnd in onDestroy under the same screen name.
        AnalyticsTracker.getInstance().trackTimerStart();
        ActivityAssist.assistActivity(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 进入页面隐藏键盘
        PhoneUtils.hideSoftKeyBoard(customViewPager);
        dismissLoadingDialogMaybeDelayed();
    }

    @Override
    public void onDestroy() {
        Logger2.debug(TAG, "onDestroyView...");
        EventManager.getInstance().unRegister(this);
        KeyboardUtils2.hideSoftInput(customViewPager);
        AnalyticsTracker.getInstance().trackTimerEnd("2408_我的账户页");
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        mEmptyView.setVisibility(View.GONE);

        // The first two fragments receive the launching intent's extras, so flags such as
        // supportDismiss reach them; the voucher fragment gets null arguments.
        fragments.add((BaseCoreFragment) RechargeOnlineFragment.newInstance(RechargeOnlineFragment.class, getIntent().getExtras()));
        fragments.add((BaseCoreFragment) DeliciousCardFragment.newInstance(DeliciousCardFragment.class, getIntent().getExtras()));
        fragments.add((BaseCoreFragment) RechargeVoucherFragment.newInstance(RechargeVoucherFragment.class, null));

        // A limit of 3 with only three pages means the pager keeps every page's fragment alive
        // instead of destroying off-screen ones while swiping.
        customViewPager.setOffscreenPageLimit(3);
        customViewPager.setAdapter(new RechargePagerAdapter(getSupportFragmentManager(),
                fragments, Arrays.asList(tabTitles)));
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 0 (online recharge) sends no click event; only the card and
                // voucher pages are tracked.
                if (position == 1) {
                    AnalyticsTracker.getInstance().trackAppClick("2408_我的账户页&240800004_好吃卡");
                } else if (position == 2) {
                    AnalyticsTracker.getInstance().trackAppClick("2408_我的账户页&240800005_代金券");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        for (String tabTitle : tabTitles) {
            magicIndicator.addTab(tabTitle);
        }

        // Tabs are added from the same title array before linking, so the tab count equals the
        // page count.
        magicIndicator.setupWithViewPager(customViewPager);
    }

    public void initNetErrorView() {
        // Guards against a call made before the views are bound or after they are unbound.
        if (mEmptyView == null) {
            return;
        }
        final boolean isNetConnected = NetConnectivity.getConnectivityManager().isConnected();
        mEmptyView.setVisibility(!isNetConnected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {
        // refreshData, not only the balance: the online tab's amounts load nowhere else on start
        refreshData();
        configModel.getCommonBannerConfig("rechargePage", new HttpCallback<BannerContent>() {

            @Override
            public void onSuccess(BannerContent bannerContent) {
                // Only a non-empty picture URL replaces the background; an empty picture, a
                // failure or a network error all leave the layout's default image.
                if (!TextUtils.isEmpty(bannerContent.pic)) {
                    ivBgContent.builder().loadImageDef(bannerContent.pic).build();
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

    public void refreshBalance() {
        AccountManager.getInstance().getAccountBalanceInfo(this, "Y",
                "N", "N", new HttpCallback<Balance>() {
                    @Override
                    public void onSuccess(Balance balance) {
                        RechargeActivity.this.lastBalance = balance;
                        // A null balance is still stored in lastBalance, but the on-screen values
                        // are kept; on failure, both the cache and the display keep their previous
                        // values.
                        if (balance != null) {
                            showBalance(balance);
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

    public void refreshData() {
        // Being offline only shows a toast; the balance request is still sent, and its
        // network-error callback stays silent.
        if (!NetConnectivity.getConnectivityManager().isConnected()) {
            ToastUtils.showNetErrorToast();
        }
        refreshBalance();
        // The online fragment's electronic-account data is reloaded only when that tab is showing;
        // on the card or voucher tab, only the balance refreshes.
        if (customViewPager != null && customViewPager.getCurrentItem() == 0) {
            RechargeOnlineFragment fragment = (RechargeOnlineFragment) fragments.get(0);
            if (fragment != null) {
                fragment.refreshElectronicAccountActivity(false);
            }
        }
    }

    @OnClick({R.id.ly_back, R.id.rtv_refresh, R.id.enter_bill,
            R.id.label_balance, R.id.charge_tv_freeze_money_number, R.id.linear_recharge_open_electronic_account,
            R.id.tv_recharge_open_electronic_receipt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_back:
                // The keyboard is hidden before finish, which may then start MainActivity.
                PhoneUtils.hideSoftKeyBoard(view);
                finish();
                break;
            case R.id.rtv_refresh:
                refreshData();
                break;
            case R.id.enter_bill:
                AnalyticsTracker.getInstance().trackAppClick("2408_我的账户页&240800003_交易明细");
                ConsumerDetailsActivity.actionStart(this);
                break;
            case R.id.tv_recharge_open_electronic_receipt:
                RechargeOrderListActivity.actionStart(this);
                break;
            case R.id.label_balance:
                // A tap before the first successful balance response, or after a null one, opens
                // nothing.
                if (lastBalance == null){
                    return;
                }
                String fruitCoinDescription = lastBalance.fruitCoinDescription;
                new XPopup.Builder(getTheActivity())
                        .hasShadowBg(true)
                        .dismissOnBackPressed(true)
                        .dismissOnTouchOutside(true)
                        .asCustom(new RechargeFruitValueDescPopup(getTheActivity(), fruitCoinDescription))
                        .show();
                break;
            case R.id.charge_tv_freeze_money_number:
                showDepositAmount();
                break;
            case R.id.linear_recharge_open_electronic_account:
                // bizAccountOpenBtn is set in showBizAccountOpenBtn in the same branch that makes
                // this row visible.
                BusinessRouter.parseIntentByOpenType(bizAccountOpenBtn, this);
                break;
            default:
                Logger2.unknownSwitchCase(TAG, view.getId());
                break;
        }
    }

    private void showDepositAmount() {
        // The stored deposit string is formatted with two decimals into a one-button explanation
        // dialog; the dialog has no button callback.
        CommonDialogFragment.createWithOneButton("此" + PriceUtils.parsePriceStringWithTwoDecimals(depositAmount) + "元为先享后付活动中被冻结的本金。\n不可消费，不可提现。", "知道了", null).show(this.getSupportFragmentManager(), RechargeActivity.class.getSimpleName());
    }

    private BannerContent bizAccountOpenBtn;

    /**
     * Only an empty string or exactly "0" hides the label; a value like "0.00" is still displayed.
     * When hidden, depositAmount keeps any earlier value.
     */
    public void showDepositValue(BizAccount account) {
        if (account == null
                || TextUtils.isEmpty(account.deposit)
                || "0".equalsIgnoreCase(account.deposit)) {
            this.tvFreezeMoneyNumber.setVisibility(View.GONE);
        } else {
            this.depositAmount = account.deposit;
            this.tvFreezeMoneyNumber.setText(String.format("冻结金额：%s元", PriceUtils.parsePriceStringWithTwoDecimals(account.deposit)));
            this.tvFreezeMoneyNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding the row leaves any earlier bizAccountOpenBtn in place, but the click handler is
     * unreachable while the row is gone.
     */
    public void showBizAccountOpenBtn(BannerContent content) {
        if (content == null || TextUtils.isEmpty(content.name)) {
            this.linearOpenEAGetGift.setVisibility(View.GONE);
        } else {
            this.linearOpenEAGetGift.setVisibility(View.VISIBLE);
            this.tvOpenEAGetGift.setText(content.name);
            this.bizAccountOpenBtn = content;
        }
    }

    public void showBalance(Balance balance) {
        if (balance != null) {
            if (this.balanceTv != null) {
                // An empty amount or exactly "0" shows a bare "0" with no decimals; any other
                // value goes through the two-decimal formatter.
                if (TextUtils.isEmpty(balance.walletAmount) || ("0").equals(balance.walletAmount)) {
                    this.balanceTv.setText("0");
                } else {
                    this.balanceTv.setText(PriceUtils.parseStringPriceWithTwoDecimals(balance.walletAmount));
                }
            }
            // The coin line applies the same zero rule, with a fixed prefix; both views are
            // null-checked because a late network callback can land after the views are unbound.
            if (this.mLableBalance != null) {
                if (TextUtils.isEmpty(balance.fruitCoinBalance) ||
                        ("0").equals(balance.fruitCoinBalance)) {
                    this.mLableBalance.setText("其中含果币 ¥ 0");
                } else {
                    this.mLableBalance.setText("其中含果币 ¥ " + PriceUtils.parseStringPriceWithTwoDecimals(balance.fruitCoinBalance));
                }
            }
        }
    }

    @Override
    public void finish() {
        // super.finish runs first. After it, ActivityManager reports whichever activity lies below
        // this one.
        super.finish();
        final Activity activity = ActivityManager.getInstance().getPreActivity();
        // With nothing below, as when the screen was the only one in the task, the user is sent to
        // MainActivity so the app does not simply close.
        if (activity == null) {
            MainActivity.actionStart(this);
        } else {
            // When the screen was reached through SchemeActivity, MainActivity is started with
            // "app"; any other activity below is simply revealed.
            if (activity instanceof SchemeActivity) {
                MainActivity.actionStart(this, "app");
            }
        }
    }
}
