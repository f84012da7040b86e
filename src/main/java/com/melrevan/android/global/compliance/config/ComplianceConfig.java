/*
 * Gates features behind consent dialogs whose answers persist as boolean flags in CacheManager.
 * The privacy flag decides guest mode. setPrivacyPolicyDialogVersion can clear that flag, so it
 * belongs before any check of whether to show the privacy dialog. Each business notice goes
 * through checkShowNoticePopup: a set flag runs the task at once; otherwise a popup that ignores
 * outside taps and back presses opens on the current activity, and on dismiss it runs the task if
 * the flag is now set or runOnCancel is true. With no current activity nothing shows and the task
 * does not run.
 */
package com.melrevan.android.global.compliance.config;

import android.app.Activity;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.melrevan.android.common.ui.ActivityManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.global.compliance.dialog.CustomerGuaranteeDialog;
import com.melrevan.android.global.compliance.dialog.InfoExchangeDialog;
import com.melrevan.android.global.compliance.dialog.MemberAppreciationDialog;
import com.melrevan.android.global.compliance.dialog.PrivacyPolicyDialog;
import com.melrevan.android.global.compliance.dialog.ShoppingDialog;

import java.util.function.Function;

/**
 * 合规弹窗：隐私政策同意（未同意时为游客模式）以及各项业务须知。
 * 各弹窗点“同意/确认”后在 CacheManager 记下标记，之后不再弹出。
 */
public final class ComplianceConfig {
    public static final String KEY_PRIVACY = "privates_status";
    public static final String KEY_PRIVACY_VERSION = "privacy_policy_version";
    public static final String KEY_INTERNET_SHOPPING = "internet_shopping";
    public static final String KEY_INFO_EXCHANGE = "info_exchange";
    public static final String KEY_CUSTOMER_GUARANTEE = "customer_guarantee";
    public static final String KEY_MEMBER_APPRECIATION = "member_appreciation";

    private ComplianceConfig() {
    }

    /**
     * 当前隐私政策版本。已同意过的旧版本低于它时，需要重新同意。
     */
    public static void setPrivacyPolicyDialogVersion(int version) {
        // Default 0 means no version is stored yet, such as on a first run; then consent is kept
        // and only the version is recorded.
        int stored = CacheManager.I.getInt(KEY_PRIVACY_VERSION, 0);
        // Example: stored 2, version 3 clears the privacy flag, so isGuestMode turns true and the
        // dialog is asked again. Stored 3, version 2 keeps the flag but rewrites the stored
        // version to 2.
        if (stored != 0 && stored < version) {
            CacheManager.I.putBoolean(KEY_PRIVACY, false);
        }
        if (stored != version) {
            CacheManager.I.putInt(KEY_PRIVACY_VERSION, version);
        }
    }

    /**
     * 未同意隐私政策时以游客模式浏览（不初始化需要个人信息的功能）。
     */
    public static boolean isGuestMode() {
        // An absent flag reads as false, so a fresh install starts in guest mode.
        return !CacheManager.I.getBoolean(KEY_PRIVACY, false);
    }

    /**
     * 需要弹出隐私政策（尚未同意当前版本）。
     */
    public static boolean checkShowPrivacyPolicyDialog() {
        // Shares the privacy flag with isGuestMode, so showing the dialog and guest mode always
        // agree.
        return isGuestMode();
    }

    /**
     * 在当前页面弹出隐私政策；点“不同意”后调用 cancelListener，点“同意”后记下同意并调用 confirmListener。
     */
    public static void showPrivacyPolicyPopup(final View.OnClickListener cancelListener, final View.OnClickListener confirmListener) {
        // With no current activity, neither the dialog nor either listener runs.
        Activity activity = ActivityManager.getInstance().getCurActivity();
        if (activity == null) {
            return;
        }
        show(activity, new PrivacyPolicyDialog(activity) {
            @Override
            public void cancel(View view) {
                // The dialog's own handling runs before the caller's listener; the listener is
                // optional.
                super.cancel(view);
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
            }

            @Override
            public void confirm(View view) {
                super.confirm(view);
                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }
            }
        });
    }

    /**
     * 网络购物须知：已确认过时直接执行 task，否则先弹出须知，确认后再执行。
     */
    public static void checkShowInternetShoppingPopup(final Runnable task) {
        // runOnCancel false: cancelling the notice skips the task.
        checkShowInternetShoppingPopup(task, false);
    }

    /**
     * runOnCancel 为 true 时（网页调用，需要得到结果），点“取消”后也执行 task。
     */
    public static void checkShowInternetShoppingPopup(final Runnable task, final boolean runOnCancel) {
        checkShowNoticePopup(KEY_INTERNET_SHOPPING, ShoppingDialog::new, task, runOnCancel);
    }

    public static void checkShowInfoExchangePopup(final Runnable task) {
        checkShowInfoExchangePopup(task, false);
    }

    public static void checkShowInfoExchangePopup(final Runnable task, final boolean runOnCancel) {
        checkShowNoticePopup(KEY_INFO_EXCHANGE, InfoExchangeDialog::new, task, runOnCancel);
    }

    public static void checkShowCustomerGuaranteePopup(final Runnable task) {
        checkShowCustomerGuaranteePopup(task, false);
    }

    public static void checkShowCustomerGuaranteePopup(final Runnable task, final boolean runOnCancel) {
        checkShowNoticePopup(KEY_CUSTOMER_GUARANTEE, CustomerGuaranteeDialog::new, task, runOnCancel);
    }

    public static void checkShowMemberAppreciationPopup(final Runnable task) {
        checkShowMemberAppreciationPopup(task, false);
    }

    public static void checkShowMemberAppreciationPopup(final Runnable task, final boolean runOnCancel) {
        checkShowNoticePopup(KEY_MEMBER_APPRECIATION, MemberAppreciationDialog::new, task, runOnCancel);
    }

    /**
     * A notice already confirmed (its key set) runs the task at once. Otherwise the notice shows in
     * the current page; its confirm button sets the key, so on closing the task runs when the key is
     * set now, or when runOnCancel asks for it anyway.
     */
    private static void checkShowNoticePopup(final String key, Function<Activity, BasePopupView> notice,
                                             final Runnable task, final boolean runOnCancel) {
        // confirmed() already ran the task when the flag is set, so returning here keeps it from
        // running twice.
        if (confirmed(key, task)) {
            return;
        }
        // With no activity the task is dropped, not deferred.
        Activity activity = ActivityManager.getInstance().getCurActivity();
        if (activity != null) {
            // Outside taps and back presses are turned off, so the popup closes only through the
            // dialog itself.
            new XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // The flag is read at dismiss time, after the dialog's buttons have
                            // acted. If the closing left the flag unset, the task is skipped
                            // unless runOnCancel is true.
                            if (runOnCancel || CacheManager.I.getBoolean(key, false)) {
                                run(task);
                            }
                        }
                    })
                    .asCustom(notice.apply(activity))
                    .show();
        }
    }

    private static boolean confirmed(String key, Runnable task) {
        if (CacheManager.I.getBoolean(key, false)) {
            run(task);
            return true;
        }
        return false;
    }

    private static void run(Runnable task) {
        // A null task is allowed; then the check only shows the notice.
        if (task != null) {
            task.run();
        }
    }

    private static void show(Activity activity, BasePopupView popup) {
        // Same non-dismissable setup as the notices, but with no dismiss callback; the privacy
        // dialog reports its outcome through its cancel and confirm overrides.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popup)
                .show();
    }
}
