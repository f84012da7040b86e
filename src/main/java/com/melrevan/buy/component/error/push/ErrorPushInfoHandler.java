/*
 * Shows the message the server sent with a failed request. A dialog on the current activity takes
 * priority over a toast. With no current activity, or with no dialog text, it falls back to the
 * toast. If there is no toast either, nothing is shown.
 */
package com.melrevan.buy.component.error.push;

import android.app.Activity;
import android.text.TextUtils;

import com.melrevan.android.app.http.error.HttpError;
import com.melrevan.android.appui.alert.AlertDialogManager;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.common.ui.ActivityManager;

/**
 * 服务端随错误下发的提示（pushInfo）：有弹窗内容时在当前页面弹出，否则显示 toast。
 */
public final class ErrorPushInfoHandler {
    private ErrorPushInfoHandler() {
    }

    public static void handleErrorPushInfo(HttpError.PushInfo pushInfo) {
        if (pushInfo == null) {
            return;
        }
        Activity activity = ActivityManager.getInstance().getCurActivity();
        // A dialog needs both text and an activity to attach to. If either is missing, the code
        // goes to the toast branch instead of doing nothing.
        if (pushInfo.getDialog() != null && !TextUtils.isEmpty(pushInfo.getDialog().getContent()) && activity != null) {
            new AlertDialogManager().showAlert(activity, pushInfo.getDialog().getTitle(), pushInfo.getDialog().getContent(),
                    null, "我知道了");
        } else if (pushInfo.getToast() != null) {
            ToastUtils.showToast(pushInfo.getToast().getContent());
        }
    }
}
