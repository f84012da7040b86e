/*
 * Builds and drives the home-page dialog chain for one activity. dispatchShow creates a
 * DialogChainOwner when none exists or the previous one is destroyed, and queues the update task,
 * the launcher's pending tasks, the VIP renewal task and the default task. It then asks the server
 * for the home banner on every call. The reply decides whether a banner task joins the chain.
 * Red-package types go through RedPackageHandler, which allows one showing per day per user ID and
 * waits for two image downloads. Most paths end in onResumeShow, which asks the shared static
 * owner to show what has joined.
 */
package com.melrevan.android.fruit.biz.location;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.ServiceLocator;
import com.melrevan.android.app.http.callback.HttpCallback;
import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.content.center.system.SystemConfigManager;
import com.melrevan.android.framework.api.cache.CacheManager;
import com.melrevan.android.framework.api.imageloader.ImageLoader;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.framework.BatchRunnable;
import com.melrevan.android.framework.dialogchain.DialogChainItem;
import com.melrevan.android.framework.dialogchain.DialogChainOwner;
import com.melrevan.android.fruit.biz.location.api.HomeDialogBannerApi;
import com.melrevan.android.fruit.biz.location.bean.HomeDialogBannerContent;
import com.melrevan.android.fruit.biz.location.chain.DefaultDialogTask;
import com.melrevan.android.fruit.biz.location.chain.HomeBannerDialogTask;
import com.melrevan.android.fruit.biz.location.chain.VipRenewDialogTask;
import com.melrevan.android.fruit.biz.update.task.AppUpdateDialogTask;
import com.melrevan.android.service.login.UserService;
import com.melrevan.android.tools.utils.TimeFormatUtils;

/**
 * 首页弹窗管理类
 */
public class MainPopupManager {

    /**
     * Kept in a static field and bound to the activity passed in; built again once that activity
     * is destroyed.
     */
    private static DialogChainOwner dialogChainOwner;

    /**
     * Does nothing until dispatchShow has created an owner; otherwise hands whatever items have
     * joined so far to the owner's show.
     */
    public static void onResumeShow() {
        if (dialogChainOwner != null) {
            dialogChainOwner.show();
        }
    }

    /**
     * The chain is built on the first call for an activity, but the banner request is sent again
     * on every call.
     */
    public static void dispatchShow(FragmentActivity activity) {
        // Dialog弹窗链负责人初始化及链表设置
        if (dialogChainOwner == null || dialogChainOwner.isDestroyed()) {
            dialogChainOwner = new DialogChainOwner(activity);

            // Items join in this order: update task, pending launcher tasks, VIP renewal, default;
            // the banner task, if any, joins later from the network callback.
            joinDialogChain(new AppUpdateDialogTask());

            for (DialogChainItem dialogChainItem : LocationLauncher.getPaddingTask()) {
                joinDialogChain(dialogChainItem);
            }

            joinDialogChain(new VipRenewDialogTask());
            joinDialogChain(new DefaultDialogTask());
        }
        // Sent even when the chain already existed, so repeated calls can re-add the banner task;
        // joinDialogChain's remove-by-id keeps that from stacking duplicates.
        new HomeDialogBannerApi(activity).getHomeDialogBanner(new HttpCallback<HomeDialogBannerContent>() {
            @Override
            public void onSuccess(HomeDialogBannerContent homeBannerDialog) {
                // Popup types "3" and "4" take the red-package path; when the handler declines,
                // the chain is shown without a banner item.
                if (homeBannerDialog.isRedPackageDialog() || homeBannerDialog.isActivityRedPackageDialog()) {
                    if (!RedPackageHandler.tryShowRedPackage(activity, homeBannerDialog)) {
                        onResumeShow();
                    }
                } else {
                    joinDialogChain(new HomeBannerDialogTask(homeBannerDialog));
                    onResumeShow();
                }
            }

            @Override
            public void onFail(int httpStatusCode, HttpError httpError) {
                // A failed request still shows the tasks already in the chain.
                onResumeShow();
            }
        });
    }

    /**
     * Removes any item with the same id before joining, so an id is held at most once and the
     * newest item replaces the old one; silently skipped when no owner exists.
     */
    private static void joinDialogChain(DialogChainItem dialogChainItem) {
        if (dialogChainOwner != null) {
            dialogChainOwner.remove(dialogChainItem.getId());
            dialogChainOwner.join(dialogChainItem);
        }
    }

    private static class RedPackageHandler {

        static boolean tryShowRedPackage(FragmentActivity activity, HomeDialogBannerContent content) {
            // Today's date is taken from server time rather than the device clock and compared as
            // a plain "yyyy-MM-dd" string with the stored date.
            String today = TimeFormatUtils.formatTimeByDate(SystemConfigManager.getCurrServerTime(), "yyyy-MM-dd");
            String lastShowTime = getLastShownDate();
            // Declines, returning false, when the dialog was already shown today for this user,
            // when content is null, or when the coupon list is null or empty.
            if (!TextUtils.equals(lastShowTime, today) && content != null && content.isCouponListNotEmpty()) {
                // Shows the dialog once both images have been downloaded
                BatchRunnable batch = new BatchRunnable(2) {
                    @Override
                    protected void runBatch() {
                        // If the activity is gone nothing joins and the date is not saved, so a
                        // later dispatch can try again the same day.
                        if (!HostUtils.isHostAlive(activity)) return;
                        joinDialogChain(new HomeBannerDialogTask(content));
                        onResumeShow();
                        // The date is written only after the task has joined, keyed per user ID,
                        // which blocks further showings until the server date changes.
                        saveLastShownDate(today);
                    }
                };
                ImageLoader.I.downloadOnly(activity, content.getTopAddressViewPicUrl(), new ImageLoader.OnImageLoaderCallback() {
                    @Override
                    public void onImageDownloadComplete(String url, Bitmap bitmap, boolean loadSuccess) {
                        // run is called whether or not the download succeeded, so a failed image
                        // still counts toward the batch of two.
                        batch.run();
                    }
                });
                ImageLoader.I.downloadOnly(activity, content.getToolsViewPicUrl(), new ImageLoader.OnImageLoaderCallback() {
                    @Override
                    public void onImageDownloadComplete(String url, Bitmap bitmap, boolean loadSuccess) {
                        batch.run();
                    }
                });
                // True tells the caller the handler now owns the show call, so it must not call
                // onResumeShow itself.
                return true;
            }
            return false;
        }

        private static String getLastShownDate() {
            UserService userService = ServiceLocator.service(UserService.class);
            // The empty default never equals a formatted date, so a user with no stored value
            // passes the once-per-day check.
            return CacheManager.I.getString("HomeDialogProvider_" + userService.getUserID(), "");
        }

        private static void saveLastShownDate(String date) {
            UserService userService = ServiceLocator.service(UserService.class);
            CacheManager.I.putString("HomeDialogProvider_" + userService.getUserID(), date);
        }
    }
}
