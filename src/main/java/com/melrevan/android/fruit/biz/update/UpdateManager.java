package com.melrevan.android.fruit.biz.update;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.interfaces.SimpleCallback;
import com.melrevan.android.framework.api.AppContextHolder;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.fruit.biz.update.popup.UpdateAppVersionPopup;

/**
 * Checks for a newer app version: when the app starts (the home page's popup chain shows the
 * update popup from the answer), when the mine page opens (for its "new version" mark) and on
 * the settings page's "version update" item, which shows the update popup itself.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void onLauncherCheckUpdate(Context context) {
        new VersionUpdateManager().checkVersion(AppContextHolder.INSTANCE.getAppVersionName(), null);
    }

    public void onMinePageCheck(Activity activity) {
        new VersionUpdateManager().checkVersion(AppContextHolder.INSTANCE.getAppVersionName(), null);
    }

    /** Shows the update popup when a newer version exists, else a toast that this one is the newest. */
    public void onSettingPageCheck(Activity activity) {
        new VersionUpdateManager().checkVersion(AppContextHolder.INSTANCE.getAppVersionName(), () -> {
            if (HostUtils.isHostAlive(activity)) {
                UpdateAppVersionPopup.show(activity, new SimpleCallback(), true);
            }
        });
    }
}
