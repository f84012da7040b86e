/*
 * Base fragment that logs each lifecycle callback with the subclass name and keeps protected flags
 * for resumed, stopped, destroyed, created and hidden states. Each LoadingDialogHost call is
 * forwarded to the host activity, and only when that activity is alive and itself implements
 * LoadingDialogHost; otherwise the call does nothing, and the fragment holds no dialog of its own.
 * The toast and soft-keyboard helpers also go through the host activity and return early once it
 * is gone.
 */
package com.melrevan.buy.basic.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melrevan.android.basic.ui.LoadingDialogHost;
import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.component.log.Logger2;
import com.melrevan.android.framework.api.utils.HostUtils;

@Deprecated
public abstract class BaseFragment extends Fragment implements LoadingDialogHost {
    protected boolean mResumed;
    protected boolean mDestroyed;
    protected boolean mStopped;
    /**
     * Set only in onCreate and never cleared in this class.
     */
    protected boolean created;
    /**
     * Follows the lifecycle as well as hide/show. It is true after onCreate, onStop and onDestroy,
     * and false after onStart and onPause. onResume takes it from isHidden(), and onHiddenChanged
     * sets it to the new value.
     */
    protected boolean mHidden;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDestroyed = false;
        created = true;
        // Hidden until onStart, the first callback here that clears it.
        mHidden = true;
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onCreate, Hidden = " + mHidden);
    }


    @Override
    public void onStart() {
        super.onStart();
        mStopped = false;
        mHidden = false;
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onStart, Hidden = " + mHidden);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onHiddenChanged " + hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        // Resynchronized with the fragment manager's hidden state on each resume, overriding the
        // false that onStart set.
        mHidden = isHidden();
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onResume, Hidden = " + mHidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        // Cleared on pause, so between onPause and onStop it reads false even for a fragment that
        // the fragment manager has hidden.
        mHidden = false;
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onPause, Hidden = " + mHidden);
    }

    @Override
    public void onStop() {
        super.onStop();
        mHidden = true;
        mStopped = true;
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onStop, Hidden = " + mHidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog belongs to the host activity, so this closes whatever loading dialog the
        // activity shows, even one opened by another fragment or by the activity itself.
        dismissLoadingDialog();
        mDestroyed = true;
        mHidden = true;
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onDestroy, Hidden = " + mHidden);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onDetach");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onAttach");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onViewCreated");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: onActivityCreated");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger2.debug(BaseFragment.class.getSimpleName(), "[" + getClass().getSimpleName() + "]: setUserVisibleHint " + isVisibleToUser);
    }


    /**
     * The only abstract member; each concrete subclass supplies its own title.
     */
    public abstract String getTitle();

    /**
     * 显示加载对话框
     */
    @Override
    public void showLoadingDialog() {
        FragmentActivity activity = getActivity();
        // getActivity() returns null once the fragment is detached, and the call is skipped unless
        // isHostAlive accepts the activity and it implements LoadingDialogHost.
        if (HostUtils.isHostAlive(activity) && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).showLoadingDialog();
        }
    }

    /**
     * 显示加载对话框
     */
    @Override
    public void showLoadingDialogCancel() {
        FragmentActivity activity = getActivity();
        if (HostUtils.isHostAlive(activity) && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).showLoadingDialogCancel();
        }
    }

    /**
     * 显示加载对话框
     *
     * @param resId loading info (cannot cancel)
     */
    @Override
    public void showLoadingDialog(int resId) {
        // getString resolves through the fragment's context, so it throws IllegalStateException
        // when the fragment is detached, before the host check in the String overload can run.
        showLoadingDialog(getString(resId));
    }

    /**
     * 显示加载对话框
     *
     * @param loadingInfo loading info
     */
    @Override
    public void showLoadingDialog(String loadingInfo) {
        FragmentActivity activity = getActivity();
        if (HostUtils.isHostAlive(activity) && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).showLoadingDialog(loadingInfo);
        }
    }

    /**
     * 延迟显示加载对话框，对于加载很快的情况不需要显示等待对话框
     */
    @Override
    public void showLoadingDialogIfNeeded(boolean cancelable) {
        // When the host is BaseActivity, the 300 ms delay and its cancellation live there, so a
        // dismiss forwarded from this fragment also cancels a delayed show that has not appeared
        // yet.
        FragmentActivity activity = getActivity();
        if (HostUtils.isHostAlive(activity) && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).showLoadingDialogIfNeeded(cancelable);
        }
    }

    /**
     * 消除加载对话框
     */
    @Override
    public void dismissLoadingDialogMaybeDelayed() {
        FragmentActivity activity = getActivity();
        if (HostUtils.isHostAlive(activity) && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).dismissLoadingDialogMaybeDelayed();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        FragmentActivity activity = getActivity();
        if (HostUtils.isHostAlive(activity) && activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).dismissLoadingDialog();
        }
    }

    /**
     * 安全的让子线程toast
     */
    public void safetyToast(final String msg) {
        // Captured as final so the posted Runnable shows the toast on this same activity. Whether
        // the host is alive is checked once on the calling thread, not again when the Runnable
        // runs.
        final FragmentActivity activity = getActivity();
        if (!HostUtils.isHostAlive(activity)) {
            return;
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.showToast(activity, msg);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(activity, msg);

                }
            });
        }


    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        FragmentActivity activity = getActivity();
        if (!HostUtils.isHostAlive(activity)) {
            return;
        }
        // Uses the host window's decor view token rather than a view of this fragment, so it does
        // not depend on the fragment having a view.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

}
