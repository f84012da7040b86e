/*
 * Backs the settings "More" screen. initView wires each row to this activity as the click handler
 * and sets row visibility from build type, system config and login state. loadData fills the
 * version text, the update red dot and the logout button, and it runs again from
 * onUserLoginOutState when the login state changes. onClick dispatches on the view id to pages,
 * web views, the update check or the logout dialog. The logout flow runs dialog, then logout(),
 * then a server request, and finishes the screen on success. A hidden row counts taps in instance
 * fields to show a build-info toast.
 */
package com.melrevan.buy.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.basic.ui.BaseCoreActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.content.center.RedDotVersion;
import com.melrevan.android.content.center.h5.H5UrlConfig;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.ChannelUtils;
import com.melrevan.android.fruit.biz.update.UpdateManager;
import com.melrevan.android.fruit.biz.update.VersionUpdateManager;
import com.melrevan.android.global.compliance.config.ComplianceConfig;
import com.melrevan.android.hybrid.api.H5Navigator;
import com.melrevan.android.mine.api.VipPromptFactory;
import com.melrevan.buy.R;
import com.melrevan.buy.basic.ui.CommonDialogFragment;
import com.melrevan.buy.basic.ui.CommonDialogFragmentUiBase;
import com.melrevan.buy.basic.ui.DialogViewClickListener;
import com.melrevan.buy.common.ui.webview.WebViewActivity;
import com.melrevan.buy.config.AppConfig;
import com.melrevan.buy.config.user.UserConfig;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.core.analytics.AnalyticsTracker;
import com.melrevan.buy.portal.app.AppInfoManager;
import com.melrevan.buy.ui.account.cancellation.CancellationAccountActivity;
import com.melrevan.buy.ui.debug.DebugEntryActivity;
import com.melrevan.buy.ui.setting.info.PersonInfoManagerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 更多
 */
public class UserMoreActivity extends BaseCoreActivity implements View.OnClickListener {

    /**
     * Shown only while a user is logged in, and refreshed on every loadData.
     */
    private TextView logoutView;
    private View versionUpdateView;
    /**
     * Kept between clicks so showLogoutDialog can avoid stacking a second dialog.
     */
    private CommonDialogFragment logoutDialog;

    private TextView versionText;

    /**
     * These three fields are shared only by handleEggShellTap and are reset together after the
     * fifth tap.
     */
    private int eggShellTapCount;
    private long startTime;
    private long endTime;

    public static void actionStart (Context context) {
        context.startActivity(new Intent(context, UserMoreActivity.class));
    }

    @Override
    public void onPreLoad(Bundle savedInstanceState) {
        super.onPreLoad(savedInstanceState);
        setEnableTitleBar(true);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_more;
    }

    @Override
    public void initParams(Intent intent) {
        super.initParams(intent);
        // Logs the screen view each time the intent is processed.
        AnalyticsTracker.getInstance().trackAppViewScreen("2412_更多");
    }

