/*
 * Hosts the main screen, which shows either the regular app ("app") or the "superVip" app, chosen
 * through SwitchAppImageView, above a bottom tab bar. Static start helpers put the app type and
 * tab index into the intent. onPreLoad creates the switch delegate and reads the type, and
 * initView selects icons, fragment and tab and wires the switch button. onNewIntent either
 * triggers an app switch by clicking that button or selects a tab in place. Child fragments report
 * back through switchIndex and showCartNumber.
 */
package com.melrevan.buy.ui.main.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melrevan.android.addressbiz.manager.CityStatusManager;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.common.ui.ActivityFeatureExecutor;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.AppHolder;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.message.center.MessageCenter;
import com.melrevan.android.thirdparty.MapManager;
import com.melrevan.buy.R;
import com.melrevan.buy.common.widget.BizBubbleView;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.core.analytics.AppStartInfoProvider;
import com.melrevan.buy.ui.main.core.widget.MainTabLayoutView;
import com.melrevan.buy.ui.main.core.widget.SwitchAppImageView;
import com.melrevan.buy.ui.splash.LauncherPageActivity;
import com.melrevan.vip.ui.main.VipMainFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
@Deprecated
public class MainActivity extends BaseCoreActivity implements MainCallback, TabSwitchHost {
    /**
     * Static, so it outlives this activity instance. onPreLoad overwrites it with the intent
     * extra, which can be null, and initView then replaces null or empty with "app".
     */
    private static String currentAppType = "app";
    @BindView(R.id.mfth_main_home_tab_host)
    MainTabLayoutView mMainTabLayoutView;
    private MainHomeSwitchDelegate switchDelegate;
    @BindView(R.id.iv_switch_page)
    SwitchAppImageView switchAppImageView;
    private boolean pendingTabSwitch = false;
    // set when the app switch is triggered by a new intent, so the requested tab index is kept
    boolean appSwitchFromIntent = false;

    /**
     * True only while the last-read intent carried no app type and initView has not yet defaulted
     * it.
     */
    public static boolean appTypeIsNull() {
        return currentAppType == null;
    }

    public static void actionStartWithExtra(Context context, int tabIndex) {
        actionStartWithExtra(context, tabIndex, "app");
    }

