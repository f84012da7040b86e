/*
 * Base activity that sets up a translucent status bar on creation, tracks a paused flag across the
 * lifecycle, and owns at most one AppLoadingDialog, which callers show at once or after a 300 ms
 * delay and close through one shared dismiss path. The delay runs through MyHandler:
 * showLoadingDialogIfNeeded posts message 2, handleMessage calls showLoadingInternal, and
 * dismissLoadingInternal removes any pending message 2 before closing the dialog. The toast and
 * dialog helpers move their work to the main thread when called from another thread. Outside
 * official builds, dispatchTouchEvent runs each touch through dealMotionEvent and swallows the
 * third quick tap at one spot.
 */
package com.melrevan.buy.basic.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melrevan.android.basic.ui.LoadingDialogHost;
import com.melrevan.android.basic.widget.process.AppLoadingDialog;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.common.ui.CoreFragmentActivity;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.buy.R;
import com.melrevan.buy.config.AppConfig;
import com.melrevan.buy.core.AppCore;
import com.melrevan.buy.utils.statusbar.StatusBarUtils;

import java.lang.ref.WeakReference;

@Deprecated
public class BaseActivity extends CoreFragmentActivity implements LoadingDialogHost {
    /**
     * Created while the activity is constructed, so the Handler binds to the looper of the thread
     * building the activity, and its messages reach showLoadingInternal on that thread. It holds
     * the activity only weakly.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Created lazily by showLoadingInternal and set back to null after a successful dismiss, so
     * the next show builds a fresh dialog.
     */
    private AppLoadingDialog loadingDialog;
    private long loadingShownTime;
    /**
     * Set in onCreate; safetyDismissDialog does nothing until then.
     */
    private boolean created;
    /**
     * True after onPause or onDestroy and false again after onStart or onResume; it is protected
     * so subclasses can read it.
     */
    protected boolean isPaused = false;
    /**
     * Both stay null until onCreate, and hideSoftInput checks them so it does nothing before then.
     */
    private InputMethodManager imm;
    private View decorView;

    /**
     * Taps counted in the current run; reaching 3 makes dealMotionEvent swallow the event and
     * reset this to 0.
     */
    private int clickCount = 0;
    /**
     * Position of the latest ACTION_DOWN, compared with the following ACTION_UP to decide whether
     * the gesture was a tap.
     */
    private float downX;
    private float downY;
    private float lastUpX;
    private float lastUpY;
    private long upTime;