    @Override
    public void initView() {
        super.initView();

        setTitle(getString(R.string.user_fragment_more));

        versionUpdateView = findViewById(R.id.rl_more_version_update);
        logoutView = findViewById(R.id.tv_more_logout);
        versionText = findViewById(R.id.text_version);
        RelativeLayout rlDebugEntry = findViewById(R.id.rl_debug_entry);

        versionUpdateView.setOnClickListener(this);
        logoutView.setOnClickListener(this);
        // Visibility is based only on isReleaseX, but the click listener is attached either way; a
        // GONE view simply gets no taps.
        findViewById(R.id.tv_egg_shell).setVisibility(AppContextHolder.INSTANCE.getAppInfoConfig().isReleaseX() ? View.GONE : View.VISIBLE);
        findViewById(R.id.rl_more_about_us).setOnClickListener(this);
        findViewById(R.id.tv_egg_shell).setOnClickListener(this);
        findViewById(R.id.rl_more_user_agreement).setOnClickListener(this);
        findViewById(R.id.rl_privacy_policy_summary).setOnClickListener(this);
        findViewById(R.id.rl_more_recommended_management).setOnClickListener(this);
        findViewById(R.id.rl_more_permissions_management).setOnClickListener(this);
        findViewById(R.id.rl_person_info_management).setOnClickListener(this);
        findViewById(R.id.rl_delete_account).setOnClickListener(this);
        findViewById(R.id.rl_user_info).setOnClickListener(this);
        findViewById(R.id.rl_pgd_third_party_info).setOnClickListener(this);

        // The row needs both the system config flag and a logged-in user. It is set only in
        // initView, so loadData does not update it later.
        findViewById(R.id.rl_delete_account).setVisibility(SystemConfigManager.getSystemConfig().isShowLogOFf() && UserConfig.getInstance().isUserLogin() ? View.VISIBLE : View.GONE);
        // The debug row stays hidden only when both official checks hold. Its listener is attached
        // only in the else branch, so a hidden row has no handler.
        if (AppConfig.isReleaseOfficialType() && AppConfig.isBuildOfficialType()) {
            rlDebugEntry.setVisibility(View.GONE);
        } else {
            rlDebugEntry.setOnClickListener(this);
            rlDebugEntry.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.rl_person_info_management).setVisibility(UserConfig.getInstance().isUserLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {
        // The lambda treats an update as available when update info exists and isVersionNew is
        // false. The boolean returned by bindSettingPageRedDot sets the dot's visibility.
        findViewById(R.id.version_red_dot)
                .setVisibility(RedDotVersion.bindSettingPageRedDot(versionUpdateView, () -> VersionUpdateManager.getVersionUpdateInfo() != null && !( VersionUpdateManager.getVersionUpdateInfo().isVersionNew())) ? View.VISIBLE : View.GONE);
        // Same test as the red dot. For example, soft version 5.1.0 and next version 5.2.0 give
        // "当前版本5.1.0,点击更新至5.2.0". With no update info, only the current version is shown.
        if (VersionUpdateManager.getVersionUpdateInfo() != null && ( !VersionUpdateManager.getVersionUpdateInfo().isVersionNew())) {
            versionText.setText(String.format("当前版本%s,点击更新至%s",
                    AppInfoManager.getInstance().getSoftVersion(),
                    VersionUpdateManager.getVersionUpdateInfo().getNextVersion()));
        } else {
            versionText.setText(String.format("当前版本%s",
                    AppInfoManager.getInstance().getSoftVersion()));
        }
        logoutView.setVisibility(UserConfig.getInstance().isUserLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; every listener set in initView routes here.
        final int id = v.getId();
        if (id == R.id.rl_more_version_update) {
            AnalyticsTracker.getInstance().trackAppClick("2412_更多&241200002_版本更新");
            // The update check is passed to ComplianceConfig as a callback rather than being
            // called directly.
            ComplianceConfig.checkShowCustomerGuaranteePopup(() -> UpdateManager.getInstance().onSettingPageCheck(getTheActivity()));

        } else if (id == R.id.rl_more_about_us) {
            AnalyticsTracker.getInstance().trackAppClick("2412_更多&241200001_关于我们");
            openAboutUs();

        } else if (id == R.id.tv_more_logout) {
            // 退出当前帐号
            AnalyticsTracker.getInstance().trackAppClick("2412_更多&241200003_退出登录");

            // Logout does not start here; it runs only from the dialog's confirm button.
            showLogoutDialog();

        } else if (id == R.id.tv_egg_shell) {
            handleEggShellTap();
        } else if (id == R.id.rl_more_user_agreement) {
            UserAgreementActivity.actionStart(getTheActivity());
        } else if (id == R.id.rl_privacy_policy_summary) {
            WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getPrivacyAbstractURL(),"隐私政策摘要");
        } else if (id == R.id.rl_pgd_third_party_info) {
            WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getSdkSharingInformationListURL(),"第三方信息共享清单");
        } else if (id == R.id.rl_debug_entry) {
            DebugEntryActivity.Companion.actionStart(getTheActivity());

        } else if (id == R.id.rl_more_recommended_management) {
            // 跳转推荐管理页面
            ComplianceConfig.checkShowMemberAppreciationPopup(() -> UserConfig.getInstance().checkLogin(getTheActivity(), () -> {
                VipPromptFactory.get().startRecommendedManagerActivity(getTheActivity());
            }));
        } else if (id == R.id.rl_more_permissions_management) {
            // 跳转权限管理页面
            VipPromptFactory.get().startPermissionsManagerActivity(getTheActivity());
        } else if (id == R.id.rl_person_info_management) {
            // 跳转到个人信息管理页面
            openPersonInfoManager();
        } else if (id == R.id.rl_delete_account) {
            // 注销账号
            AnalyticsTracker.getInstance().trackAppClick("2412_更多&241200004_注销");
            // Login is checked again at click time because the row's visibility was fixed when the
            // view was built.
            if (UserConfig.getInstance().isUserLogin()) {
                CancellationAccountActivity.actionStart(getTheActivity());
            }
        } else if (id == R.id.rl_user_info) {
            WebViewActivity.actionStart(this, H5UrlConfig.getDefault().getPersonalInformationListURL(),"个人信息清单");
        } else {
            // Any id without a branch is only logged.
            Logger2.unknownSwitchCase("UserMoreActivity", id);
        }
    }

    @Override
    protected void onDestroy() {
        // Only defers to the base class; no extra state is released.
        super.onDestroy();
    }

    // 连续点击5次，2.5秒内完成则显示版本信息
    private void handleEggShellTap() {
        // The first tap records the start time and returns. Taps two to four only add to the
        // count. The fifth tap checks the elapsed time and then resets all three fields, whether
        // or not the toast was shown. The count does not reset on slow taps: a first tap, a 10 s
        // pause and four quick taps give more than 2500 ms at the fifth, so no toast appears and
        // the cycle starts over.
        eggShellTapCount++;
        if (eggShellTapCount == 1) {
            startTime = SystemClock.elapsedRealtime();
            return;
        }
        if (eggShellTapCount == 5) {
            endTime = SystemClock.elapsedRealtime();

            // The time must be under 2500 ms and strictly positive, so a zero or reversed span
            // shows nothing.
            if (endTime - startTime < 2500 && endTime > startTime) {
                // log (app包格式 + 版本号 + build_type）
                Map<String, String> map = new HashMap<>();
                // Maps the stored release type to a one-letter code. A type that is not in the map
                // gives null, which string concatenation prints as "null".
                map.put("server.type1", "c");
                map.put("server.type2", "x");
                map.put("server.type3", "u");
                map.put("server.type4", "d");
                String lastReleaseType = AppConfig.getAppSettings().getLastReleaseType();
                // Toast text is the version, the release letter, a fixed middle segment and the
                // channel, joined by underscores.
                showToast(AppInfoManager.getInstance().getSoftVersion() + "_" + map.get(lastReleaseType) + "_releaseU_fb1a2f7fd0_" + ChannelUtils.getChannel());
            }
            eggShellTapCount = 0;
            startTime = 0;
            endTime = 0;
        }
    }

    /**
     * 通过H5打开关于我们页面
     */
    private void openAboutUs() {
        String aboutUsURL = H5UrlConfig.getDefault().getAboutUsURL();
        H5Navigator.get().startHybridWebViewActivity(getTheActivity(), aboutUsURL);
    }

    private void openPersonInfoManager() {
        startActivity(new Intent(this, PersonInfoManagerActivity.class));
    }

    private void logout() {
        // The loading dialog is closed in all three callbacks, so no outcome leaves it on screen.
        showLoadingDialog(getString(R.string.is_exiting));
        AppCore.getAppFramework().getLoginManager().reqLoginOut(this, new HttpCallback() {

            @Override
            public void onSuccess(Object result) {
                dismissLoadingDialogMaybeDelayed();
                // Only a successful logout closes the screen. On failure or a network error the
                // user stays here, still logged in, and can try again.
                finish();
            }

            @Override
            public void onFail(int httpCode, HttpError error) {
                dismissLoadingDialogMaybeDelayed();
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialogMaybeDelayed();
            }

        });
    }

    /**
     * 显示注销dialog
     */
    private void showLogoutDialog() {
        // Returns early while a dialog is already showing. A dialog that exists but is hidden is
        // replaced.
        if (this.logoutDialog != null && this.logoutDialog.isVisible()) {
            return;
        }
        // The "no" button only dismisses the dialog; the "yes" button calls logout().
        this.logoutDialog = CommonDialogFragment.createWithTwoButtons(getString(R.string.alert_logout_msg),
                getResources().getString(R.string.common_no), new CommonDialogFragmentUiBase.SimpleDismissListener(),
                getResources().getString(R.string.common_yes), new DialogViewClickListener() {
                    @Override
                    public void onDialogViewClick(DialogFragment dialogFragment, View view, Bundle extraData) {
                        logout();
                    }
                });

        this.logoutDialog.show(this, "dialog_logout");
    }

    @Override
    public void onUserLoginOutState() {
        super.onUserLoginOutState();

        // Reloads the version text, the red dot and the logout button. The delete-account and
        // personal-info rows keep the visibility they were given in initView.
        loadData();
    }
}
