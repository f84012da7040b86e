/*
 * Gives subclass activities one shared loading dialog, which can be shown at once, shown after 300
 * ms, or kept up for a minimum time before it closes. A Handler that holds the activity weakly
 * carries two message codes: 2 shows the dialog after the delay and 1 dismisses it. A show clears
 * any pending dismiss and a dismiss clears any pending delayed show, so the latest request wins.
 * The dialog is created on first show, reused while it exists, and dropped on dismissal and in
 * onPreDestroy.
 */
package com.melrevan.android.basic.ui;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.StringRes;

import com.melrevan.android.basic.widget.process.AppLoadingDialog;
import com.melrevan.android.common.ui.BasicActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.componentservice.R;

import java.lang.ref.WeakReference;

public abstract class BaseCenterActivity extends BasicActivity implements LoadingDialogHost {

    /**
     * Holds the activity only weakly, so a queued delayed message does not keep a finished
     * activity alive; once the activity is collected, messages are ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<BaseCenterActivity> mActivity;

        public MyHandler(BaseCenterActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseCenterActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // 1: 关闭加载框, 2: 显示加载框
            switch (msg.what) {
                case 1:
                    activity.dismissLoadingDialog();
                    break;
                case 2:
                    // obj is the Boolean passed by showLoadingDialogIfNeeded, and it becomes the
                    // dialog's cancel flag.
                    boolean cancel = (Boolean) msg.obj;
                    activity.showDialogInternal(activity.getString(R.string.is_loading), cancel);
                    break;
            }
        }
    }

    private MyHandler loadingHandler = new MyHandler(this);
    private AppLoadingDialog loadingDialog;
    /**
     * Set in elapsedRealtime milliseconds each time the dialog is shown; it stays 0 until the
     * first show, so an early dismissLoadingDialogMaybeDelayed measures time since boot and closes
     * at once.
     */
    private long loadingStartTime;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPreDestroy() {
        super.onPreDestroy();
        // Closes the dialog and cancels any pending delayed show before the activity goes away.
        dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialogCancel() {
        showDialogInternal("", true);
    }

    @Override
    public void showLoadingDialog(@StringRes int resid) {
        showLoadingDialog(getString(resid));
    }

    @Override
    public void showLoadingDialog(String msg) {
        showDialogInternal(msg, false);
    }

    @Override
    public void showLoadingDialogIfNeeded(boolean showCancel) {
        // 延迟300毫秒后显示
        Message message = loadingHandler.obtainMessage(2, showCancel);
        // Because dismissal removes message 2, work that ends within 300 ms dismisses before the
        // dialog ever appears.
        loadingHandler.sendMessageDelayed(message, 300);
    }

    private synchronized void showDialogInternal(String msg, boolean cancel) {
        Logger2.debug("Ville", "showLoadingDialogInternal");
        // Drops a pending delayed dismiss so it cannot close the dialog being shown now.
        loadingHandler.removeMessages(1);
        postUI(() -> {
            if (loadingDialog == null) {
                loadingDialog = new AppLoadingDialog(this);
            }
            // A dialog already on screen is closed and shown again, which reapplies the flags and
            // restarts the minimum display time.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (!loadingDialog.isShowing()) {
                if (cancel) {
                    loadingDialog.setCancelable(cancel);
                    loadingDialog.setClickOutsideHide(true);
                } else {
                    loadingDialog.setForce(true);
                }
                loadingStartTime = SystemClock.elapsedRealtime();
                loadingDialog.show();
            }

        });

    }

    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }

    private void dismissDialog() {
        loadingHandler.removeMessages(2);
        // If dismiss throws, the exception is printed and swallowed, and loadingDialog keeps its
        // reference because the assignment below is skipped.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismissLoadingDialogMaybeDelayed() {
        // Keeps the dialog up for at least 3 * 410 = 1230 ms: shown 500 ms ago gives dis = 500, so
        // dismissal is posted 730 ms later; shown 1500 ms ago, it closes now.
        long dis = SystemClock.elapsedRealtime() - loadingStartTime;
        if (dis >= (3 * 410L)) {
            dismissDialog();
        } else if (dis < (3 * 410L)) {
            loadingHandler.removeMessages(1);
            loadingHandler.sendEmptyMessageDelayed(1, (3 * 410L - dis));
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(getResources().getString(R.string.is_loading));
    }

}