    /**
     * The extra keys set here are read back in onPreLoad, initView and onNewIntent.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this activity.
     */
    public static void actionStartWithExtra(Context context, int tabIndex, String appType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_app_type", appType);
        intent.putExtra("android.intent.extra.INDEX", tabIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * otherValue is read only in onNewIntent, and passed as a category code when tab 1 is newly
     * selected.
     */
    public static void actionStartWithExtra(Context context, int tabIndex, String appType, String otherValue) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_app_type", appType);
        intent.putExtra("android.intent.extra.INDEX", tabIndex);
        intent.putExtra("otherValue", otherValue);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void actionStartWithExtraForOutside(Context context, int tabIndex) {
        actionStartWithExtraForOutside(context, tabIndex, "app");
    }

    public static void actionStartWithExtraForOutside(Context context, int tabIndex, String appType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_app_type", appType);
        intent.putExtra("android.intent.extra.INDEX", tabIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void actionStart(Context context) {
        actionStartWithExtra(context, 0, "app");
    }

    /**
     * Sets no tab index and no FLAG_ACTIVITY_NEW_TASK. The tab then falls back to the tab bar's
     * current index, and a non-Activity context cannot start it without that flag.
     */
    public static void actionStart(Context context, String appType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_app_type", appType);
        context.startActivity(intent);
    }

    public MainHomeSwitchDelegate getMainHomeSwitchDelegate() {
        return this.switchDelegate;
    }

    @Override
    public void onPreLoad(Bundle bundle) {
        super.onPreLoad(bundle);
        // The delegate must exist before initView, which calls showTabFragment on it.
        MainHomeSwitchDelegate mainHomeSwitchDelegate = new MainHomeSwitchDelegate(this);
        this.switchDelegate = mainHomeSwitchDelegate;
        mainHomeSwitchDelegate.initData();
        // May be null when the intent has no app type; initView handles that case.
        currentAppType = getIntent().getStringExtra("extra_app_type");
    }

    @Override
    public void onPreLoad(Bundle bundle, ActivityFeatureExecutor activityFeatureExecutor) {
        super.onPreLoad(bundle, activityFeatureExecutor);
        activityFeatureExecutor.setStatusBarTranslucent(1);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Paired with AppHolder.restart at the end of initView.
        AppHolder.stop(getTheActivity());
        super.onCreate(bundle);
        // The launcher page is closed whether or not this is a restored start.
        finishLauncherActivity();
        // restored after process death: restart from the launcher page
        if (bundle != null) {
            Intent intent = new Intent(this, LauncherPageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void finishLauncherActivity() {
        Activity launcherActivity = ActivityManager.getInstance().findActivity(LauncherPageActivity.class);
        if (launcherActivity != null) {
            launcherActivity.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger2.debug("MainActivity", "onResume");
        AppCore.getAppFramework().onForeground();
        // The coupon state is refreshed on every resume, not only on the first creation.
        this.mMainTabLayoutView.getUserAccountCoupon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The message center is torn down along with this activity.
        MessageCenter.getInstance().destroy();
    }

    @Override
    public void initView() {
        super.initView();
        // Push registers only after the privacy policy is agreed; the default channel is picked.
        if (!ComplianceConfig.isGuestMode()) {
            MapManager.getInstance().getPushApi().init(getApplicationContext(), !AppContextHolder.INSTANCE.getAppInfoConfig().isReleaseX(), "", "");
        }
        // Example: an intent with no type leaves null here, which becomes "app".
        if (TextUtils.isEmpty(currentAppType)) {
            currentAppType = "app";
        }
        // getSwitchAppType reads the type from this view, so the view has to be brought in line
        // with a superVip start.
        if (TextUtils.equals(currentAppType, "superVip")) {
            this.switchAppImageView.switchAppType();
        }
        this.mMainTabLayoutView.switchIcons(currentAppType);
        this.switchDelegate.showTabFragment(currentAppType);
        Intent intent = getIntent();
        MainTabLayoutView mainTabLayoutView = this.mMainTabLayoutView;
        // The default is the tab bar's current index. Only an index above 0 clicks a tab, e.g.
        // extra 2 opens tab 2, while 0 keeps the initial tab.
        int tabIndex = intent.getIntExtra("android.intent.extra.INDEX", mainTabLayoutView != null ? mainTabLayoutView.getTabCurrIndex() : 0);
        MainTabLayoutView mainTabLayoutView2 = this.mMainTabLayoutView;
        if (mainTabLayoutView2 != null && tabIndex > 0) {
            mainTabLayoutView2.onTabItemClick(tabIndex);
        }
        this.switchAppImageView.setMainTabLayoutView(this.mMainTabLayoutView);
        // Switch button handler: it hides the cart badge, resets to tab 0 unless onNewIntent has
        // already set a requested index, then applies the type the button now reports.
        this.switchAppImageView.setBtnOnClickListener(view -> {
            this.mMainTabLayoutView.getCartCountView().setVisibility(View.GONE);
            if (!this.appSwitchFromIntent) {
                MainTabLayoutView mainTabLayoutView3 = this.mMainTabLayoutView;
                if (mainTabLayoutView3 != null) {
                    mainTabLayoutView3.setCurrTabIndex(0);
                }
            }
            this.appSwitchFromIntent = false;
            this.switchDelegate.setAppType(getSwitchAppType());
            switchAppTab(this.switchDelegate.getAppType());
            // The delegate, the tab icons and currentAppType all take the new type from the button
            // via the delegate.
            currentAppType = this.switchDelegate.getAppType();
        });
        AppHolder.restart();
    }

    @Override
    public void loadData() {
    }

    private String getSwitchAppType() {
        SwitchAppImageView switchAppImageView = this.switchAppImageView;
        return switchAppImageView != null ? switchAppImageView.getAppType() : "app";
    }

    /**
     * Waits 100 ms when the delegate runs a fragment animation, otherwise 0. It then swaps icons
     * and, 200 ms later, re-clicks the current tab. Before that click it checks that the host is
     * alive and the tab bar is still bound.
     */
    private void switchAppTab(final String appType) {
        boolean showFragmentAnim = this.switchDelegate.showFragmentAnim(appType);
        postDelay(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.this.mMainTabLayoutView != null) {
                    MainActivity.this.mMainTabLayoutView.switchIcons(appType);
                    MainActivity.this.mMainTabLayoutView.postDelayed(() -> {
                        if (!MainActivity.this.isHostAlive() || MainActivity.this.mMainTabLayoutView == null) {
                            return;
                        }
                        MainActivity.this.mMainTabLayoutView.onTabItemClick(MainActivity.this.mMainTabLayoutView.getTabCurrIndex());
                    }, 200L);
                }
            }
        }, showFragmentAnim ? 100 : 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.debug("MainActivity", "onNewIntent");
        // Replacing the intent lets later getIntent calls see these extras.
        setIntent(intent);
        String appType = intent.getStringExtra("extra_app_type");
        if (TextUtils.isEmpty(appType)) {
            appType = getSwitchAppType();
        }
        MainTabLayoutView mainTabLayoutView = this.mMainTabLayoutView;
        int tabIndex = intent.getIntExtra("android.intent.extra.INDEX", mainTabLayoutView != null ? mainTabLayoutView.getTabCurrIndex() : 0);
        // Example: the intent asks for "superVip" while the button reports "app". The requested
        // index is set first, then the button click runs the switch, and appSwitchFromIntent stops
        // the handler from resetting the tab to 0.
        if (!TextUtils.equals(appType, getSwitchAppType())) {
            MainTabLayoutView mainTabLayoutView2 = this.mMainTabLayoutView;
            if (mainTabLayoutView2 != null) {
                mainTabLayoutView2.setCurrTabIndex(tabIndex);
            }
            SwitchAppImageView switchAppImageView = this.switchAppImageView;
            if (switchAppImageView != null) {
                this.appSwitchFromIntent = true;
                switchAppImageView.performClick();
            } else {
                Logger2.error("MainActivity", "onNewIntent switchAppImageView==NULL");
            }
        } else {
            MainTabLayoutView mainTabLayoutView3 = this.mMainTabLayoutView;
            if (mainTabLayoutView3 != null) {
                // With the same app type and the same tab, nothing happens, so otherValue is
                // ignored when tab 1 is already shown.
                if (tabIndex != mainTabLayoutView3.getTabCurrIndex()) {
                    this.mMainTabLayoutView.setCurrTabIndex(tabIndex);
                    this.mMainTabLayoutView.onTabItemClick(tabIndex);
                    Fragment curFragment = this.switchDelegate.getCurFragment();
                    if (tabIndex == 1 && (curFragment instanceof VipMainFragment)) {
                        ((VipMainFragment) curFragment).showCategoryPosition(intent.getStringExtra("otherValue"));
                    }
                    if (tabIndex == 1 && (curFragment instanceof MainFragment)) {
                        ((MainFragment) curFragment).showCategoryPosition(intent.getStringExtra("otherValue"));
                    }
                }
            } else {
                Logger2.error("MainActivity", "onNewIntent mMainTabLayoutView==NULL");
            }
        }
        // Recorded in both branches, including when the switch button is missing.
        currentAppType = appType;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger2.debug("MainActivity", "onRestart");
        // Reports an app start each time the activity comes back from the stopped state.
        reportAppStart();
    }

    private void reportAppStart() {
        AnalyticsTracker.getInstance().trackAppStart(AppStartInfoProvider.getAppStartInfo(getContext()));
    }

    /**
     * Back in superVip switches to the other app through the button. Otherwise it opens the home
     * screen rather than finishing, so this activity stays alive.
     */
    @Override
    public void onBackPressed() {
        if ("superVip".equalsIgnoreCase(getSwitchAppType())) {
            this.switchAppImageView.performClick();
            return;
        }
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.HOME");
        startActivity(intent);
    }

    /**
     * Forwards the index to the current fragment. The switch button is shown only on tab 0 when
     * the current fruit city status has a store.
     */
    @Override
    public void switchIndex(int index) {
        Fragment curFragment = this.switchDelegate.getCurFragment();
        if (curFragment != null && (curFragment instanceof TabSwitchHost)) {
            ((TabSwitchHost) curFragment).switchIndex(index);
        }
        SwitchAppImageView switchAppImageView = this.switchAppImageView;
        if (switchAppImageView != null) {
            switchAppImageView.setVisibility((index == 0 && CityStatusManager.getFruitBizCityStatus().getStore() != null) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Counts from an app type other than the active one are ignored. Example: 120 shows "99+", 5
     * shows "5", and 0 or less hides the badge.
     */
    @Override
    public void showCartNumber(int cartCount, String appType) {
        if (!TextUtils.equals(appType, this.switchDelegate.getAppType())) {
            return;
        }
        if (this.mMainTabLayoutView == null) {
            Logger2.error("MainActivity", "showCartNumber mMainTabLayoutView==NULL");
            return;
        }
        Logger2.debug("MainActivity", "showCartNumber number:" + cartCount);
        BizBubbleView cartCountView = this.mMainTabLayoutView.getCartCountView();
        if (cartCountView == null) {
            Logger2.error("MainActivity", "showCartNumber cartCountView==NULL");
        } else if (cartCount > 0) {
            cartCountView.setVisibility(View.VISIBLE);
            cartCountView.setText(cartCount > 99 ? "99+" : "" + cartCount);
        } else {
            cartCountView.setVisibility(View.GONE);
        }
    }
}
