package com.melrevan.android.fruit.biz.update;

import com.melrevan.android.fruit.biz.update.bean.DarkHttpResult;
import com.melrevan.android.fruit.biz.update.bean.VersionUpdateInfo;
import com.melrevan.android.framework.mvp.model.BaseModel;
import com.melrevan.android.okretrofit.callback.ResultCallback;
import com.melrevan.android.okretrofit.request.ApiService;

/**
 * Asks the release server whether a newer app version exists and keeps the answer for the
 * update popup and the "new version" mark of the mine page.
 */
public class VersionUpdateManager extends BaseModel<ApiService> {

    private static volatile VersionUpdateInfo versionUpdateInfo;

    /** The last answer, null until a check succeeded. */
    public static VersionUpdateInfo getVersionUpdateInfo() {
        return versionUpdateInfo;
    }

    /**
     * @param versionName the running version
     * @param onDone      runs on the main thread after the check, whatever its result
     */
    public void checkVersion(String versionName, Runnable onDone) {
        rtCall("checkVersion", new ResultCallback<DarkHttpResult<VersionUpdateInfo>, VersionUpdateInfo>() {
            @Override
            public void onSuccess(VersionUpdateInfo data) {
                versionUpdateInfo = data;
                if (onDone != null) onDone.run();
            }

            @Override
            protected DarkHttpResult<VersionUpdateInfo> errorResult(int code, String description) {
                DarkHttpResult<VersionUpdateInfo> result = new DarkHttpResult<>();
                result.setErrorCode(code);
                result.setDescription(description);
                return result;
            }

            @Override
            public void onError(DarkHttpResult<VersionUpdateInfo> result) {
                super.onError(result);
                if (onDone != null) onDone.run();
            }

            @Override
            public void onNetworkError() {
                super.onNetworkError();
                if (onDone != null) onDone.run();
            }
        }, "platform", "android", "version", versionName);
    }
}
