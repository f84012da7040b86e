package com.melrevan.android.fruit.biz.update;

import android.content.Context;

import com.melrevan.android.framework.api.AppContextHolder;

/**
 * Checks for a newer app version when the app starts; the home page's popup chain shows the
 * update popup from the answer.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void onLauncherCheckUpdate(Context context) {
        new VersionUpdateManager().checkVersion(AppContextHolder.INSTANCE.getAppVersionName(), null);
    }
}