    /**
     * Reference for the next tap. updateClickState moves it to each counted tap, so both the 50 px
     * distance and the 300 ms window are measured from the previous tap. A value of -1 means there
     * is no reference yet, and the next ACTION_UP seeds it.
     */
    private float firstUpX = -1;
    private float firstUpY = -1;
    private long firstUpTime = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        // Cached for hideSoftInput; the decor view's window token identifies this window to the
        // input method.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        decorView = getWindow().getDecorView();
        initStatusBar();
    }

    private void initStatusBar() {
        StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setDefaultStatusBarTheme(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isPaused = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog and drops any pending delayed show, so neither outlives the
        // activity.
        dismissLoadingDialog();
        isPaused = true;
    }

    /**
     * 显示加载对话框
     */
    @Override
    public void showLoadingDialog() {
        showLoadingDialog(getResources().getString(R.string.is_loading));
    }

    /**
     * 显示加载对话框
     */
    @Override
    public void showLoadingDialogCancel() {
        showLoadingInternal("", true);
    }

    /**
     * 显示加载对话框
     *
     * @param resId loading info (cannot cancel)
     */
    @Override
    public void showLoadingDialog(int resId) {
        showLoadingDialog(getString(resId));
    }

    /**
     * 显示加载对话框
     *
     * @param loadingInfo loading info (cannot cancel)
     */
    @Override
    public void showLoadingDialog(String loadingInfo) {
        showLoadingInternal(loadingInfo, false);
    }

    /**
     * 延迟显示加载对话框，对于加载很快的情况不需要显示等待对话框
     */
    @Override
    public void showLoadingDialogIfNeeded(boolean cancelable) {
        // The boolean is boxed into msg.obj and unboxed by MyHandler. If a dismiss comes within
        // 300 ms, dismissLoadingInternal removes this message and nothing is shown. Example: a
        // load that ends after 120 ms shows nothing, while one that ends after 500 ms shows the
        // dialog for about 200 ms.
        Message message = handler.obtainMessage(2, cancelable);
        handler.sendMessageDelayed(message, 300);
    }

    /**
     * Does nothing when the host is no longer alive or when called off the main thread, so a
     * background caller has to use showLoadingDialogIfNeeded or post to the main thread itself. It
     * synchronizes on the activity.
     */
    private synchronized void showLoadingInternal(String loadingInfo, boolean cancelable) {
        Logger2.debug("Ville", "showLoadingDialogInternal");
        if (!HostUtils.isHostAlive(this) || Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new AppLoadingDialog(this);
        }
        // A dialog that is already visible is dismissed first, so the new cancel settings apply to
        // a fresh show; the check below then normally passes.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!loadingDialog.isShowing()) {
            // A cancelable request turns off cancel and turns on hiding by an outside tap; a
            // non-cancelable request calls setForce(true) instead.
            if (cancelable) {
                loadingDialog.setCancelable(false);
                loadingDialog.setClickOutsideHide(true);
            } else {
                loadingDialog.setForce(!cancelable);
            }
            loadingDialog.show();
            // Time of the latest show, on the elapsedRealtime clock.
            loadingShownTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 消除加载对话框
     */
    @Override
    public void dismissLoadingDialogMaybeDelayed() {
        // Dismisses at once, through the same path as dismissLoadingDialog.
        dismissLoadingInternal();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissLoadingInternal();
    }

    private void dismissLoadingInternal() {
        // Cancels a pending delayed show first, so a dialog scheduled by showLoadingDialogIfNeeded
        // cannot appear after this dismiss, even when no dialog is showing yet.
        handler.removeMessages(2);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
                // Cleared only after dismiss succeeds; if dismiss throws, the old dialog stays
                // referenced and the next show reuses it.
                loadingDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Resolves msgId with this activity's resources but shows the toast with the application
     * context from AppCore.
     */
    public void safetyToast(final int msgId) {
        //如果主线程toast
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showToast(AppCore.getAppFramework().getContext(), getResources().getString(msgId));
        } else {
            //子线程则写入主线程再toast
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(AppCore.getAppFramework().getContext(), getResources().getString(msgId));
                }
            });
        }
    }

    /**
     * Needs onCreate to have run and a non-null dialog. isShowing is read on the calling thread,
     * while the dismiss itself goes through runOnUiThread, which runs it at once when already on
     * the UI thread. Any exception from dismiss is printed and swallowed.
     */
    public void safetyDismissDialog(final Dialog dialog) {
        if (!created || dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Follows the same thread rule as the resource-id overload, with msg shown as given.
     */
    public void safetyToast(final String msg) {
        //如果主线程toast
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showToast(AppCore.getAppFramework().getContext(), msg);
        } else {
            //子线程则写入主线程再toast
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(AppCore.getAppFramework().getContext(), msg);

                }
            });
        }


    }

    /**
     * Static, with a weak reference, so queued delayed messages do not keep a finished activity
     * reachable; once the activity is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<BaseActivity> mActivity;

        public MyHandler(BaseActivity activity) {
            super();
            mActivity = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity activity;
            if ((activity = mActivity.get()) == null) {
                return;
            }

            switch (msg.what) {
                // what 1 dismisses the dialog; what 2 is the delayed show from
                // showLoadingDialogIfNeeded and always uses the is_loading text.
                case 1:
                    activity.dismissLoadingDialog();
                    break;
                case 2:
                    // This runs on the handler's looper, so the main-thread check in
                    // showLoadingInternal passes when the activity was built on the main thread.
                    activity.showLoadingInternal(activity.getString(R.string.is_loading), (Boolean) msg.obj);
                    break;
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        if (imm != null && decorView != null) {
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Official builds skip tap tracking entirely.
        if (AppConfig.isBuildOfficialType()) {
            return super.dispatchTouchEvent(ev);
        }
        // When a third tap completes, its ACTION_UP is consumed and the views get an ACTION_CANCEL
        // instead, since its ACTION_DOWN has already been dispatched to them.
        if (dealMotionEvent(ev)) {
            // A copy of ev with its action changed is dispatched, then recycled, because obtain
            // takes it from the MotionEvent pool.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 同一位置快速连续点击三次时返回true，不再分发事件
     */
    private boolean dealMotionEvent(MotionEvent ev) {

        // Only plain ACTION_DOWN and ACTION_UP are tracked; moves and pointer events with an index
        // fall through and return false.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastUpX = ev.getX();
            lastUpY = ev.getY();
            upTime = SystemClock.elapsedRealtime();

            // -1 marks that there is no reference tap, so the first ACTION_UP after a reset
            // becomes its own reference and passes the checks below with zero distance and zero
            // time.
            if (firstUpX == -1) {
                firstUpX = lastUpX;
            }

            if (firstUpY == -1) {
                firstUpY = lastUpY;
            }
            if (firstUpTime == -1) {
                firstUpTime = upTime;
            }
            //判定为点击事件
            if (Math.abs(lastUpX - downX) < 50 && Math.abs(lastUpY - downY) < 50) {
                // Example: ups at 0, 200 and 400 ms on one spot. The first seeds the reference and
                // counts 1, and the second is 200 ms after it and counts 2. The third is again 200
                // ms after the second and counts 3, so the state resets and true is returned. A
                // 350 ms gap would instead restart the count at 1.
                if (Math.abs(lastUpX - firstUpX) < 50 && Math.abs(lastUpY - firstUpY) < 50
                        && upTime - firstUpTime < 300) {//连续点击
                    updateClickState(clickCount + 1, lastUpX, lastUpY, upTime);
                    if (clickCount == 3) {
                        updateClickState(0, -1, -1, -1);
                        return true;
                    }
                } else {//不连续，重新计为第一次点击
                    updateClickState(1, lastUpX, lastUpY, upTime);
                    return false;
                }
                return false;
            } else {//长按或滑动，重新计为第一次点击
                // A gesture that moved 50 px or more between down and up is not a tap, but it
                // still becomes the new reference with a count of 1. Two more quick taps near its
                // up point can then complete a triple.
                updateClickState(1, lastUpX, lastUpY, upTime);
                return false;
            }
        }
        return false;
    }

    /**
     * 更新点击状态
     */
    private void updateClickState(int clickCount, float upX, float upY, long upTime) {
        // Passing (0, -1, -1, -1) clears the run, so the next ACTION_UP seeds a new reference.
        this.clickCount = clickCount;
        firstUpX = upX;
        firstUpY = upY;
        firstUpTime = upTime;
    }
}
